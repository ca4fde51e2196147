/*
 * Displays transaction records (AssetsBean) as rows with a time, a name followed by a type label,
 * and a signed amount. onBindViewHolder branches on getStatue: codes 0, 3, 4 and 5 show a plus
 * sign and codes 1 and 2 a minus sign. Codes 4 and 5 fill the row only for one payType each. When
 * a record has no nickname, codes 0, 1, 2 and 4 fall back to the "nickname" value read through
 * SharedPreferenceUtils, while codes 3 and 5 use a fixed label. setData replaces the list
 * reference and redraws all rows.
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
import com.drasalin.surplus.bean.AssetsBean;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsAdapter extends RecyclerView.Adapter {
    private List<AssetsBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public AssetsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(layoutInflater.inflate(R.layout.layout_my_assets_adapter_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holders = (MyViewHolder) holder;
        // The time is written only when present; otherwise the view keeps the text it already had.
        if (!TextUtils.isEmpty(list.get(position).getCreateTime())) {
            holders.my_assets_adapter_item_create_time.setText(list.get(position).getCreateTime());
        }
        // A status outside 0 to 5 matches no case, so name and price keep whatever text the row
        // showed before.
        switch (list.get(position).getStatue()) {
            case 0://充值
                if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                    holders.my_assets_adapter_item_name.setText(list.get(position).getNickname() + "        (充值)");
                } else {
                    holders.my_assets_adapter_item_name.setText(SharedPreferenceUtils.getFromSharedPreference(context, "nickname") + "       （充值）");
                }
                // Amounts are divided by 100.0 and formatted to two decimals in the device's
                // default locale. For example, a total_fee of 12345 shows "+123.45" here and
                // "-123.45" under codes 1 and 2.
                holders.my_assets_adapter_item_price.setText("+" + String.format("%.2f", list.get(position).getTotal_fee() / 100.0));
                break;
            case 1://消费
                if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                    holders.my_assets_adapter_item_name.setText(list.get(position).getNickname() + "        (消费)");
                } else {
                    holders.my_assets_adapter_item_name.setText(SharedPreferenceUtils.getFromSharedPreference(context, "nickname") + "       （消费）");
                }
                holders.my_assets_adapter_item_price.setText("-" + String.format("%.2f", list.get(position).getTotal_fee() / 100.0));
                break;
            case 2://提现
                if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                    holders.my_assets_adapter_item_name.setText(list.get(position).getNickname() + "        (提现)");
                } else {
                    holders.my_assets_adapter_item_name.setText(SharedPreferenceUtils.getFromSharedPreference(context, "nickname") + "      （提现）");
                }
                holders.my_assets_adapter_item_price.setText("-" + String.format("%.2f", list.get(position).getTotal_fee() / 100.0));
                break;
            case 3://分成
                if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                    holders.my_assets_adapter_item_name.setText(list.get(position).getNickname() + "        (分成)");
                } else {
                    holders.my_assets_adapter_item_name.setText("用户       （分成）");
                }
                holders.my_assets_adapter_item_price.setText("+" + String.format("%.2f", list.get(position).getTotal_fee() / 100.0));
                break;
            case 4://退款
                // Refund rows are filled only when payType is 9. Otherwise name and price are
                // cleared here.
                if (list.get(position).getPayType() == 9){
                    if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                        holders.my_assets_adapter_item_name.setText(list.get(position).getNickname() + "        (退款)");
                    } else {
                        holders.my_assets_adapter_item_name.setText(SharedPreferenceUtils.getFromSharedPreference(context, "nickname") + "       （退款）");
                    }
                    holders.my_assets_adapter_item_price.setText("+" + String.format("%.2f", list.get(position).getTotal_fee() / 100.0));
                } else {
                    holders.my_assets_adapter_item_name.setText("");
                    holders.my_assets_adapter_item_price.setText("");
                }
                break;
            case 5://活动分成
                // Activity-share rows follow the same rule as refunds, with payType 10 in place of
                // 9.
                if (list.get(position).getPayType() == 10){
                    if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                        holders.my_assets_adapter_item_name.setText(list.get(position).getNickname() + "        (活动分成)");
                    } else {
                        holders.my_assets_adapter_item_name.setText("用户       （活动分成）");
                    }
                    holders.my_assets_adapter_item_price.setText("+" + String.format("%.2f", list.get(position).getTotal_fee() / 100.0));
                } else {
                    holders.my_assets_adapter_item_name.setText("");
                    holders.my_assets_adapter_item_price.setText("");
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Assigns the given list without copying it and redraws every row.
     */
    public void setData(List<AssetsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView my_assets_adapter_item_name, my_assets_adapter_item_create_time, my_assets_adapter_item_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            my_assets_adapter_item_name = (TextView) itemView.findViewById(R.id.my_assets_adapter_item_name);
            my_assets_adapter_item_create_time = (TextView) itemView.findViewById(R.id.my_assets_adapter_item_create_time);
            my_assets_adapter_item_price = (TextView) itemView.findViewById(R.id.my_assets_adapter_item_price);
        }
    }

}
