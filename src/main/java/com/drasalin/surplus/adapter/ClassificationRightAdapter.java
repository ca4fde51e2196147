/*
 * Renders each ClassificationRightBean as a section with a category title, a grid of its items and
 * an optional "find more" control, and routes taps to one OnRightItemClickListener. getView takes
 * the title from the bean's left category and builds a new ClassificationRightGridViewAdapter over
 * the bean's item list for the grid. It then shows or hides the control from is_dg. Grid taps
 * report both the section index and the cell index inside the grid; control taps report only the
 * section index.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.ClassificationRightBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.NotScrollGridView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassificationRightAdapter extends BaseAdapter {

    private List<ClassificationRightBean> list = new ArrayList<ClassificationRightBean>();
    private Context context;
    private OnRightItemClickListener listener;
    /**
     * Holds the grid adapter built by the latest getView call; each bind replaces it with a new
     * one.
     */
    private ClassificationRightGridViewAdapter adapter;

    public ClassificationRightAdapter(Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates the row and looks up its views once per new row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_classifition_adapter_right_item, parent, false);
            holder.classification_adapter_right_item_gridview = convertView.findViewById(R.id.classification_adapter_right_item_gridview);
            holder.classification_adapter_right_item_name = (TextView) convertView.findViewById(R.id.classification_adapter_right_item_name);
            holder.classifition_adpater_right_item_find_more=(TextView)convertView.findViewById(R.id.classifition_adpater_right_item_find_more);
            holder.rv_parent = (AutoRelativeLayout) convertView.findViewById(R.id.rv_parent);
            AutoUtils.auto(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty category name leaves the title text unchanged.
        if (StringUtils.isNotEmpty(list.get(position).getLeftBean().getCategory_name())) {
            holder.classification_adapter_right_item_name.setText(list.get(position).getLeftBean().getCategory_name());
        }



        // A new grid adapter is built on every bind, so a recycled row's grid always shows this
        // section's items rather than the previous section's.
        adapter = new ClassificationRightGridViewAdapter(context, list.get(position).getItemList());
        holder.classification_adapter_right_item_gridview.setAdapter(adapter);
        // The control is hidden when is_dg is 1 or 2 and shown for any other value, such as 0.
        if(list.get(position).getLeftBean().getIs_dg()==1||list.get(position).getLeftBean().getIs_dg()==2){
            holder.classifition_adpater_right_item_find_more.setVisibility(View.GONE);
        } else {
            holder.classifition_adpater_right_item_find_more.setVisibility(View.VISIBLE);
        }

        holder.classification_adapter_right_item_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                 if(listener!=null){
                     listener.onItemClick(position,position2,list.get(position));
                 }
            }
        });

        holder.classifition_adpater_right_item_find_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the section index and its bean; the call is skipped when no
                // listener is set.
                if(listener!=null){
                    listener.onClick(position,list.get(position));
                }
            }
        });

        return convertView;
    }


    /**
     * Keeps the passed list itself, not a copy, and redraws every row. A null list makes getCount
     * throw NullPointerException.
     */
    public void setData(List<ClassificationRightBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void setOnRightItemClickListener(OnRightItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRightItemClickListener {
        void onItemClick(int position, int position2, ClassificationRightBean bean);
        void onClick(int position, ClassificationRightBean bean);
    }


    class ViewHolder {
        TextView classification_adapter_right_item_name;
        NotScrollGridView classification_adapter_right_item_gridview;
        TextView classifition_adpater_right_item_find_more;
        AutoRelativeLayout rv_parent;
    }

}
