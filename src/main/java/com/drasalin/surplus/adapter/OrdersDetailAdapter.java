/*
 * Fills a list with the line items of one order, one row per EtorderlistBean: product name,
 * purchase count, master image, up to two selected rule name/value pairs and a price. getView
 * inflates a row only when it is given no recycled view and keeps the row's child views in a
 * ViewHolder stored as the view's tag. Every field is then rewritten on each call, so a reused row
 * shows nothing from the item it held before. Images are loaded by Picasso from the master image
 * URL of the nested goods bean.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrdersDetailAdapter extends BaseAdapter {

    /**
     * Held exactly as passed to the constructor; getCount, getItem and getView read it directly on
     * each call.
     */
    private List<GetOrderBean.DataBean.EtorderlistBean> list;

    private Context context;

    public OrdersDetailAdapter(List<GetOrderBean.DataBean.EtorderlistBean> list, Context context){
        this.list=list;
        this.context=context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot, not the item in it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate the row and look up its child views only for a new row; a recycled row reuses
        // the holder kept in its tag.
        if (convertView == null) {
            holder= new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_orders_detail_adapter_item, parent, false);
            holder.tv_orders_detail_adapter_item_name = (TextView)convertView.findViewById(R.id.tv_orders_detail_adapter_item_name);
            holder.tv_orders_detail_adapter_item_color = (TextView)convertView.findViewById(R.id.tv_orders_detail_adapter_item_color);
            holder.tv_orders_detail_adapter_item_price = (TextView)convertView.findViewById(R.id.tv_orders_detail_adapter_item_price);
            holder.tv_orders_detail_adapter_item_sum = (TextView)convertView.findViewById(R.id.tv_orders_detail_adapter_item_sum);
            holder.iv_orders_detail_adapter_item_pic = (ImageView) convertView.findViewById(R.id.iv_orders_detail_adapter_item_pic);
            convertView.setTag(holder);
            // Runs only for newly inflated rows, so the AutoLayout size adjustment is not applied
            // again to a recycled view.
            AutoUtils.auto(convertView);
        }
        holder = (ViewHolder) convertView.getTag();
        if (StringUtils.isNotEmpty(list.get(position).getGoods_name())) {
            holder.tv_orders_detail_adapter_item_name.setText(list.get(position).getGoods_name());
        } else {
            holder.tv_orders_detail_adapter_item_name.setText("");
        }
        // The purchase count is prefixed with x, so a count of 3 shows as "x3".
        holder.tv_orders_detail_adapter_item_sum.setText("x"+list.get(position).getBuy_count());

        if (list.get(position).getEdgoods()!=null&&!TextUtils.isEmpty(list.get(position).getEdgoods().getGoods_master_img())){
            Picasso.with(context).load(list.get(position).getEdgoods().getGoods_master_img()).into(holder.iv_orders_detail_adapter_item_pic);
        } else {
            // Cancelling first keeps a load still pending for this view's previous item from
            // landing after the image is cleared.
            Picasso.with(context).cancelRequest(holder.iv_orders_detail_adapter_item_pic);
            holder.iv_orders_detail_adapter_item_pic.setImageDrawable(null);
        }
        // Cleared up front so that when the name or value checks below fail, the row does not keep
        // the specs of its previous item.
        holder.tv_orders_detail_adapter_item_color.setText("");
        // With two or more selections, the first two are joined as "name:value  name:value" with
        // two spaces between them, and only when the first has a non-empty name and value; entries
        // after the second are not shown. For example, Color/Red and Size/M give "Color:Red
        // Size:M".
        if(list.get(position).getSelectlists()!=null&&list.get(position).getSelectlists().size()>1){
            if (!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_name())&&!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_value())){
                if (!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_name())&&!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_value())){
                    holder.tv_orders_detail_adapter_item_color.setText(list.get(position).getSelectlists().get(0).getRule_name()+":"+list.get(position).getSelectlists().get(0).getRule_value()+"  "+list.get(position).getSelectlists().get(1).getRule_name()+":"+list.get(position).getSelectlists().get(1).getRule_value());
                }
            }
        }else if(list.get(position).getSelectlists()!=null&&list.get(position).getSelectlists().size()==1) {
            // A single selection shows as "name:value" only when both parts are non-empty.
            if (!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_name())&&!TextUtils.isEmpty(list.get(position).getSelectlists().get(0).getRule_value())){
                holder.tv_orders_detail_adapter_item_color.setText(list.get(position).getSelectlists().get(0).getRule_name() + ":" + list.get(position).getSelectlists().get(0).getRule_value());
            }
        }else {
            holder.tv_orders_detail_adapter_item_color.setText("");
        }
        // The stored price is divided by 100 and shown with two decimals, so 1999 becomes
        // "￥19.99".
        holder.tv_orders_detail_adapter_item_price.setText("￥"+String.format("%.2f",list.get(position).getOriginal_price()/100.0));
        return convertView;
    }
    /**
     * Caches the five child views of a row so findViewById runs only once per inflated row.
     */
    class ViewHolder{
        TextView  tv_orders_detail_adapter_item_name,tv_orders_detail_adapter_item_color,tv_orders_detail_adapter_item_price, tv_orders_detail_adapter_item_sum;
        ImageView iv_orders_detail_adapter_item_pic;
    }
}
