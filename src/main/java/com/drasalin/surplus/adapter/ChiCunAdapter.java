/*
 * Shows GoodsRuleAttrList values as single-choice chips: the row at selectPosion gets a
 * highlighted background and every other row a gray one. Tapping a chip stores its position and
 * redraws the whole list. Whenever the selected row is bound, the listener receives that position
 * and the full list. The first row starts selected because selectPosion starts at 0.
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
import com.drasalin.surplus.bean.GoodsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ChiCunAdapter extends RecyclerView.Adapter {
    private List<GoodsBean.Lists.GoodsRuleAttrList> list = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Index of the selected chip; setDataList does not reset it, so it carries over when new data
     * arrives.
     */
    private int selectPosion = 0;

    public ChiCunAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(layoutInflater.inflate(R.layout.layout_adpter_chicun, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders = (MyViewHolder) holder;

        // The listener is called during binding, not from the click, so it runs each time the
        // selected row is bound, including the first draw and every redraw.
        if (position == selectPosion) {
            holders.tv_chicun_adpater_content.setBackgroundResource(R.color.red_light);
            if (listener != null) {
                listener.onItemClick(position, list);
            }
        } else {
            holders.tv_chicun_adpater_content.setBackgroundResource(R.drawable.bt_shape_gray);
        }
        // An empty value leaves the chip's text as it was.
        if (!TextUtils.isEmpty(list.get(position).getRule_value())) {
            holders.tv_chicun_adpater_content.setText(list.get(position).getRule_value());
        }

        holders.tv_chicun_adpater_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full redraw rebinds the previous chip gray and the new one highlighted, and
                // binding the new one is what notifies the listener.
                selectPosion = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<GoodsBean.Lists.GoodsRuleAttrList> list);
    }

    public void setDataList(List<GoodsBean.Lists.GoodsRuleAttrList> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_chicun_adpater_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_chicun_adpater_content = (TextView) itemView.findViewById(R.id.tv_chicun_adpater_content);
        }
    }
}
