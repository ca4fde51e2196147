/*
 * Shows InformationBean.DataBean entries as rows with content text, creation time, read count and
 * a title image loaded by Picasso. setData swaps in the caller's list and redraws.
 * setOnClickDeleterListener registers a callback that receives only the clicked position.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.InformationBean;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<InformationBean.DataBean> list = new ArrayList<>();
    private OnItemClickListener listener;
    public InformationAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InformationHolder holder = new InformationHolder(layoutInflater.inflate(R.layout.information_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InformationHolder holders = (InformationHolder) holder;
        // Registered on each bind so the captured position matches the row now shown; with no
        // listener set, clicks do nothing.
        holders.rv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
        // getContents and getCreate_time must not be null, because equals is called on them. An
        // empty value leaves whatever text the reused view already shows.
        if (!list.get(position).getContents().equals("")){
            holders.tv_information_content.setText(list.get(position).getContents());
        }
        if (!list.get(position).getCreate_time().equals("")){
            holders.tv_information_time.setText(list.get(position).getCreate_time());
        }
        // A count of 35 gives "35 阅读"; zero takes the else branch and gives "0 阅读".
        if (list.get(position).getSumread()!=0){
            holders.tv_information_read_num.setText(list.get(position).getSumread()+" 阅读");
        }else {
            holders.tv_information_read_num.setText("0"+" 阅读");
        }
        if (!list.get(position).getTitle_img().equals("")){
            Picasso.with(context).load(list.get(position).getTitle_img()).into(holders.iv_information_pic);
            // The drawable is checked right after the load is started, so dialog_bg is set only if
            // the view has nothing at that moment; the Picasso load can still replace it later.
            if (holders.iv_information_pic.getDrawable()==null){
                holders.iv_information_pic.setImageResource(R.drawable.dialog_bg);
            }
        }else {
            // An empty title_img shows dialog_bg directly, with no Picasso request.
            holders.iv_information_pic.setImageResource(R.drawable.dialog_bg);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class InformationHolder extends RecyclerView.ViewHolder{
        ImageView iv_information_pic;
        TextView tv_information_content,tv_information_read_num,tv_information_time;
        AutoRelativeLayout rv_item;
        public InformationHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            iv_information_pic =(ImageView)itemView.findViewById(R.id.iv_information_pic);
            tv_information_content=(TextView)itemView.findViewById(R.id.tv_information_content);
            tv_information_read_num=(TextView)itemView.findViewById(R.id.tv_information_read_num);
            tv_information_time=(TextView)itemView.findViewById(R.id.tv_information_time);
            rv_item=(AutoRelativeLayout)itemView.findViewById(R.id.rv_item);
        }
    }
    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and redraws all rows; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void setData(List<InformationBean.DataBean> lists){
        list = lists;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener{
        void onItemClick(int postion);
    }
}
