/*
 * Fills a ListView with profile rows, each with a photo, a name, a benefit label and intro text.
 * Rows are recycled through convertView, and a ViewHolder stored as the view's tag holds the
 * looked-up child views. setData replaces the backing list and redraws. An item listener can be
 * registered and is kept in a field.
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
import com.drasalin.surplus.bean.DaShiInfoBean;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DaShiInfoAdapter extends BaseAdapter{
    private Context context;
    private List<DaShiInfoBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public DaShiInfoAdapter(Context context) {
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
        // The row index is used as the id, so ids are unique only within the current list and
        // change when rows are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated and looked up only on first use. A recycled convertView gets its
        // holder back from the tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dashi_info, parent, false);
            holder.tvMasterName = (TextView) convertView.findViewById(R.id.tv_master_name);
            holder.imgMasterPic = (ImageView) convertView.findViewById(R.id.img_master_pic);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_master_content);
            holder.tvButton = (TextView) convertView.findViewById(R.id.tv_button);
            // AutoUtils.auto runs only for a newly inflated row, just before the holder is
            // attached as its tag.
            AutoUtils.auto(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DaShiInfoBean bean = list.get(position);
        // Empty fields clear the view, so a recycled row does not keep the previous entry's photo
        // or text.
        if(StringUtils.isNotEmpty(bean.getIntro_photo())){
            // Picasso loads the photo asynchronously. A new load into a reused ImageView replaces
            // any request still pending on it.
            Picasso.with(context).load(bean.getIntro_photo()).into(holder.imgMasterPic);
        } else {
            Picasso.with(context).cancelRequest(holder.imgMasterPic);
            holder.imgMasterPic.setImageDrawable(null);
        }
        if(StringUtils.isNotEmpty(bean.getReal_name())){
            holder.tvMasterName.setText(bean.getReal_name());
        } else {
            holder.tvMasterName.setText("");
        }
        if(StringUtils.isNotEmpty(bean.getBenefit())){
            holder.tvButton.setText(bean.getBenefit());
        } else {
            holder.tvButton.setText("");
        }
        if(StringUtils.isNotEmpty(bean.getIntro_content())){
            holder.tvContent.setText(bean.getIntro_content());
        } else {
            holder.tvContent.setText("");
        }
        return convertView;
    }

    /**
     * Keeps the caller's list object itself. It must not be null, since getCount and getView read
     * from it directly.
     */
    public void setData(List<DaShiInfoBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position, DaShiInfoBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the four child views of one row, so each recycled row holds its own holder.
     */
    class ViewHolder {
        TextView tvMasterName, tvContent,tvButton;
        ImageView imgMasterPic;
    }
}
