/*
 * Shows a list of orders where each row holds a nested RecyclerView that does not scroll and uses
 * an OrdersAdapter to list that order's items. onBindViewHolder chooses which items the inner
 * adapter receives. It also installs a bridge listener that forwards an inner click together with
 * the outer order's state, item list, total pay, total count and refund flag to the one listener
 * set on this adapter. Each holder owns its inner adapter, so rebinding a recycled row only
 * replaces that adapter's data.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.util.CustomLinearLayoutManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AllOrdersAdapter extends RecyclerView.Adapter {
    private List<GetOrderBean.DataBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public AllOrdersAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(layoutInflater.inflate(R.layout.layout_orders_all_adapter_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders = (MyViewHolder) holder;

        //待付款订单只显示第一条商品，并带上订单总金额
        if (list.get(position).getOrder_state() == 0){
            // The one-item list is new, but it holds the same bean object as the order's own list,
            // so setTotal_pay writes the order total into that shared first item. This branch
            // expects the order to have at least one item.
            List<GetOrderBean.DataBean.EtorderlistBean> etorderlistBeen = new ArrayList<>();
            etorderlistBeen.add(list.get(position).getEtorderlist().get(0));
            etorderlistBeen.get(0).setTotal_pay(list.get(position).getTotal_pay());
            holders.adapter.setDataList(etorderlistBeen,list.get(position));
        }else {
            holders.adapter.setDataList(list.get(position).getEtorderlist(),list.get(position));
        }

        // A new bridge listener replaces the previous one on every bind. It reads
        // list.get(position) at click time using the position from bind time, so the extra order
        // fields come from whatever order sits at that index when the click happens.
        holders.adapter.setOnClickDeleterListener(new OrdersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int flag, GetOrderBean.DataBean.EtorderlistBean etorderlistBean, int positions) {
                if (listener != null) {
                    listener.onItemClick(view, flag, etorderlistBean, positions, list.get(position).getOrder_state(), list.get(position).getEtorderlist(), list.get(position).getTotal_pay(), list.get(position).getTotal_count(), list.get(position).getIs_refund());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickDeleterListener(AllOrdersAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int flag, GetOrderBean.DataBean.EtorderlistBean etorderlistBean, int position, int state, List<GetOrderBean.DataBean.EtorderlistBean> etorderlist, int total_pay, int totalCount, int is_refund);
    }

    public void setDataList(List<GetOrderBean.DataBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_my_order_all;
        OrdersAdapter adapter;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            recyclerview_my_order_all = (RecyclerView) itemView.findViewById(R.id.recyclerview_my_order_all);
            // Scrolling is turned off on the inner list through CustomLinearLayoutManager. The
            // inner adapter is created once per holder and reused for every order the row later
            // shows.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context);
            customLinearLayoutManager.setScrollEnabled(false);
            recyclerview_my_order_all.setLayoutManager(customLinearLayoutManager);
            adapter = new OrdersAdapter(context);
            recyclerview_my_order_all.setAdapter(adapter);
        }
    }

}
