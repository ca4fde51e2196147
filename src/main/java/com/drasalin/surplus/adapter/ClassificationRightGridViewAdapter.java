/*
 * Shows one GridView cell per CategoryBean, with the logo loaded through Picasso and the name as
 * text. Cells are reused through a ViewHolder kept in the view's tag. Item ids are just positions.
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
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 分类右侧某一类下的子分类格子：图标和名字，点击由 GridView 的 OnItemClickListener 处理
 */
public class ClassificationRightGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as given, so getCount and getView read the caller's list directly.
     */
    private List<CategoryBean> list;

    public ClassificationRightGridViewAdapter(Context context, List<CategoryBean> list) {
        this.context = context;
        this.list = list;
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
        // The id is the index, so it is not stable if the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its views are looked up only once. A recycled cell returns
        // its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_classification_right_gridview_item, parent, false);
            holder.iv_classification_right_grid_item_pic = (ImageView) convertView.findViewById(R.id.iv_classification_right_grid_item_pic);
            holder.tv_classification_right_grid_item_name = (TextView) convertView.findViewById(R.id.tv_classification_right_grid_item_name);
            // Runs only on freshly inflated cells. Recycled ones already went through it.
            AutoUtils.auto(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty logo cancels any pending Picasso load on the reused ImageView and clears it.
        // Otherwise an image meant for an earlier row could still arrive in this cell.
        if (StringUtils.isNotEmpty(list.get(position).getCategory_logo())) {
            Picasso.with(context).load(list.get(position).getCategory_logo()).into(holder.iv_classification_right_grid_item_pic);
        } else {
            Picasso.with(context).cancelRequest(holder.iv_classification_right_grid_item_pic);
            holder.iv_classification_right_grid_item_pic.setImageDrawable(null);
        }
        holder.tv_classification_right_grid_item_name.setText(list.get(position).getCategory_name());
        return convertView;
    }

    /**
     * Holds the cell's two child views so getView skips findViewById on reuse.
     */
    class ViewHolder {
        ImageView iv_classification_right_grid_item_pic;
        TextView tv_classification_right_grid_item_name;
    }
}
