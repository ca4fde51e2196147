/*
 * Shows product cards, each with a main image, a name and a price. Images are loaded with Picasso,
 * and the price string is shown as a two-decimal amount. A tap anywhere on a card sends that
 * card's HomeActiviesBean to the registered listener. setDataList replaces the backing list and
 * redraws everything.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeActiviesBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Set on each bind to the holder being bound and read only inside onBindViewHolder. It holds
     * no state that lasts between binds.
     */
    private MyViewHolder holders;

    public CommodityDetailAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_commodity_detail_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holders = (MyViewHolder) holder;

        // An empty image URL skips loading and clears the picture left by a recycled item. The
        // name and price checks below clear their text the same way.
        if (StringUtils.isNotEmpty(list.get(position).getGoods_master_img())) {
            // fit() scales the image to the ImageView's measured size and centerInside() keeps the
            // whole image visible inside it. A new load for a recycled view replaces Picasso's
            // earlier request on that view.
            Picasso.with(context).load(list.get(position).getGoods_master_img()).fit().centerInside().into(holders.commodity_detail_adapter_item_pic);
        } else {
            Picasso.with(context).cancelRequest(holders.commodity_detail_adapter_item_pic);
            holders.commodity_detail_adapter_item_pic.setImageDrawable(null);
        }
        if (StringUtils.isNotEmpty(list.get(position).getGoods_name())) {
            holders.commodity_detail_adapter_item_name.setText(list.get(position).getGoods_name());
        } else {
            holders.commodity_detail_adapter_item_name.setText("");
        }
        if (StringUtils.isNotEmpty(list.get(position).getOriginal_price())) {
            // The price string is divided by 100 and shown with two decimals, so "1999" shows as
            // 19.99 and "5" as 0.05. String.format without a locale uses the device's default
            // locale, so the decimal separator can be a comma.
            holders.commodity_detail_adapter_item_price.setText(String.format("%.2f", Double.parseDouble(list.get(position).getOriginal_price()) / 100));
        } else {
            holders.commodity_detail_adapter_item_price.setText("");
        }
        // The click target is the card's outer LinearLayout. The bean is looked up by the position
        // captured at bind time when the tap happens.
        holders.commodity_detail_adapter_item_all.setOnClickListener(new View.OnClickListener() {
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

    private class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView commodity_detail_adapter_item_pic;
        TextView commodity_detail_adapter_item_name;
        TextView commodity_detail_adapter_item_price;
        LinearLayout commodity_detail_adapter_item_all;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            commodity_detail_adapter_item_pic = (ImageView) itemView.findViewById(R.id.commodity_detail_adapter_item_pic);
            commodity_detail_adapter_item_name = (TextView) itemView.findViewById(R.id.commodity_detail_adapter_item_name);
            commodity_detail_adapter_item_price = (TextView) itemView.findViewById(R.id.commodity_detail_adapter_item_price);
            commodity_detail_adapter_item_all = (LinearLayout) itemView.findViewById(R.id.commodity_detail_adapter_item_all);
        }
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, HomeActiviesBean dwellBean);
    }

    /**
     * Keeps the caller's list object itself. Later changes to that list show up only after another
     * notify call.
     */
    public void setDataList(List<HomeActiviesBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels with the screen density, and the +0.5 rounds to the nearest pixel.
     * Example: 10dp at density 2.0 gives 20.5, which is cast to 20. At density 1.5 it gives 15.5,
     * cast to 15.
     */
    public int dp2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
