/*
 * Binds a list of order items to recycler rows, filling each row's name, image, spec text, order
 * number, prices and a status-dependent set of up to three action buttons. setDataList supplies
 * both the item list and the enclosing order data, and binding reads that order data for its
 * order-state branches, so setDataList must be called before any row is bound. The initial empty
 * list keeps getItemCount at zero until then. Every click is reported through one
 * OnItemClickListener with an id telling which area was tapped; the exception is the first
 * button's edit-info case, which starts MedicalTreatmentActivity directly. Each bind also writes
 * the row's branch order number to shared preferences under "order_no".
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.MedicalTreatmentActivity;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter {
    /**
     * Created once from the constructor's context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Starts empty so getItemCount returns zero and no row is bound before setDataList replaces
     * it. After that it is the caller's list itself, not a copy.
     */
    private List<GetOrderBean.DataBean.EtorderlistBean> list = new ArrayList<>();
    /**
     * Null until setOnClickDeleterListener is called; while null, every click handler set in
     * onBindViewHolder does nothing.
     */
    private OnItemClickListener listener;
    /**
     * Order-level data shared by all rows. onBindViewHolder reads its order state, gather order
     * number, total count, total pay and etorderlist, so it must be non-null whenever list is
     * non-empty.
     */
    private GetOrderBean.DataBean bean;

    public OrdersAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_orders_adapter_item, parent, false));
    }

    /**
     * Each branch below sets the text or visibility of the views it handles, since a recycled
     * holder otherwise keeps showing the previous item's values. The click listeners are replaced
     * on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holders = (MyViewHolder) holder;
        // The name falls back to empty text when the goods object or its name is missing.
        if (list.get(position).getEdgoods() != null && !TextUtils.isEmpty(list.get(position).getEdgoods().getGoods_name())) {
            holders.tv_orders_adapter_item_name.setText(list.get(position).getEdgoods().getGoods_name());
        } else {
            holders.tv_orders_adapter_item_name.setText("");
        }
        if (list.get(position).getEdgoods() != null && !TextUtils.isEmpty(list.get(position).getEdgoods().getGoods_master_img())) {
            Picasso.with(context)
                    .load(list.get(position).getEdgoods().getGoods_master_img())
                    .into(holders.iv_orders_adapter_item_pic);
        } else {
            // Cancelling first stops a load still running for the row's previous item from filling
            // the image after it has been cleared.
            Picasso.with(context).cancelRequest(holders.iv_orders_adapter_item_pic);
            holders.iv_orders_adapter_item_pic.setImageDrawable(null);
        }
        // With two or more spec entries only the first two are shown, for example [color:red,
        // size:L] gives "color:red  size:L". The emptiness test looks at the first entry's fields.
        if (list.get(position).getSelectlists() != null && list.get(position).getSelectlists().size() > 1) {
            if (!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_name()) && !TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_value())
                    && !TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_name()) && !TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_value()))
                holders.tv_orders_adapter_item_color.setText(list.get(position).getSelectlists().get(0).getRule_name() + ":" + list.get(position).getSelectlists().get(0).getRule_value() + "  " + list.get(position).getSelectlists().get(1).getRule_name() + ":" + list.get(position).getSelectlists().get(1).getRule_value());
            else
                holders.tv_orders_adapter_item_color.setText("");
        } else if (list.get(position).getSelectlists() != null && list.get(position).getSelectlists().size() == 1) {
            // A single entry is shown as "name:value" when both parts are non-empty.
            if (!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_name()) && !TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_value()))
                holders.tv_orders_adapter_item_color.setText(list.get(position).getSelectlists().get(0).getRule_name() + ":" + list.get(position).getSelectlists().get(0).getRule_value());
            else
                holders.tv_orders_adapter_item_color.setText("");
        } else {
            holders.tv_orders_adapter_item_color.setText("");
        }
        String branch_order_no = list.get(position).getBranch_order_no();
        // Each bind overwrites the stored "order_no" value, so it holds the number of the most
        // recently bound row.
        SharedPreferenceUtils.saveToSharedPreference(context, "order_no", branch_order_no);
        // Order state 0 shows the combined gather order number on every row; any other state shows
        // the row's own branch order number.
        if (bean.getOrder_state() == 0) {
            holders.tv_orders_adapter_item_orders_num.setText("订单编号：" + bean.getGather_order_no());
        } else {
            holders.tv_orders_adapter_item_orders_num.setText("订单编号：" + list.get(position).getBranch_order_no());
        }
        double danjias = list.get(position).getOriginal_price();
        // Prices are held in hundredths, so an original_price of 2550 displays as "25.50".
        holders.tv_orders_adapter_item_price.setText(String.format("%.2f", danjias / 100));
        if (bean.getOrder_state() == 0) {
            // For order state 0 the total is the order's total_pay plus the logistics fee of the
            // etorderlist entry at this position, read from bean rather than list. For example,
            // total_pay 5000 and a fee of 800 give "合计：￥58.00".
            holders.tv_orders_adapter_item_sumprice.setText("共计" + bean.getTotal_count() + "件商品" + "  合计：￥" + String.format("%.2f", (bean.getTotal_pay() + bean.getEtorderlist().get(position).getLogistics_fee()) / 100.0));
        } else {
            // Otherwise the total is unit price times quantity plus this item's fee: 2550 × 2 +
            // 1000 = 6100, shown as "61.00".
            holders.tv_orders_adapter_item_sumprice.setText("共计" + list.get(position).getBuy_count() + "件商品" + "  合计：￥" + String.format("%.2f", (danjias * list.get(position).getBuy_count() + list.get(position).getLogistics_fee()) / 100.0));
        }
        // sys_status selects the status label and which buttons show with what text. The ids
        // passed on click (1, 2, 3) are tied to button slots, not labels, so a listener must read
        // the item's status to know which action was meant.
        switch (list.get(position).getSys_status()) {
            case 0:
                //未付款
                holders.tv_orders_adapter_item_status.setText("待付款");
                // Awaiting payment: the first button cancels, the second pays, and the third is
                // hidden.
                holders.tv_orders_adapter_item_one_bt.setVisibility(View.VISIBLE);
                holders.tv_orders_adapter_item_two_bt.setVisibility(View.VISIBLE);
                holders.tv_orders_adapter_item_one_bt.setText("取消");
                holders.tv_orders_adapter_item_two_bt.setText("立即付款");
                holders.tv_orders_adapter_item_three_bt.setVisibility(View.GONE);
                break;
            case 1:
                //已付款
                holders.tv_orders_adapter_item_status.setText("待发货");
                holders.tv_orders_adapter_item_two_bt.setText("提醒发货");
                holders.tv_orders_adapter_item_two_bt.setVisibility(View.VISIBLE);
                holders.tv_orders_adapter_item_three_bt.setText("退款");
                holders.tv_orders_adapter_item_three_bt.setVisibility(View.VISIBLE);
                // The first button shows the edit-info label only when is_mcard is non-zero;
                // otherwise it is hidden, so a recycled row keeps no button of another state.
                if (list.get(position).getIs_mcard() != 0) {
                    holders.tv_orders_adapter_item_one_bt.setVisibility(View.VISIBLE);
                    holders.tv_orders_adapter_item_one_bt.setText("修改信息");
                } else {
                    holders.tv_orders_adapter_item_one_bt.setVisibility(View.GONE);
                }
                break;
            case 2:
                //待收货
                holders.tv_orders_adapter_item_status.setText("待收货");
                // Awaiting receipt: the logistics, confirm-receipt and refund buttons are all
                // visible.
                holders.tv_orders_adapter_item_one_bt.setVisibility(View.VISIBLE);
                holders.tv_orders_adapter_item_one_bt.setText("物流详情");
                holders.tv_orders_adapter_item_two_bt.setText("确认收货");
                holders.tv_orders_adapter_item_two_bt.setVisibility(View.VISIBLE);
                holders.tv_orders_adapter_item_three_bt.setText("退款");
                holders.tv_orders_adapter_item_three_bt.setVisibility(View.VISIBLE);
                break;
            case 3:
                //已完成
                switch (list.get(position).getIs_comment()) {
                    case 0:
                        holders.tv_orders_adapter_item_status.setText("已完成");
                        holders.tv_orders_adapter_item_one_bt.setVisibility(View.GONE);
                        //去评论
                        holders.tv_orders_adapter_item_two_bt.setText("去评价");
                        holders.tv_orders_adapter_item_two_bt.setVisibility(View.VISIBLE);
                        holders.tv_orders_adapter_item_three_bt.setVisibility(View.GONE);
                        break;
                    case 1:
                        holders.tv_orders_adapter_item_status.setText("已完成");
                        holders.tv_orders_adapter_item_one_bt.setVisibility(View.GONE);
                        //查看物流
                        holders.tv_orders_adapter_item_two_bt.setText("物流详情");
                        holders.tv_orders_adapter_item_two_bt.setVisibility(View.VISIBLE);
                        holders.tv_orders_adapter_item_three_bt.setVisibility(View.GONE);
                        break;
                }

                break;
            case 5:
                //退款中
                holders.tv_orders_adapter_item_status.setText("退款中");
                // The refunding and refunded states hide all three buttons and leave only the
                // status text.
                holders.tv_orders_adapter_item_one_bt.setVisibility(View.GONE);
                holders.tv_orders_adapter_item_two_bt.setVisibility(View.GONE);
                holders.tv_orders_adapter_item_three_bt.setVisibility(View.GONE);
                break;
            case 6:
                //已退款
                holders.tv_orders_adapter_item_status.setText("已退款");
                holders.tv_orders_adapter_item_one_bt.setVisibility(View.GONE);
                holders.tv_orders_adapter_item_two_bt.setVisibility(View.GONE);
                holders.tv_orders_adapter_item_three_bt.setVisibility(View.GONE);
                break;

        }

        // Shows the quantity as "x" followed by buy_count, for example "x3".
        if (StringUtils.isNotEmpty(list.get(position).getBuy_count() + "")) {
            holders.tv_orders_adapter_item_sum.setText("x" + list.get(position).getBuy_count());
        }
        // Handlers capture the bind-time position and read list when tapped; id 0 marks a tap on
        // the whole row.
        holders.ly_orders_adpter_item_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //item
                    listener.onItemClick(v, 0, list.get(position), position);
                }
            }
        });
        holders.tv_orders_adapter_item_one_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The edit-info label appears only for state 1 with is_mcard non-zero. That
                    // case opens MedicalTreatmentActivity with the branch order number as an extra
                    // instead of calling the listener, but still only when a listener is set.
                    if (list.get(position).getIs_mcard() != 0 && holders.tv_orders_adapter_item_one_bt.getText().equals("修改信息")) {
                        context.startActivity(new Intent(context, MedicalTreatmentActivity.class).putExtra("branch_order_no", list.get(position).getBranch_order_no()));
                    } else {
                        listener.onItemClick(v, 1, list.get(position), position);
                    }
                }
            }
        });
        holders.tv_orders_adapter_item_two_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Id 2 reports the second button, whatever label the status gave it.
                    listener.onItemClick(v, 2, list.get(position), position);
                }
            }
        });
        holders.tv_orders_adapter_item_three_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Id 3 reports the third button, shown only for the paid and awaiting-receipt
                    // states.
                    listener.onItemClick(v, 3, list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setDataList provides items.
        return list.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orders_adapter_item_orders_num, tv_orders_adapter_item_status, tv_orders_adapter_item_name, tv_orders_adapter_item_color, tv_orders_adapter_item_price, tv_orders_adapter_item_sum, tv_orders_adapter_item_sumprice, tv_orders_adapter_item_one_bt, tv_orders_adapter_item_two_bt, tv_orders_adapter_item_three_bt;
        ImageView iv_orders_adapter_item_pic;
        LinearLayout ly_orders_adpter_item_all;

        private MyViewHolder(View itemView) {
            super(itemView);
            // Lets AutoUtils adjust the inflated row's sizes before the child views are looked up.
            AutoUtils.autoSize(itemView);
            tv_orders_adapter_item_orders_num = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_orders_num);
            tv_orders_adapter_item_status = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_status);
            tv_orders_adapter_item_name = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_name);
            tv_orders_adapter_item_color = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_color);
            tv_orders_adapter_item_price = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_price);
            tv_orders_adapter_item_sum = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_sum);
            tv_orders_adapter_item_sumprice = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_sumprice);
            tv_orders_adapter_item_one_bt = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_one_bt);
            tv_orders_adapter_item_two_bt = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_two_bt);
            tv_orders_adapter_item_three_bt = (TextView) itemView.findViewById(R.id.tv_orders_adapter_item_three_bt);
            iv_orders_adapter_item_pic = (ImageView) itemView.findViewById(R.id.iv_orders_adapter_item_pic);
            ly_orders_adpter_item_all = (LinearLayout) itemView.findViewById(R.id.ly_orders_adpter_item_all);
        }
    }

    public void setOnClickDeleterListener(OrdersAdapter.OnItemClickListener listener) {
        // A replacement takes effect on the next tap in any row, because the handlers read this
        // field when clicked.
        this.listener = listener;
    }

    /**
     * Stores both references and redraws every row. The list and bean must describe the same order
     * data, because rows in order state 0 index bean's etorderlist with the list position.
     */
    public void setDataList(List<GetOrderBean.DataBean.EtorderlistBean> lists, GetOrderBean.DataBean bean) {
        this.list = lists;
        this.bean = bean;
        notifyDataSetChanged();
    }

    /**
     * id is 0 for the whole row and 1, 2 or 3 for the first, second or third button; bean is the
     * tapped row's item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int id, GetOrderBean.DataBean.EtorderlistBean bean, int position);
    }
}
