/*
 * Lists saved goods, each row showing a name, a price, a main image and a delete control, and
 * forwards row taps and delete taps to one OnClickListener. setData swaps in the backing list and
 * redraws. onBindViewHolder reads the goods of the CollectionBean at each position. The price
 * string is divided by 100 before it is shown after a ￥ sign.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.CollectionBean;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter {

    private List<CollectionBean> list = new ArrayList<CollectionBean>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * A single listener receives both callbacks; while it is null, taps do nothing.
     */
    private OnClickListener listener;


    public CollectionAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_collection_adapter_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        MyViewHolder holder = (MyViewHolder) holders;
        // An empty name or price leaves the TextView's current text in place.
        if (!TextUtils.isEmpty(list.get(position).getGoods().getGoods_name())) {
            holder.collection_adapter_item_name.setText(list.get(position).getGoods().getGoods_name());
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods().getOriginal_price())) {
            // original_price is parsed as a double, divided by 100 and formatted to two decimals,
            // so "1999" becomes "￥ 19.99" and "5" becomes "￥ 0.05". A non-numeric string throws
            // NumberFormatException here.
            holder.collection_adapter_item_price.setText("￥ " + String.format("%.2f", (Double.parseDouble(list.get(position).getGoods().getOriginal_price()) / 100)));
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods().getGoods_master_img())) {
            Picasso.with(context).load(list.get(position).getGoods().getGoods_master_img()).into(holder.collection_adapter_item_pic);
        } else {
            // With no image URL, any pending Picasso load into this recycled ImageView is
            // cancelled before the image is cleared, so an earlier row's image cannot arrive later
            // and fill it.
            Picasso.with(context).cancelRequest(holder.collection_adapter_item_pic);
            holder.collection_adapter_item_pic.setImageDrawable(null);
        }

        holder.collection_adapter_item_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // position is captured when the row is bound, and the listener gets that index
                    // and the bean at that index in the current list.
                    listener.onDelete(position,list.get(position));
                }
            }
        });

        holder.ly_collection_adapter_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Passes the tapped view as well, so the caller can act on the row itself.
                    listener.onClick(v,position,list.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object, not a copy; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void setData(List<CollectionBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Sizes the inflated row through AutoUtils, then looks up its five views once per holder.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView collection_adapter_item_name;
        TextView collection_adapter_item_price;
        TextView collection_adapter_item_clear;
        LinearLayout ly_collection_adapter_all;
        ImageView collection_adapter_item_pic;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            collection_adapter_item_name = (TextView) itemView.findViewById(R.id.collection_adapter_item_name);
            collection_adapter_item_price = (TextView) itemView.findViewById(R.id.collection_adapter_item_price);
            collection_adapter_item_clear = (TextView) itemView.findViewById(R.id.collection_adapter_item_clear);
            ly_collection_adapter_all=itemView.findViewById(R.id.ly_collection_adapter_all);
            collection_adapter_item_pic=itemView.findViewById(R.id.collection_adapter_item_pic);
        }
    }


    public interface OnClickListener {
        void onDelete(int position, CollectionBean collectionBean);
        void onClick(View view, int position, CollectionBean collectionBean);
    }
}
