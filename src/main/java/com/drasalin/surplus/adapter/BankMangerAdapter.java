/*
 * Lists saved bank cards (BankBean) with a masked card number, bank name and date added, and marks
 * the card whose order_by is 1 with a red-outlined background. Taps on a row's delete and
 * set-default views go to one OnItemClickListener, which receives the position from bind time and
 * the bean at that position. setDataList replaces the list reference and redraws all rows.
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
import com.drasalin.surplus.bean.BankBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class BankMangerAdapter extends RecyclerView.Adapter {
    private List<BankBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public BankMangerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_bank_manager_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders = (MyViewHolder) holder;

        // An order_by of 1 gets the red outline; any other value gets the plain background, which
        // also resets recycled rows.
        if (list.get(position).getOrder_by() == 1){
            holders.ly_adapter_bank_all.setBackgroundResource(R.drawable.bt_shape_red_line);
        }else {
            holders.ly_adapter_bank_all.setBackgroundResource(R.drawable.bt_shape_while);
        }

        if (!TextUtils.isEmpty(list.get(position).getBank_no())){
            // The number is masked by keeping its first four and last three characters, with fixed
            // groups of stars between them. For example, "1234567890123456" shows "1234", the
            // stars, then "456".
            holders.tv_bank_manager_adapter_card_number.setText(list.get(position).getBank_no().substring(0,4)+"    * * * *    * * * *    * * * *    "+list.get(position).getBank_no().substring(list.get(position).getBank_no().length()-3,list.get(position).getBank_no().length()));
        }else {
            holders.tv_bank_manager_adapter_card_number.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getCreateTime())){
            // The date is shown after a fixed prefix label.
            holders.tv_bank_manager_adapter_create_time.setText("添加日期"+list.get(position).getCreateTime());
        }else {
            holders.tv_bank_manager_adapter_create_time.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getBank_name())){
            holders.tv_bank_manager_adapter_card_name.setText(list.get(position).getBank_name());
        }else {
            holders.tv_bank_manager_adapter_card_name.setText("");
        }

        // Delete redraws right after calling the listener, and only when a listener is set.
        holders.tv_bank_manager_adapter_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position,list.get(position));
                    notifyDataSetChanged();
                }
            }
        });

        // Set-default does not redraw, so the highlight moves only when the list is redrawn, for
        // example by setDataList.
        holders.tv_bank_manager_adapter_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetDefault(position,list.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per action; the second parameter of each is the BankBean at that position.
     */
    public interface OnItemClickListener {
        void onDelete(int position, BankBean address);

        void onSetDefault(int position, BankBean address);
    }

    public void setDataList(List<BankBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bank_manager_adapter_card_name, tv_bank_manager_adapter_card_type,
                tv_bank_manager_adapter_delete, tv_bank_manager_adapter_card_number, tv_bank_manager_adapter_edit, tv_bank_manager_adapter_set_default,tv_bank_manager_adapter_create_time;
        LinearLayout ly_adapter_bank_all;
        /**
         * AutoUtils.autoSize scales each inflated row once, before its views are looked up.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_bank_manager_adapter_card_name = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_card_name);
            tv_bank_manager_adapter_card_type = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_card_type);
            tv_bank_manager_adapter_delete = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_delete);
            tv_bank_manager_adapter_card_number = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_card_number);
            tv_bank_manager_adapter_edit = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_edit);
            tv_bank_manager_adapter_set_default = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_set_default);
            tv_bank_manager_adapter_create_time = (TextView) itemView.findViewById(R.id.tv_bank_manager_adapter_create_time);
            ly_adapter_bank_all = (LinearLayout) itemView.findViewById(R.id.ly_adapter_bank_all);
        }
    }
}
