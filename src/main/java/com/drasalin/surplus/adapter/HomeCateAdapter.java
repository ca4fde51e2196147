/*
 * Shows CategoryBean items as rows with a round logo and a name. setDataList replaces the list and
 * redraws all rows. A tap anywhere on a row's container passes only that row's CategoryBean to the
 * registered listener.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCateAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private  OnItemClickListener listener;

    public HomeCateAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Starts empty so getItemCount returns 0 until setDataList is called.
     */
    private List<CategoryBean> list = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_home_cate_adpter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // TextUtils.isEmpty treats null and "" alike, so either one clears the logo.
        if (!TextUtils.isEmpty(list.get(position).getCategory_logo())) {
            Picasso.with(context).load(list.get(position).getCategory_logo()).into(holder.roud_home_cate_adapter_pic);
        } else {
            // Cancelling a pending request keeps an earlier bind's logo from arriving after the
            // view is cleared.
            Picasso.with(context).cancelRequest(holder.roud_home_cate_adapter_pic);
            holder.roud_home_cate_adapter_pic.setImageDrawable(null);
        }
        // The name is only written when non-empty; otherwise the TextView keeps whatever text it
        // had.
        if (!TextUtils.isEmpty(list.get(position).getCategory_name())) {
            holder.tv_home_cate_adapter_conent.setText(list.get(position).getCategory_name());
        }


        holder.ly_home_adapter_cate_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets neither the view nor the position, only the bean at the
                    // bound position.
                    listener.onItemClick(list.get(position));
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
    public void setDataList(List<CategoryBean> list1) {
        this.list = list1;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(CategoryBean model);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView roud_home_cate_adapter_pic ;
        TextView tv_home_cate_adapter_conent ;
        LinearLayout ly_home_adapter_cate_all;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            roud_home_cate_adapter_pic = (RoundImageView)itemView.findViewById(R.id.roud_home_cate_adapter_pic);
            tv_home_cate_adapter_conent = (TextView)itemView.findViewById(R.id.tv_home_cate_adapter_conent);
            ly_home_adapter_cate_all =  (LinearLayout)itemView.findViewById(R.id.ly_home_adapter_cate_all);

        }
    }

}
