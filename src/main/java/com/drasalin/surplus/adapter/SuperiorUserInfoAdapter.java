/*
 * Shows a list of user records, each with a nickname, a round avatar loaded with Picasso and a
 * bind time. Every field is set in both the empty and the non-empty case, so reused holders never
 * keep another user's data. setData replaces the list by reference and redraws all rows.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.GetSuperiorUserInfoBean;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SuperiorUserInfoAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<GetSuperiorUserInfoBean> list = new ArrayList<>();

    public SuperiorUserInfoAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_superior_user_info_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holders = (MyViewHolder) holder;
        // An empty nickname or bind_time clears the view's existing text.
        if (!TextUtils.isEmpty(list.get(position).getNickname())){
            holders.super_user_info_item_name.setText(list.get(position).getNickname());
        }else {
            holders.super_user_info_item_name.setText("");
        }
        // For a missing head_url, the pending Picasso request is cancelled before the default
        // avatar is set. Otherwise a late load for the holder's earlier user could overwrite the
        // default.
        if (!TextUtils.isEmpty(list.get(position).getHead_url())){
            Picasso.with(context).load(list.get(position).getHead_url()).into(holders.super_user_info_item_pic);
        }else {
            Picasso.with(context).cancelRequest(holders.super_user_info_item_pic);
            holders.super_user_info_item_pic.setImageResource(R.drawable.head_photo_bg_detault);
        }
        if (!TextUtils.isEmpty(list.get(position).getBind_time())){
            holders.super_user_info_creat_time.setText(list.get(position).getBind_time());
        }else {
            holders.super_user_info_creat_time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list itself, so later changes to it show on the next redraw. A null list
     * would break getItemCount.
     */
    public void setData(List<GetSuperiorUserInfoBean> lists){
        list = lists;
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{

        // 控件
        RoundImageView super_user_info_item_pic;
        TextView super_user_info_item_name,super_user_info_creat_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            // 自动适配控件尺寸
            AutoUtils.autoSize(itemView);
            super_user_info_item_pic = (RoundImageView) itemView.findViewById(R.id.super_user_info_item_pic);
            super_user_info_item_name = (TextView) itemView.findViewById(R.id.super_user_info_item_name);
            super_user_info_creat_time = itemView.findViewById(R.id.super_user_info_creat_time);
        }
    }
}
