/*
 * Shows HomeActiviesBean items as rows with an image, a name and a formatted price. Each bind
 * fills every field or clears it when the source value is empty. The price string is divided by
 * 100 and shown with two decimals behind a fullwidth yen/yuan sign. A tap on the row container
 * passes a fixed id of 1 and the row's bean to the registered listener.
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

public class HomeAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private  OnItemClickListener listener;

    public HomeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Starts empty so getItemCount returns 0 until setDataList is called.
     */
    private List<HomeActiviesBean> list = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_home_adpter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        if (StringUtils.isNotEmpty(list.get(position).getGoods_master_img())) {
            // fit() defers loading until the ImageView has been measured, then centerInside scales
            // the image down to fit within its bounds.
            Picasso.with(context).load(list.get(position).getGoods_master_img()).fit().centerInside().into(holder.home_adapter_item_pic);
        } else {
            // Cancelling a pending request keeps an earlier bind's image from arriving after the
            // view is cleared.
            Picasso.with(context).cancelRequest(holder.home_adapter_item_pic);
            holder.home_adapter_item_pic.setImageDrawable(null);
        }
        if (StringUtils.isNotEmpty(list.get(position).getGoods_name())) {
            holder.home_adapter_item_name.setText(list.get(position).getGoods_name());
        } else {
            holder.home_adapter_item_name.setText("");
        }

        // price is stored in cents
        if (StringUtils.isNotEmpty(list.get(position).getOriginal_price())) {
            // For example, "1999" parses to 1999.0, is divided to 19.99 and is shown as ￥19.99; a
            // non-numeric string makes parseDouble throw, and format follows the default locale's
            // decimal separator.
            holder.home_adapter_item_price.setText("\uffe5"+ String.format("%.2f",(Double.parseDouble(list.get(position).getOriginal_price())/100)));
        } else {
            holder.home_adapter_item_price.setText("");
        }
        holder.home_adapter_item_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The id argument is the constant 1 for every row, so only the bean tells taps
                    // apart.
                    listener.onItemClick(v, 1,list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a single listener; a later call replaces it.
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
        void onItemClick(View v,int id, HomeActiviesBean model);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView home_adapter_item_pic ;
        TextView home_adapter_item_name ;
        TextView home_adapter_item_price;
        LinearLayout home_adapter_item_all;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            home_adapter_item_pic = (ImageView)itemView.findViewById(R.id.home_adapter_item_pic);
            home_adapter_item_name = (TextView)itemView.findViewById(R.id.home_adapter_item_name);
            home_adapter_item_price = (TextView)itemView.findViewById(R.id.home_adapter_item_price);
            home_adapter_item_all = (LinearLayout)itemView.findViewById(R.id.home_adapter_item_all);

        }
    }
    /**
     * Converts dp to pixels with the display density, and the added 0.5 rounds to the nearest
     * pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28.
     */
    public int dp2px(float dpValue) {
        float scale = 0;
            scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
    }

}
