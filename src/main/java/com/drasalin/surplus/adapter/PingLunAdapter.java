/*
 * Shows a list of PingBean entries, each row with a nickname, decoded comment text, a round
 * avatar, a date and, when images exist, a five-column grid of images. getView reuses rows through
 * a ViewHolder tag and resets every field on each bind. When a value is empty it falls back to
 * empty text or the default avatar. Comment text passes through utf8ToString, which URL-decodes it
 * as UTF-8 before it is shown. Avatars are loaded through Picasso.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.PingBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class PingLunAdapter extends BaseAdapter {

    /**
     * Held as passed; rows read it by position on every getView call.
     */
    private List<PingBean> list;

    private Context context;

    public PingLunAdapter(List<PingBean> list, Context context){
        this.list=list;
        this.context=context;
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
        ViewHolder holder;
        if (convertView == null) {
            holder= new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_commodity_two_detail_adapter_ping, parent, false);
            holder.commodity_two_detail_adapter_ping_content = (TextView)convertView.findViewById(R.id.commodity_two_detail_adapter_ping_content);
            holder.commodity_two_detail_adapter_ping_time_and_rulor = (TextView)convertView.findViewById(R.id.commodity_two_detail_adapter_ping_time_and_rulor);
            holder.commodity_two_detail_adapter_ping_name = (TextView)convertView.findViewById(R.id.commodity_two_detail_adapter_ping_name);
            holder.commodity_two_detail_adapter_ping_head = (com.drasalin.surplus.view.RoundImageView)convertView.findViewById(R.id.commodity_two_detail_adapter_ping_head);
            holder.comment_imgs = (RecyclerView) convertView.findViewById(R.id.comment_imgs);
            convertView.setTag(holder);
            // Applied only to newly inflated rows, so a recycled view is not adjusted a second
            // time.
            AutoUtils.auto(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        // A new CommentImgsAdapter is built on every bind, so the grid never keeps the image list
        // of the row this view showed before.
        CommentImgsAdapter adapter = new CommentImgsAdapter(context);
        if(list.get(position).getCommentimg_list()!=null&&list.get(position).getCommentimg_list().size()>0){
            holder.comment_imgs.setVisibility(View.VISIBLE);
            // The layout manager and adapter are set before the data, so the grid has both when
            // setDataList fills it; the layout manager places five images per row.
            holder.comment_imgs.setLayoutManager(new GridLayoutManager(context, 5));
            holder.comment_imgs.setAdapter(adapter);
            adapter.setDataList(list.get(position).getCommentimg_list());
        }else {
            // Rows with a null or empty image list hide the grid entirely, so it takes no space.
            holder.comment_imgs.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(list.get(position).getNickname())) {
            holder.commodity_two_detail_adapter_ping_name.setText(list.get(position).getNickname());
        } else {
            holder.commodity_two_detail_adapter_ping_name.setText("");
        }
        if (StringUtils.isNotEmpty(list.get(position).getComment_desc())) {
            // Logs the raw, still-encoded description at error level under the tag "devlog" on
            // every bind.
            Log.e("devlog","list.get(position).getComment_desc()==========="+list.get(position).getComment_desc());
            // The text is stored URL-encoded; for example, "a%2Cb+c" is shown as "a,b c".
            holder.commodity_two_detail_adapter_ping_content.setText(utf8ToString(list.get(position).getComment_desc()));
        } else {
            holder.commodity_two_detail_adapter_ping_content.setText("");
        }
        if (StringUtils.isNotEmpty(list.get(position).getHead_url())) {
                Log.e("devlog","getHead_url========"+ list.get(position).getHead_url());
                // Picasso loads asynchronously, so if the view has no drawable right after the
                // request is made, the default head image is set to keep the avatar from staying
                // blank while the load runs.
                Picasso.with(context).load(list.get(position).getHead_url()).into(holder.commodity_two_detail_adapter_ping_head);
                if (holder.commodity_two_detail_adapter_ping_head.getDrawable() == null) {
                    holder.commodity_two_detail_adapter_ping_head.setImageResource(R.drawable.head_photo_bg_detault);
                }

        } else {
            // Cancelling keeps an avatar load still pending from this view's previous row from
            // replacing the default image.
            Picasso.with(context).cancelRequest(holder.commodity_two_detail_adapter_ping_head);
            holder.commodity_two_detail_adapter_ping_head.setImageResource(R.drawable.head_photo_bg_detault);
        }
        // The date string is shown as given, with no parsing or formatting.
        if (StringUtils.isNotEmpty(list.get(position).getCommentDate())) {
            holder.commodity_two_detail_adapter_ping_time_and_rulor.setText(list.get(position).getCommentDate());
        } else {
            holder.commodity_two_detail_adapter_ping_time_and_rulor.setText("");
        }
        return convertView;
    }
    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    class ViewHolder{
        TextView  commodity_two_detail_adapter_ping_content,commodity_two_detail_adapter_ping_time_and_rulor,commodity_two_detail_adapter_ping_name;
        com.drasalin.surplus.view.RoundImageView commodity_two_detail_adapter_ping_head;
        RecyclerView comment_imgs;
    }
    /**
     * Decodes %-escapes as UTF-8 and turns '+' into a space. A malformed escape gives the input
     * back as it is. The null return follows only UnsupportedEncodingException, which
     * UTF-8, a charset every Java platform must support, does not raise.
     */
    public static String utf8ToString(String url) {
        String str = null;
        try {
            str = URLDecoder.decode(url, "UTF-8");
        } catch (IllegalArgumentException e1) {
            str = url;
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return str;
    }
}
