/*
 * Lists OfflineshoppingBean records as rows with a nickname, a consumption amount and a round head
 * image loaded by Picasso. setData replaces the list and redraws; no click handling is attached to
 * rows.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.OfflineshoppingBean;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class InsertingCoilConsumeAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so the adapter reports no rows until setData is called.
     */
    private List<OfflineshoppingBean> list =new ArrayList<>();
    public InsertingCoilConsumeAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_inserting_coil_consume_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        MyViewHolder holder =(MyViewHolder)holders;
        if (!TextUtils.isEmpty(list.get(position).getNickname())){
           holder.inserting_coil_consume_name.setText(list.get(position).getNickname());
        }else {
            // An empty nickname falls back to this fixed label, so the name view is written on
            // every bind.
            holder.inserting_coil_consume_name.setText("火星用户");
        }
        // The amount is in hundredths: a consulme of 1234 shows as "12.34", with no currency sign.
        if(!TextUtils.isEmpty(list.get(position).getConsulme()+"")){
            holder.inserting_coil_consume_money.setText(String.format("%.2f",list.get(position).getConsulme()/100.0));
        }
        if (!TextUtils.isEmpty(list.get(position).getHead_url())){
            Picasso.with(context).load(list.get(position).getHead_url()).into(holder.head_photo);
            // Logs every non-empty head URL at error level under the tag "zlg" on each bind.
            Log.e("zlg","下线消费head_url==============="+list.get(position).getHead_url());
        }else {
            // An empty URL shows head_photo_bg_detault directly, with no Picasso request.
            holder.head_photo.setImageResource(R.drawable.head_photo_bg_detault);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list reference; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void setData(List<OfflineshoppingBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{
        private SelectableRoundedImageView head_photo;
        private TextView inserting_coil_consume_name,inserting_coil_consume_money;
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            inserting_coil_consume_name= (TextView) itemView.findViewById(R.id.inserting_coil_consume_name);
            inserting_coil_consume_money= (TextView) itemView.findViewById(R.id.inserting_coil_consume_money);
            head_photo = (SelectableRoundedImageView) itemView.findViewById(R.id.head_photo);
        }
    }
}
