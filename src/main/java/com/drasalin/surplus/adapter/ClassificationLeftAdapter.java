/*
 * Shows a vertical list of categories in which at most one row, tracked by index, is drawn as
 * selected, and reports taps to a listener. setData swaps in the category list and getView
 * inflates or recycles a row. getView then paints the row as selected or plain from selectPosition
 * and hides rows that match the classify/is_dg rule. A tap or a call to refresh moves
 * selectPosition and calls notifyDataSetChanged, so every visible row is repainted and only the
 * new index keeps the selected look.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassificationLeftAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until setData runs; setData then replaces it with the
     * caller's own list object.
     */
    private List<CategoryBean> list = new ArrayList<CategoryBean>();
    private Context context;
    private OnLeftItemClickListener listener;
    /**
     * Index of the highlighted row, so the first row is highlighted until a tap or refresh changes
     * it. There is no range check, so an index past the end highlights nothing.
     */
    private int selectPosition = 0;


    public ClassificationLeftAdapter(Context context){
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(final int  position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        // Only a fresh row inflates the layout and looks up its three views; a recycled row gets
        // them back from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_classifition_adapter_left_item, parent, false);
            holder.classifition_adapter_left_item_super=(RelativeLayout)convertView.findViewById(R.id.classifition_adapter_left_item_super);
            holder.classifition_adapter_left_item_name= convertView.findViewById(R.id.classifition_adapter_left_item_name);
            holder.classifition_adapter_left_item_right_line= convertView.findViewById(R.id.classifition_adapter_left_item_right_line);
            AutoUtils.auto(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The selected row gets red text, a white_gray background and no right divider; every
        // other row gets black on white with the divider shown. Both branches set all three
        // values, so a recycled row never keeps the other state.
        if (selectPosition == position) {
            holder.classifition_adapter_left_item_name.setTextColor(context.getResources().getColor(R.color.red));
            holder.classifition_adapter_left_item_super.setBackgroundColor(context.getResources().getColor(R.color.white_gray));
            holder.classifition_adapter_left_item_right_line.setVisibility(View.GONE);
        } else {
            holder.classifition_adapter_left_item_name.setTextColor(context.getResources().getColor(R.color.black));
            holder.classifition_adapter_left_item_super.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.classifition_adapter_left_item_right_line.setVisibility(View.VISIBLE);
        }

        // An empty name leaves the TextView's current text as it is.
        if (StringUtils.isNotEmpty(list.get(position).getCategory_name())) {
            holder.classifition_adapter_left_item_name.setText(list.get(position).getCategory_name());
        }

        // A row is hidden only when classify is 1 and is_dg is 0; any other pair shows it. For
        // example, classify 1 with is_dg 2 stays visible.
        if(list.get(position).getClassify()==1&&list.get(position).getIs_dg()==0){
            holder.classifition_adapter_left_item_super.setVisibility(View.GONE);
        } else {
            holder.classifition_adapter_left_item_super.setVisibility(View.VISIBLE);
        }

        holder.classifition_adapter_left_item_super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, so the tap reports the
                // row this listener was attached to. The repaint is requested before the listener
                // is called.
                selectPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        return convertView;
    }


    public void setData(List<CategoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void setOnLeftItemClickListener(OnLeftItemClickListener listener) {
        this.listener = listener;
    }


    class ViewHolder {
        RelativeLayout classifition_adapter_left_item_super;
        TextView classifition_adapter_left_item_name;
        View classifition_adapter_left_item_right_line;
    }


    public interface OnLeftItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Lets outside code move the highlight without a tap and without calling the listener.
     */
    public void refresh(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
