/*
 * Lists product reviews, each with a reviewer avatar, a nickname, decoded text, a date and up to
 * five attached images. onBindViewHolder fills each row from a PingBean. The image strip gets its
 * own CommentImgsAdapter on a five-column grid, the text is URL-decoded through utf8ToString, and
 * the avatar is loaded by Picasso with a default drawable as fallback. Every text field is set on
 * both branches, so recycled rows never keep another review's values.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.PingBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so nothing shows until setDataList runs; after that it is the caller's own
     * list.
     */
    private List<PingBean> list = new ArrayList<PingBean>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;


    public CommentAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the default view type, so all rows share one type and the single layout inflated
        // below.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.layout_commodity_two_detail_adapter_ping, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        MyViewHolder holder = (MyViewHolder) holders;
        // A fresh image adapter on each bind keeps a recycled row from showing the previous
        // review's pictures.
        CommentImgsAdapter adapter = new CommentImgsAdapter(context);
        // The image strip is shown only when the list is non-null and non-empty; otherwise GONE
        // removes it from the layout.
        if(list.get(position).getCommentimg_list()!=null&&list.get(position).getCommentimg_list().size()>0){
            holder.comment_imgs.setVisibility(View.VISIBLE);
            // Five columns match CommentImgsAdapter's cap of five images, so all of them fit on
            // one grid row.
            holder.comment_imgs.setLayoutManager(new GridLayoutManager(context, 5));
            holder.comment_imgs.setAdapter(adapter);
            adapter.setDataList(list.get(position).getCommentimg_list());
        } else {
            holder.comment_imgs.setVisibility(View.GONE);
        }
        if( StringUtils.isNotEmpty(list.get(position).getNickname())){
            holder.commodity_two_detail_adapter_ping_name.setText(list.get(position).getNickname());
        } else {
            holder.commodity_two_detail_adapter_ping_name.setText("");
        }
        if( StringUtils.isNotEmpty(list.get(position).getComment_desc())){
            // comment_desc arrives URL-encoded and is decoded as UTF-8. For example, "a%20b+c"
            // becomes "a b c". A malformed % sequence is shown as it arrived.
            holder.commodity_two_detail_adapter_ping_content.setText(utf8ToString(list.get(position).getComment_desc()));
        } else {
            holder.commodity_two_detail_adapter_ping_content.setText("");
        }
        if( StringUtils.isNotEmpty(list.get(position).getHead_url())){
            Log.e("devtag","headphoto==========="+  list.get(position).getHead_url());
            Picasso.with(context).load(list.get(position).getHead_url()).into(holder.commodity_two_detail_adapter_ping_head);
            // If the view has no drawable right after the load is requested, the default head
            // image is set in its place.
            if(holder.commodity_two_detail_adapter_ping_head.getDrawable()==null){
                holder.commodity_two_detail_adapter_ping_head.setImageResource(R.drawable.head_photo_bg_detault);
            }
        } else {
            // Cancelling first stops an earlier load for this recycled view from replacing the
            // default image later.
            Picasso.with(context).cancelRequest(holder.commodity_two_detail_adapter_ping_head);
            holder.commodity_two_detail_adapter_ping_head.setImageResource(R.drawable.head_photo_bg_detault);
        }
        if( StringUtils.isNotEmpty(list.get(position).getCommentDate())){
            // The date string is shown exactly as it arrives, with no parsing or formatting.
            holder.commodity_two_detail_adapter_ping_time_and_rulor.setText(list.get(position).getCommentDate());
        } else {
            holder.commodity_two_detail_adapter_ping_time_and_rulor.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<PingBean> pingBeans) {
        // Stores the given list itself and redraws. Calling this with null makes getItemCount
        // throw NullPointerException.
        list = pingBeans;
        notifyDataSetChanged();
    }
    private class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView comment_imgs;
        TextView commodity_two_detail_adapter_ping_content;
        TextView commodity_two_detail_adapter_ping_time_and_rulor;
        TextView commodity_two_detail_adapter_ping_name;
        RoundImageView commodity_two_detail_adapter_ping_head;

        private MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            commodity_two_detail_adapter_ping_content=(TextView)itemView.findViewById(R.id.commodity_two_detail_adapter_ping_content);
            commodity_two_detail_adapter_ping_time_and_rulor=(TextView)itemView.findViewById(R.id.commodity_two_detail_adapter_ping_time_and_rulor);
            commodity_two_detail_adapter_ping_name=(TextView)itemView.findViewById(R.id.commodity_two_detail_adapter_ping_name);
            commodity_two_detail_adapter_ping_head=(RoundImageView) itemView.findViewById(R.id.commodity_two_detail_adapter_ping_head);
            comment_imgs = itemView.findViewById(R.id.comment_imgs);
        }
    }


    /**
     * Decodes a URL-encoded string as UTF-8. A malformed % sequence gives the input back as it is.
     * Returns null only if UTF-8 were unsupported, which the JVM always supports. A null input
     * throws NullPointerException.
     */
    public static String utf8ToString(String s) {
        String ret = null;
        try {
            ret = URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            ret = s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PingBean bean);
    }
}
