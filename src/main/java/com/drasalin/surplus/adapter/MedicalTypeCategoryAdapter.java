/*
 * Shows MedicalCategoryBean names as a selectable list in which the row at selectPosition is drawn
 * with red text and a visible underline on a white background. Every other row is drawn black on
 * white_gray. Tapping a row's text moves the selection, redraws all rows and then calls the
 * listener. refreshViewByPosition moves the selection without calling back.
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
import com.drasalin.surplus.bean.MedicalCategoryBean;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalTypeCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MedicalCategoryBean> list=new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any tap. setDataList does not reset it,
     * so if it lies past the end of a new list, no row is highlighted.
     */
    private int selectPosition=0;

    public MedicalTypeCategoryAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_medical_categray_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holders =(MyViewHolder)holder;

        if(selectPosition==position){
            holders.tvMedicalCardType.setTextColor(context.getResources().getColor(R.color.red));
            holders.viewMedicalCardLine.setVisibility(View.VISIBLE);
            holders.rlBg.setBackground(context.getResources().getDrawable(R.color.white));
        }else{
            holders.tvMedicalCardType.setTextColor(context.getResources().getColor(R.color.black));
            holders.viewMedicalCardLine.setVisibility(View.GONE);
            holders.rlBg.setBackground(context.getResources().getDrawable(R.color.white_gray));
        }
        // An empty name leaves the view's earlier text in place.
        if(StringUtils.isNotEmpty(list.get(position).getCategory_name())){
            holders.tvMedicalCardType.setText(list.get(position).getCategory_name());
        }

        // Only the text view, not the whole row, receives the click.
        holders.tvMedicalCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and all rows are rebound before the callback. A full
                // rebind is used because the previously selected position is not kept.
                selectPosition=position;
                notifyDataSetChanged();
                if (listener!=null && list.size()>0){
                  listener.onItemClick(v,position,list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMedicalCardType;
        RelativeLayout rlBg;
        View viewMedicalCardLine;
        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            rlBg=(RelativeLayout) itemView.findViewById(R.id.rl_bg);
            tvMedicalCardType=(TextView) itemView.findViewById(R.id.tv_medical_card_type);
            viewMedicalCardLine =itemView.findViewById(R.id.view_medical_card_type_line);
        }
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<MedicalCategoryBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Moves the highlight from code without invoking the listener; the position is not checked
     * against the list size.
     */
    public void refreshViewByPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position, MedicalCategoryBean medicalCategoryBean);
    }

}
