/*
 * Renders a list of AdressBean entries as rows that show a name, an address built from several
 * fields and a phone number, and reports taps on each row's three action views to one listener
 * with a flag of 0, 1 or 2. The caller supplies data through setDataList, which replaces the list
 * reference and redraws every row. The listener set through setOnClickDeleterListener is read at
 * click time, so it can be set before or after the data. Each holder looks up its views once when
 * it is inflated; binding then only fills text, colour and click handlers for the current
 * position.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.AdressBean;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AdressAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before setDataList runs; setDataList assigns the
     * caller's list itself, so later changes to that list appear on the next redraw.
     */
    private List<AdressBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnItemClickListener listener;

    public AdressAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_adress_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders = (MyViewHolder) holder;

        // An empty nickname still writes "" so that a recycled row never keeps the previous
        // entry's name.
        if (StringUtils.isNotEmpty(list.get(position).getNickname())){
            holders.adress_adapter_user_name.setText(list.get(position).getNickname());
        }else {
            holders.adress_adapter_user_name.setText("");
        }

        // The full address joins province, city, area and detailed address with no separator, and
        // only when all four are non-empty. Example: "A", "B", "C", "D" gives "ABCD"; if city is
        // empty, the else branch shows only province plus detail, "AD", with null parts turned
        // into "".
        if (StringUtils.isNotEmpty(list.get(position).getDetailed_address())
                &&StringUtils.isNotEmpty(list.get(position).getProvince())
                &&StringUtils.isNotEmpty(list.get(position).getCity())
                &&StringUtils.isNotEmpty(list.get(position).getArea())){
            holders.adress_adapter_adress.setText(list.get(position).getProvince()+list.get(position).getCity()+list.get(position).getArea()+list.get(position).getDetailed_address());
        }else {
            holders.adress_adapter_adress.setText((list.get(position).getProvince() == null ? "" : list.get(position).getProvince())
                    +(list.get(position).getDetailed_address() == null ? "" : list.get(position).getDetailed_address()));
        }

        if (StringUtils.isNotEmpty(list.get(position).getUser_phone())){
            holders.adress_adapter_phone.setText(list.get(position).getUser_phone());
        }else {
            holders.adress_adapter_phone.setText("");
        }

        // A px of 1 marks the entry whose selector text is drawn red; any other value draws it
        // black, which also resets recycled rows.
        if (list.get(position).getPx() == 1){
            holders.tv_adress_adpter_selected.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            holders.tv_adress_adpter_selected.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Each handler captures the position from bind time. The selector sends flag 0 and then
        // redraws the whole list, so the px-based colours refresh after the listener has changed
        // the data.
        holders.tv_adress_adpter_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, 0,list.get(position));
                }
                notifyDataSetChanged();
            }
        });

        // Edit sends flag 1 and delete sends flag 2. Neither redraws, so the list changes only
        // after the listener calls setDataList or the list is redrawn another way.
        holders.tv_adress_adpter_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position,1, list.get(position));
                }
            }
        });
        holders.tv_adress_adpter_deleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position,2, list.get(position));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A single callback covers the three row actions: flag tells which view was tapped and address
     * is the bean at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int flag, AdressBean address);
    }

    public void setDataList(List<AdressBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * The holder is an inner class so its constructor can use the adapter's context.
     * AutoUtils.autoSize scales the row once here, not on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView adress_adapter_user_name , adress_adapter_phone ,adress_adapter_adress,tv_adress_adpter_selected,
        tv_adress_adpter_edit,tv_adress_adpter_deleted;
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            adress_adapter_user_name = (TextView) itemView.findViewById(R.id.adress_adapter_user_name);
            adress_adapter_phone = (TextView) itemView.findViewById(R.id.adress_adapter_phone);
            adress_adapter_adress = (TextView) itemView.findViewById(R.id.adress_adapter_adress);
            adress_adapter_phone = (TextView) itemView.findViewById(R.id.adress_adapter_phone);
            tv_adress_adpter_selected = (TextView) itemView.findViewById(R.id.tv_adress_adpter_selected);
            tv_adress_adpter_edit = (TextView) itemView.findViewById(R.id.tv_adress_adpter_edit);
            tv_adress_adpter_deleted = (TextView) itemView.findViewById(R.id.tv_adress_adpter_deleted);
            StringUtils.setText(context,tv_adress_adpter_selected);
            StringUtils.setText(context,tv_adress_adpter_edit);
            StringUtils.setText(context,tv_adress_adpter_deleted);

        }
    }
}
