/*
 * Lists product spec groups, one row per group: the group name, plus a horizontal list of its
 * values handled by a ChiCunAdapter. setDataList builds every ChiCunAdapter up front and keeps
 * them by group index. A row then only attaches the prebuilt one, so selections survive scrolling.
 * Each pick records the value's seqid and rule_value in that group's slot and passes all slots to
 * the listener.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.GoodsBean;
import com.drasalin.surplus.bean.MyBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格：每行一个规格组（att_rule_name），组内用 ChiCunAdapter 单选一个规格值，
 * 每次选择都把各组选中的 seqid 和 rule_value 报给监听
 */
public class YanSeAdapter extends RecyclerView.Adapter {
    private List<GoodsBean.Lists> list = new ArrayList<>();
    /**
     * Kept index-aligned with list: entry i drives group i's row.
     */
    private List<ChiCunAdapter> chiCunAdapters = new ArrayList<>();
    /**
     * One slot per group, "" until a value in that group is picked. For example, picking in group
     * 1 of two gives ["", seqid].
     */
    private List<String> seqList = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * May stay null. Picks are then still recorded but reported to no one.
     */
    private OnItemClickListener listener;

    public YanSeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_yanse_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holders = (MyViewHolder) holder;
        if (!TextUtils.isEmpty(list.get(position).getAtt_rule_name())) {
            holders.tv_yanse_adapter_name.setText(list.get(position).getAtt_rule_name());
        }
        // The adapter comes from chiCunAdapters, not a new one, so rebinding a recycled row keeps
        // that group's selection.
        holders.recycler_yanse_adapter_chicun.setAdapter(chiCunAdapters.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * position is the index within the clicked group's values, not the group index. The lists
         * passed are the adapter's own live lists, and selectlist is always null from this
         * adapter.
         */
        void onItemClick(int position, List<String> seqList, List<String> valueList,
                         List<MyBean.DataBean.GoodsInfoBean.SelectlistsBean> selectlist,
                         List<GoodsBean.Lists.GoodsRuleAttrList> goodsRuleAttrList);
    }

    /**
     * 每个规格组一个 ChiCunAdapter，保留各组的选中项；默认选中每组第一个值
     */
    public void setDataList(List<GoodsBean.Lists> lists) {
        // All three lists are cleared before rebuilding, so their indices line up again with the
        // new groups.
        list = lists;
        chiCunAdapters.clear();
        seqList.clear();
        valueList.clear();
        for (int i = 0; i < list.size(); i++) {
            // This final copy lets the click callback know which group's slot to fill.
            final int group = i;
            seqList.add("");
            valueList.add("");
            ChiCunAdapter chiCunAdapter = new ChiCunAdapter(context);
            chiCunAdapter.setOnClickDeleterListener(new ChiCunAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, List<GoodsBean.Lists.GoodsRuleAttrList> attrList) {
                    // Fills only this group's slot, so the other groups keep their earlier picks.
                    seqList.set(group, attrList.get(position).getSeqid());
                    valueList.set(group, attrList.get(position).getRule_value());
                    if (listener != null) {
                        listener.onItemClick(position, seqList, valueList, null, attrList);
                    }
                }
            });
            // The listener is set before the data, so the adapter has it from the start.
            chiCunAdapter.setDataList(list.get(i).getGoodsRuleAttrList());
            chiCunAdapters.add(chiCunAdapter);
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yanse_adapter_name;
        RecyclerView recycler_yanse_adapter_chicun;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_yanse_adapter_name = (TextView) itemView.findViewById(R.id.tv_yanse_adapter_name);
            recycler_yanse_adapter_chicun = (RecyclerView) itemView.findViewById(R.id.recycler_yanse_adapter_chicun);
            // Each holder gets its own horizontal layout manager once, when created.
            recycler_yanse_adapter_chicun.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
