/*
 * Shows a list of category names in which exactly one row, at selectPosition, is drawn red with
 * its underline visible, and all other rows are black with no line. Tapping a name moves the
 * selection, redraws every row and then passes the tapped category to the registered listener.
 * refreshViewByPosition moves the selection from outside without calling the listener. setDataList
 * swaps in the backing list.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityCategrayAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CategoryBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted before
     * any tap. It is not checked against the list size.
     */
    private int selectPosition = 0;

    public CommodityCategrayAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_commodity_categray_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holders = (MyViewHolder) holder;
        // Both branches set the color and the line visibility, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (selectPosition == position) {
            holders.commodity_categray_adapter_item_name.setTextColor(context.getResources().getColor(R.color.red));
            holders.commodity_categray_adapter_item_line.setVisibility(View.VISIBLE);
        } else {
            holders.commodity_categray_adapter_item_name.setTextColor(context.getResources().getColor(R.color.black));
            holders.commodity_categray_adapter_item_line.setVisibility(View.GONE);
        }
        // An empty name clears the text, so a recycled row does not keep its previous text.
        if (StringUtils.isNotEmpty(list.get(position).getCategory_name())) {
            holders.commodity_categray_adapter_item_name.setText(list.get(position).getCategory_name());
        } else {
            holders.commodity_categray_adapter_item_name.setText("");
        }
        holders.commodity_categray_adapter_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored first and notifyDataSetChanged rebinds every row, so the
                // row that was highlighted before goes back to black. The listener runs after
                // that, with the position captured when this row was bound.
                selectPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView commodity_categray_adapter_item_name;
        View commodity_categray_adapter_item_line;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            commodity_categray_adapter_item_name = (TextView) itemView.findViewById(R.id.commodity_categray_adapter_item_name);
            commodity_categray_adapter_item_line = (View) itemView.findViewById(R.id.commodity_categray_adapter_item_line);
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null stops the
     * callbacks.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, CategoryBean categoryBean);
    }

    /**
     * The adapter keeps the caller's list object, not a copy. It must not be null, because
     * getItemCount calls size() on it.
     */
    public void setDataList(List<CategoryBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }
    /**
     * Sets the highlighted row programmatically, for example to match a selection made elsewhere.
     * OnItemClickListener is not called.
     */
    public void refreshViewByPosition(int position){
        this.selectPosition=position;
        notifyDataSetChanged();
    }
}
