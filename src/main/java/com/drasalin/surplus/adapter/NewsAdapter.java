package com.drasalin.surplus.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.NewsActivity;
import com.drasalin.surplus.bean.PushNewsBean;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists pushed news items for NewsActivity. Row taps and deletes go straight to that activity's
 * methods, not through the listener field.
 */
public class NewsAdapter extends RecyclerView.Adapter {
    private LayoutInflater layoutInflater;
    private NewsActivity context;
    private List<PushNewsBean> list = new ArrayList<>();
    private int dataState;
    private OnItemClickListener listener;

    public NewsAdapter(NewsActivity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_news_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holders = (MyViewHolder) holder;
        if (StringUtils.isNotEmpty(list.get(position).getMessage_title())) {
            holders.news_adapter_item_name.setText(list.get(position).getMessage_title());
        }
        if (StringUtils.isNotEmpty(list.get(position).getPublish_date())) {
            holders.news_adapter_item_time.setText(list.get(position).getPublish_date());
        }
        if (StringUtils.isNotEmpty(list.get(position).getMessage_content())) {
            holders.news_adapter_item_content.setText(list.get(position).getMessage_content());
        }
        // With no picture URL a gray placeholder is set, so a reused row does not keep the
        // previous item's image.
        if (!TextUtils.isEmpty(list.get(position).getMessage_pic())) {
            Picasso.with(context)
                    .load(list.get(position).getMessage_pic())
                    .into(holders.news_adapter_item_pic);
        } else {
            holders.news_adapter_item_pic.setImageResource(R.drawable.bt_shape_gray);
        }
        // The delete button shows only when a non-empty "seqid" is stored in shared preferences.
        // Otherwise it is GONE.
        if (StringUtils.isNotEmpty(SharedPreferenceUtils.getFromSharedPreference(context, "seqid"))) {
            holders.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holders.tvDelete.setVisibility(View.GONE);
        }
        holders.rlLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.setSingleNewsReaded(list.get(position).getSeqid(), position);
            }
        });
        // msg_state 1 hides the unread marker. Any other value shows it.
        final int isRead = list.get(position).getMsg_state();
        if (isRead == 1) {
            holders.ivUnRead.setVisibility(View.GONE);
        } else {
            holders.ivUnRead.setVisibility(View.VISIBLE);
        }
        holders.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is refused with a toast only when msg_state is exactly 0. Any other
                // state, not only 1, lets the delete go through.
                if (isRead == 0) {
                    ToastUtils.showToastShort(context, "此消息为未读，无法删除");
                } else {
                    context.deletePushNews(list.get(position).getSeqid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference, not a copy, then rebinds every row. Later changes to
     * that list appear on the next bind.
     */
    public void setDataList(List<PushNewsBean> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView news_adapter_item_name, news_adapter_item_time, news_adapter_item_content, tvDelete;
        ImageView news_adapter_item_pic, ivUnRead;
        TextView tvTop;
        RelativeLayout rlLay;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            news_adapter_item_pic = (ImageView) itemView.findViewById(R.id.news_adapter_item_pic);
            news_adapter_item_name = (TextView) itemView.findViewById(R.id.news_adapter_item_name);
            news_adapter_item_time = (TextView) itemView.findViewById(R.id.news_adapter_item_time);
            news_adapter_item_content = (TextView) itemView.findViewById(R.id.news_adapter_item_content);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            ivUnRead = (ImageView) itemView.findViewById(R.id.iv_news_unread);
            rlLay = (RelativeLayout) itemView.findViewById(R.id.rl_lay);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int id, PushNewsBean bean);
    }
}
