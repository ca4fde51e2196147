/*
 * Binds a list of HotActivityBean items to RecyclerView rows showing a name, a price, a sales
 * count and an image loaded by Picasso. The caller supplies data through setDataList and a row
 * callback through setOnClickListener. onBindViewHolder reads the data when it binds and reads the
 * listener when a row is clicked. The price layout depends on is_discount: a discounted row shows
 * a gray, struck-through price beside a computed member price, and a plain row hides the member
 * price and restores the paint and colors captured in MyViewHolder.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.HotActivityBean;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class HotActivityAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private OnClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setDataList is called; after that it holds
     * the caller's list itself, not a copy.
     */
    private List<HotActivityBean> list = new ArrayList<>();
    public HotActivityAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_hot_activity_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders =(MyViewHolder)holder;
        if (!TextUtils.isEmpty(list.get(position).getGoods_name())){
            holders.tv_hot_activity_name.setText(list.get(position).getGoods_name());
        }
        // A null or empty price skips the first branch; values of is_discount other than 0 or 1
        // change neither price view.
        if (!TextUtils.isEmpty(list.get(position).getOriginal_price())&&list.get(position).getIs_discount()==1){
            // Amounts are in hundredths: a wx_fee of "1999" shows as "￥19.99". Text that is not a
            // number makes parseDouble throw NumberFormatException.
            holders.tv_hot_activity_original_price.setText("￥"+String.format("%.2f",Double.parseDouble(list.get(position).getWx_fee())/100));
            // OR-ing keeps the paint's other flags and adds strike-through. The non-discount
            // branch clears only this bit again, which matters because holders are reused between
            // rows.
            holders.tv_hot_activity_original_price.getPaint().setFlags(holders.tv_hot_activity_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // member_discount is taken as a percentage off original_price. With a discount of 20
            // and a price of "5000", (100-20)/100.0 = 0.8, times 5000, divided by 100.0, gives
            // "￥40.00".
            holders.tv_hot_activity_now_price.setText("￥"+String.format("%.2f",(100-list.get(position).getMember_discount())/100.0*Double.parseDouble(list.get(position).getOriginal_price())/100.0));
            holders.tv_hot_activity_original_price.setTextColor(context.getResources().getColor(R.color.gray));
            holders.tv_hot_activity_now_price.setVisibility(View.VISIBLE);
            holders.tv_hot_activity_original_price.setVisibility(View.VISIBLE);
        }else if (list.get(position).getIs_discount()==0){
            holders.tv_hot_activity_now_price.setVisibility(View.GONE);
            holders.tv_hot_activity_original_price.setVisibility(View.VISIBLE);
            holders.tv_hot_activity_original_price.getPaint().setFlags(holders.tv_hot_activity_original_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Restores the colors saved when the holder was built, undoing the gray set when this
            // holder last showed a discounted row.
            holders.tv_hot_activity_original_price.setTextColor(holders.original_price_colors);
            holders.tv_hot_activity_original_price.setText("￥"+String.format("%.2f",Double.parseDouble(list.get(position).getOriginal_price())/100));
        }
        // A sale count of 12 produces "已售出12件".
        if (!TextUtils.isEmpty(list.get(position).getSale_count()+"")){
            holders.tv_hot_activity_sale_count.setText("已售出"+list.get(position).getSale_count()+"件");
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods_master_img())){
            Picasso.with(context).load(list.get(position).getGoods_master_img()).into(holders.iv_hot_activity_item_image);
        } else {
            // Cancelling stops a pending load for an earlier row from landing in this reused view
            // after the image is cleared.
            Picasso.with(context).cancelRequest(holders.iv_hot_activity_item_image);
            holders.iv_hot_activity_item_image.setImageDrawable(null);
        }
        // A new click handler is set on every bind so its captured position matches the current
        // row. listener is read at click time, so a listener set after binding still receives
        // clicks.
        holders.ly_hot_activity_adapter_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(v,position,list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_hot_activity_item_image;
        TextView tv_hot_activity_name;
        TextView tv_hot_activity_now_price;
        TextView tv_hot_activity_original_price;
        TextView tv_hot_activity_sale_count;
        ColorStateList original_price_colors;
        AutoLinearLayout ly_hot_activity_adapter_all;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_hot_activity_item_image = (ImageView)itemView.findViewById(R.id.iv_hot_activity_item_image);
            tv_hot_activity_name=(TextView)itemView.findViewById(R.id.tv_hot_activity_name);
            tv_hot_activity_original_price=(TextView)itemView.findViewById(R.id.tv_hot_activity_original_price);
            // Read before any binding changes the color, so it holds the layout's own text colors.
            original_price_colors = tv_hot_activity_original_price.getTextColors();
            tv_hot_activity_sale_count=(TextView)itemView.findViewById(R.id.tv_hot_activity_sale_count);
            tv_hot_activity_now_price=(TextView)itemView.findViewById(R.id.tv_hot_activity_now_price);
            ly_hot_activity_adapter_all=(AutoLinearLayout) itemView.findViewById(R.id.ly_hot_activity_adapter_all);
        }
    }
    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }
    /**
     * Stores the reference and redraws every row; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void setDataList( List<HotActivityBean> lists){
        this.list=lists;
        notifyDataSetChanged();
    }
    public interface OnClickListener{
        void onClick(View view, int postion, HotActivityBean bean);
    }
}
