/*
 * Shows recent search terms, one per row. Each element's toString() is the row text, and each
 * row's root view is a TextView that is reused when scrolled.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.drasalin.surplus.R;

/**
 * 近期搜索的历史记录，每行一条搜索词
 */
public class SearchNearAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw List, so elements of any type are allowed. Only toString() is used on them.
     */
    private List list;

    public SearchNearAdapter(Context context, List list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's root must be a TextView, because the text is set on the root after a cast.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_near_adapter_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).toString());
        return convertView;
    }
}
