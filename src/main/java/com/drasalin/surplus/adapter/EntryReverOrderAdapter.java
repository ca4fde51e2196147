/*
 * Shows HomeActiviesBean items as rows with an image, a name and a wx_fee price string.
 * setDataList replaces the list and triggers a full rebind. Each bind fills or clears all three
 * fields and wires the row container so that a tap passes the row's bean to the registered
 * listener.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class EntryReverOrderAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private  OnItemClickListener listener;

    public EntryReverOrderAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Starts empty so getItemCount returns 0 until setDataList is called.
     */
    private List<HomeActiviesBean> list = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_entry_recever_order_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // Each field is set when its value is non-empty and cleared otherwise.
        if (StringUtils.isNotEmpty(list.get(position).getGoods_master_img())) {
            Picasso.with(context).load(list.get(position).getGoods_master_img()).into(holder.entry_recever_order_adapter_item_pic);
        } else {
            // Cancelling stops a load started by an earlier bind of this reused view from
            // finishing after the image is cleared.
            Picasso.with(context).cancelRequest(holder.entry_recever_order_adapter_item_pic);
            holder.entry_recever_order_adapter_item_pic.setImageDrawable(null);
        }
        if (StringUtils.isNotEmpty(list.get(position).getGoods_name())) {
            holder.entry_recever_order_item_name.setText(list.get(position).getGoods_name());
        } else {
            holder.entry_recever_order_item_name.setText("");
        }

        // The fee is shown as the raw string, with no parsing or currency formatting.
        if (StringUtils.isNotEmpty(list.get(position).getWx_fee())) {
            holder.entry_recever_order_item_price.setText(list.get(position).getWx_fee());
        } else {
            holder.entry_recever_order_item_price.setText("");
        }

        // The listener gets the tapped view and the bean, but not the position.
        holder.entry_recever_order_adapter_item_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a single listener; a later call replaces it, and null turns clicks into no-ops.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setDataList(List<HomeActiviesBean> list1) {
        this.list = list1;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View v, HomeActiviesBean model);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView entry_recever_order_adapter_item_pic ;
        TextView entry_recever_order_item_name ;
        TextView entry_recever_order_item_price ;
        AutoLinearLayout entry_recever_order_adapter_item_all ;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            entry_recever_order_adapter_item_pic = (ImageView)itemView.findViewById(R.id.entry_recever_order_adapter_item_pic);
            entry_recever_order_item_name = (TextView)itemView.findViewById(R.id.entry_recever_order_adapter_item_name);
            entry_recever_order_item_price = (TextView)itemView.findViewById(R.id.entry_recever_order_adapter_item_price);
            entry_recever_order_adapter_item_all = (AutoLinearLayout)itemView.findViewById(R.id.entry_recever_order_adapter_item_all);

        }
    }

}
