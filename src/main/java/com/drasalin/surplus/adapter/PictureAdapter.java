/*
 * Lists product detail images, one per row. Each row's root view is itself the ImageView that
 * Picasso loads img_url into. Rows are recycled through convertView, and item ids are positions.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.DetailImageBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 商品详情图片列表，每行一张 img_url
 */
public class PictureAdapter extends BaseAdapter {

    private Context context;
    private List<DetailImageBean> list;

    public PictureAdapter(Context context, List<DetailImageBean> list) {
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
        // Only new rows are inflated. A recycled row comes back as the same ImageView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_picture_adapter_item, parent, false);
        }
        // If img_url is empty, no load is started and the row is returned as it is.
        if (StringUtils.isNotEmpty(list.get(position).getImg_url())) {
            // The cast requires the item layout's root to be an ImageView.
            Picasso.with(context).load(list.get(position).getImg_url()).into((ImageView) convertView);
        }
        return convertView;
    }
}
