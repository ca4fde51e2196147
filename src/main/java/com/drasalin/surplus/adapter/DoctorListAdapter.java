/*
 * Lists doctors with a name and a round avatar loaded with Picasso. setDataList replaces the list
 * and redraws all rows. A tap on a row's info area calls notifyDataSetChanged and then passes the
 * row's position and DoctorInfoBean to the registered listener.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.DoctorInfoBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private  OnItemClickListener listener;

    public DoctorListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private List<DoctorInfoBean> list = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_doctor_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        DoctorInfoBean bean = list.get(position);
        // An empty name is written as "" rather than skipped, so a recycled holder never shows the
        // previous doctor's name.
        if (StringUtils.isNotEmpty(bean.getUser_name())) {
            holder.tvDoctorName.setText(bean.getUser_name());
        } else {
            holder.tvDoctorName.setText("");
        }

        // Without a URL the default drawable is loaded, which also replaces the avatar left by an
        // earlier bind of the holder.
        if (StringUtils.isNotEmpty(bean.getHead_url())) {
            Picasso.with(context).load(bean.getHead_url()).into(holder.roundHeadView);
        } else {
            Picasso.with(context).load(R.drawable.head_photo_bg_detault).into(holder.roundHeadView);
        }

        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter keeps no selection state, so this rebind redraws the same content
                // before the listener is called.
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

    /**
     * Holds a single listener; a later call replaces it.
     */
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setDataList(List<DoctorInfoBean> list1) {
        this.list = list1;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped view, its position and that position's bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, DoctorInfoBean model);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        RoundImageView roundHeadView;
        TextView tvDoctorName;
        LinearLayout llInfo;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            roundHeadView = (RoundImageView) itemView.findViewById(R.id.round_view_head_pic);
            tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            llInfo = (LinearLayout) itemView.findViewById(R.id.ll_doctor_info);
        }
    }

}
