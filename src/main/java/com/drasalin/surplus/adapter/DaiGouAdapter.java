/*
 * Renders a list of DaiGouBean.DataBean rows in a RecyclerView. Each row shows two images loaded
 * with Picasso, an English title, a category title and a flow layout of tag TextViews built from
 * the row's goods categories. setData swaps in a new list and triggers a full rebind.
 * onBindViewHolder rebuilds the tags on every bind and gives each tag a click that opens
 * DaiGouCommodityActivity with the row's name, seqid and the tapped tag's index.
 */
package com.drasalin.surplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.DaiGouCommodityActivity;
import com.drasalin.surplus.bean.DaiGouBean;
import com.drasalin.surplus.view.ZFlowLayout;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DaiGouAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the name of the tag being built; each loop iteration overwrites it, so after a bind it
     * holds the last tag's name of the last bound row.
     */
    private String category_name;

    public DaiGouAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Starts empty so getItemCount returns 0 until setData is called; setData replaces this
     * reference rather than filling it.
     */
    private List<DaiGouBean.DataBean> list = new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DaiGouHolder(layoutInflater.inflate
                (R.layout.daigou_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DaiGouHolder holders=(DaiGouHolder)holder;
        // A single params object is created per bind and shared by every tag added below; the
        // margins are raw pixels, 20 left and right, 10 top and bottom.
        ViewGroup.MarginLayoutParams mMarginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mMarginLayoutParams.setMargins(20, 10, 20, 10);
        Picasso.with(context).load(list.get(position).getCategory_logo()).into(holders.iv_title_icon);
        Picasso.with(context).load(list.get(position).getCategory_pc_logo()).into(holders.iv_bg);
        // The English title is only written when it is non-null and non-empty; otherwise the
        // TextView is left as it is.
        if (list.get(position).getEnglish_name()!=null&& !list.get(position).getEnglish_name().equals("")){
            holders.tv_title_english.setText(list.get(position).getEnglish_name());
        }
        // Calls equals on the name directly, so this needs getCategory_name to be non-null for
        // every row.
        if (!list.get(position).getCategory_name().equals("")){
            holders.tv_title.setText(list.get(position).getCategory_name());
        }
        // Clears the tags left from an earlier bind of a recycled holder, also for a row without
        // tags of its own.
        holders.zf_low.removeAllViews();
        // Rows with a null or empty category list get no tags, and the cleared flow layout stays
        // empty.
        if (list.get(position).getGoodsCategory()!=null&&list.get(position).getGoodsCategory().size()>0){
            for (int i = 0; i < list.get(position).getGoodsCategory().size(); i++) {
                category_name = list.get(position).getGoodsCategory().get(i).getCategory_name();
                TextView tv = new TextView(context);
                // Copies the loop index into a final local so the anonymous listener can capture
                // it; the same index is also stored as the view's tag.
                final int finalI = i;
                tv.setTag(finalI);
                tv.setTextSize(12);
                tv.setText(category_name);
                tv.setPadding(24, 11, 24, 11);
                tv.setTextColor(Color.BLACK);
                tv.setBackgroundResource(R.drawable.bt_shape_gray_light);
                holders.zf_low.addView(tv, mMarginLayoutParams);
                    // A tap sends the row's category name, its seqid turned into a String by
                    // concatenation, and the tag index; for example, tapping the third tag sends
                    // refresh_secord 2.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onClick(View v) {
                            Intent intent = new Intent(context, DaiGouCommodityActivity.class);
                            intent.putExtra("name",list.get(position).getCategory_name());
                            intent.putExtra("uplevel",list.get(position).getSeqid()+"");
                            intent.putExtra("refresh_secord", finalI);
                            context.startActivity(intent);
                        }
                    });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Keeps the caller's list by reference and redraws all rows; later changes to that list only
     * appear after another notify.
     */
    public void setData(List<DaiGouBean.DataBean> lists){
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflated item; AutoUtils.auto runs before the lookups so it
     * applies to the whole item view.
     */
    class DaiGouHolder extends RecyclerView.ViewHolder{

         AutoRelativeLayout daigou_rv;
         TextView tv_title;
         ImageView iv_bg;
         TextView tv_title_english;
         ImageView iv_title_icon;
         ZFlowLayout zf_low;


        public DaiGouHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_bg= itemView.findViewById(R.id.iv_bg);
            tv_title_english= itemView.findViewById(R.id.tv_title_english);
            iv_title_icon= itemView.findViewById(R.id.iv_title_icon);
            zf_low= itemView.findViewById(R.id.zf_low);
            daigou_rv= itemView.findViewById(R.id.daigou_rv);

        }
    }
}
