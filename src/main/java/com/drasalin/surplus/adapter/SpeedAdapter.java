/*
 * Shows a list of tracking steps as a vertical timeline, one row per trace with station text and
 * time. The first row gets the highlighted point icon and has no upper connector. The last row has
 * no lower connector, and connector lines between rows stay visible. setDataList swaps in a new
 * trace list by reference and redraws.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.SpeedBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SpeedBean.DataBean.TracesBean> list = new ArrayList<>();

    public SpeedAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_speed_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holders = (MyViewHolder) holder;
        // Both branches set the icon and the top line, because a reused holder may have been the
        // first row before.
        if (position == 0){
            holders.v_line_speed_top.setVisibility(View.INVISIBLE);
            holders.iv_speed_radio_point.setImageResource(R.drawable.speed_icon);
        }else {
            holders.iv_speed_radio_point.setImageResource(R.drawable.speed_default);
            holders.v_line_speed_top.setVisibility(View.VISIBLE);
        }
        // A list with one item hides both lines, since position 0 is also size() - 1.
        if (position == list.size()-1){
            holders.v_line_speed_bottom.setVisibility(View.INVISIBLE);
        }else {
            holders.v_line_speed_bottom.setVisibility(View.VISIBLE);
        }
        // Empty station or time text clears the view, because holders are reused.
        if (!TextUtils.isEmpty(list.get(position).getAcceptstation())){
            holders.tv_speed_content.setText(list.get(position).getAcceptstation());
        }else {
            holders.tv_speed_content.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getAccepttime())){
            holders.tv_speed_time.setText(list.get(position).getAccepttime());
        }else {
            holders.tv_speed_time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size.
     */
    public void setDataList(List<SpeedBean.DataBean.TracesBean> lists){
        list = lists;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_speed_content,tv_speed_time;
        View v_line_speed_top,v_line_speed_bottom;
        ImageView iv_speed_radio_point;
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_speed_content = itemView.findViewById(R.id.tv_speed_content);
            tv_speed_time = itemView.findViewById(R.id.tv_speed_time);
            iv_speed_radio_point = itemView.findViewById(R.id.iv_speed_radio_point);
            v_line_speed_top = itemView.findViewById(R.id.v_line_speed_top);
            v_line_speed_bottom = itemView.findViewById(R.id.v_line_speed_bottom);
        }
    }
}
