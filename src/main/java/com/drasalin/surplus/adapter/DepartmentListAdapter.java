/*
 * Shows department names as a single-selection list. selectPosition marks the highlighted row: red
 * text, white background and a visible underline. Every other row gets black text, a white-gray
 * background and a hidden line. Tapping a row's text stores its position, rebinds all rows, then
 * reports the tap to the listener. refreshViewByPosition sets the selection from outside without
 * calling the listener.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.DepartmentBean;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Defaults to 0, so the first row shows as selected before any tap; setDataList does not reset
     * it, and if it lies past the end of a new list no row matches.
     */
    private int selectPosition = 0;
    private  OnItemClickListener listener;

    public DepartmentListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private List<DepartmentBean> list = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_medical_categray_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Both branches set every styled property, so a recycled holder always shows its current
        // state.
        if (selectPosition == position) {
            holder.tvMedicalCardType.setTextColor(context.getResources().getColor(R.color.red));
            holder.rlBg.setBackground(context.getResources().getDrawable(R.color.white));
            holder.viewMedicalCardLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvMedicalCardType.setTextColor(context.getResources().getColor(R.color.black));
            holder.viewMedicalCardLine.setVisibility(View.GONE);
            holder.rlBg.setBackground(context.getResources().getDrawable(R.color.white_gray));
        }
        // The name is only written when non-empty; otherwise the TextView keeps whatever text it
        // had.
        if (StringUtils.isNotEmpty(list.get(position).getDepartment_name())) {
            holder.tvMedicalCardType.setText(list.get(position).getDepartment_name());
        }

        holder.tvMedicalCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and all rows are redrawn before the listener runs, so
                // the listener sees the new highlight already applied.
                selectPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, position, list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a single listener; each call replaces the previous one, and passing null stops click
     * reports.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setDataList(List<DepartmentBean> list1) {
        this.list = list1;
        notifyDataSetChanged();
    }


    public void refreshViewByPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped view, its adapter position and that position's bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, DepartmentBean model);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMedicalCardType;
        View viewMedicalCardLine;
        RelativeLayout rlBg;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvMedicalCardType = (TextView) itemView.findViewById(R.id.tv_medical_card_type);
            viewMedicalCardLine = itemView.findViewById(R.id.view_medical_card_type_line);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);

        }
    }

}
