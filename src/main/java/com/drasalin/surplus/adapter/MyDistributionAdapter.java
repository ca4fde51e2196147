/*
 * Fills a RecyclerView with rebate records, each showing the buyer's avatar, nickname, time, order
 * amount and rebate amount. setData swaps in a new list and refreshes every row. Until then the
 * list is empty and no rows show. Amounts arrive as whole cents and are shown with two decimals.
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
import com.drasalin.surplus.bean.RebatlistBean;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利明细：下单人头像、昵称、时间、订单金额和返利金额（单位分）
 */
public class MyDistributionAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, not null, so getItemCount is 0 before the first setData.
     */
    private List<RebatlistBean> list = new ArrayList<>();

    public MyDistributionAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_my_distribution_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        MyViewHolder holder = (MyViewHolder) holders;
        // An empty or null nickname shows the fixed placeholder name instead.
        if (!TextUtils.isEmpty(list.get(position).getNickname())) {
            holder.tv_my_distribution_adapter_name.setText(list.get(position).getNickname());
        } else {
            holder.tv_my_distribution_adapter_name.setText("火星用户");
        }
        holder.tv_my_distribution_adapter_time.setText(list.get(position).getCreateTime());
        // Cents become yuan with two decimals in the default locale, e.g. order_fee 12345 gives
        // 123.45 and 5 gives 0.05.
        holder.tv_my_distribution_adapter_order_fee.setText("订单金额：￥" + String.format("%.2f", list.get(position).getOrder_fee() / 100.0));
        holder.tv_my_distribution_adapter_rebate_fee.setText("返利：￥" + String.format("%.2f", list.get(position).getRebate_fee() / 100.0));
        // With no head_url the row falls back to the default head drawable.
        if (!TextUtils.isEmpty(list.get(position).getHead_url())) {
            Picasso.with(context).load(list.get(position).getHead_url()).into(holder.iv_my_distribution_adapter_head);
        } else {
            holder.iv_my_distribution_adapter_head.setImageResource(R.drawable.head_photo_bg_detault);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given list by reference rather than copying it. A null list makes the next
     * getItemCount throw.
     */
    public void setData(List<RebatlistBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the round avatar and four text views once per inflated row.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView iv_my_distribution_adapter_head;
        private TextView tv_my_distribution_adapter_name, tv_my_distribution_adapter_time,
                tv_my_distribution_adapter_order_fee, tv_my_distribution_adapter_rebate_fee;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Scales the row before its children are looked up.
            AutoUtils.autoSize(itemView);
            iv_my_distribution_adapter_head = (RoundImageView) itemView.findViewById(R.id.iv_my_distribution_adapter_head);
            tv_my_distribution_adapter_name = (TextView) itemView.findViewById(R.id.tv_my_distribution_adapter_name);
            tv_my_distribution_adapter_time = (TextView) itemView.findViewById(R.id.tv_my_distribution_adapter_time);
            tv_my_distribution_adapter_order_fee = (TextView) itemView.findViewById(R.id.tv_my_distribution_adapter_order_fee);
            tv_my_distribution_adapter_rebate_fee = (TextView) itemView.findViewById(R.id.tv_my_distribution_adapter_rebate_fee);
        }
    }
}
