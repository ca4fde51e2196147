/*
 * Lists bank cards for single selection: each row shows the bank name, the last three characters
 * of the card number and, on the selected row only, a check mark. Tapping a row stores its
 * position, hands that position and its BankBean to the registered listener, then redraws all rows
 * so the check mark moves. setData supplies the cards and triggers a redraw.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.BankBean;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBankAdapter extends BaseAdapter {

    private Context context;
    /**
     * Index of the checked row. It defaults to 0, so the first card is checked until a row is
     * tapped.
     */
    private int selectedPosition;
    private OnItemClickListener listener;
    private List<BankBean> list=new ArrayList<>();
    public SelectBankAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they do not stay with a card when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag, so a reused row skips the findViewById lookups.
        if(convertView==null){
            ViewHolder holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_select_bank_card_adapter_item,viewGroup,false);
            holder.select_bank_card_adapter_item_name= (TextView) convertView.findViewById(R.id.select_bank_card_adapter_item_name);
            holder.select_bank_card_adapter_item_card_num= (TextView) convertView.findViewById(R.id.select_bank_card_adapter_item_card_num);
            holder. select_bank_card_adapter_item_checked= (TextView) convertView.findViewById(R.id.select_bank_card_adapter_item_checked);
            holder. select_bank_card_adpater_item_pic= (ImageView) convertView.findViewById(R.id.select_bank_card_adpater_item_pic);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }
        ViewHolder holder= (ViewHolder) convertView.getTag();
        StringUtils.setText(context,holder. select_bank_card_adapter_item_checked);
        // When the name or number is empty the text is cleared, so a recycled row does not keep the
        // value it last showed.
        if(StringUtils.isNotEmpty(list.get(position).getBank_name())){
            holder.select_bank_card_adapter_item_name.setText(list.get(position).getBank_name());
        }else{
            holder.select_bank_card_adapter_item_name.setText("");
        }
        if(StringUtils.isNotEmpty(list.get(position).getBank_no())){
            // Shows the prefix followed by the last three characters; for example, a number ending
            // in 4821 shows 821. The number needs at least three characters for this substring.
            holder.select_bank_card_adapter_item_card_num.setText("尾号"+list.get(position).getBank_no().
                    substring(

                    list.get(position).getBank_no().length()-3,
                            list.get(position).getBank_no().length()));
        }else{
            holder.select_bank_card_adapter_item_card_num.setText("");
        }

        if(selectedPosition==position){
            holder. select_bank_card_adapter_item_checked.setVisibility(View.VISIBLE);
        }else{
            holder. select_bank_card_adapter_item_checked.setVisibility(View.GONE);
        }
       // A new listener is attached on every bind because it captures this call's position.
       // Without this, a recycled view would report the row it showed before.
       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The selection is stored before the callback runs, and the full redraw runs after
               // it, so the check mark moves even when no listener is registered.
               selectedPosition=position;
               if(listener!=null){
                   listener.onItemClick(position,list.get(position));
               }
               notifyDataSetChanged();
           }
       });
        return convertView;
    }
    class ViewHolder{
        TextView select_bank_card_adapter_item_name,select_bank_card_adapter_item_card_num,select_bank_card_adapter_item_checked;
        ImageView select_bank_card_adpater_item_pic;
    }
    public void setData(List<BankBean> list){
        // Stores the caller's list itself rather than a copy and leaves selectedPosition
        // unchanged.
        this.list=list;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    public interface OnItemClickListener{
        public void onItemClick(int position, BankBean bankBean);
    }
}
