/*
 * Builds a product detail page as a RecyclerView of up to three kinds of section, chosen by each
 * CommodityTwoDetailBean's type. Type 0 is the header with name, prices, sales count and logistics
 * note. Type 1 is a comment list. Type 2 is an HTML description shown in a WebView. Taps on the
 * parameter row and on "see all comments" reach one listener, with a type code that says which was
 * tapped. The last bound WebView holder is kept in a field so that page-load callbacks can resize
 * its images and onDestroy can release it.
 */
package com.drasalin.surplus.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.bean.CommodityTwoDetailBean;
import com.drasalin.surplus.util.HtmlFormat;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.NotScrollListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityTwoDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CommodityTwoDetailBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * The most recently bound type-2 holder. Each bind of a type-2 row overwrites it, and imgReset
     * and onDestroy act only on the WebView it holds.
     */
    private MyViewThreeHolder holder2;
    /**
     * The raw HTML description of the last bound type-2 row. It is kept in a field but read only
     * during that bind.
     */
    private String newContent;
    private String url = "";

    public CommodityTwoDetailAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the header layout and type 1 the comment layout. Any other type value,
        // including 2, gets the WebView layout.
        return viewType == 0 ? new MyViewOneHolder(layoutInflater.inflate(R.layout.layout_commodity_two_detail_adpter_one, parent, false)) :
                (viewType == 1 ? new MyViewTwoHolder(layoutInflater.inflate(R.layout.layout_commodity_two_detail_adapter_two, parent, false)) :
                        new MyViewThreeHolder(layoutInflater.inflate(R.layout.layout_commodity_two_detail_adapter_three, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The switch uses the same type value as onCreateViewHolder, so each cast below matches
        // the holder created for that type.
        switch (getItemViewType(position)) {
            case 0:
                final MyViewOneHolder holder0 = (MyViewOneHolder) holder;
                StringUtils.setText(context, holder0.commodity_two_detail_adapter_one_selected_parms_r);
                if (StringUtils.isNotEmpty(list.get(position).getOne().getGoods_name())) {
                    holder0.commodity_two_detail_adapter_one_name.setText(list.get(position).getOne().getGoods_name());
                }

                // A null or empty price skips this branch; otherwise it depends on
                // is_discount == 1. wx_fee is shown struck through as the old
                // price.
                if (!TextUtils.isEmpty(list.get(position).getOne().getOriginal_price()) && list.get(position).getOne().getIs_discount()==1) {
                    // Discounted case. wx_fee is shown struck through, and the current price is
                    // original_price reduced by member_discount percent. Example: wx_fee "1200"
                    // shows 12.00. With member_discount 20 and original_price "1000", the price is
                    // (100 − 20) / 100 × 1000 / 100 = 8.00.
                    holder0.commodity_two_detail_adapter_one_old_price.setText(String.format("%.2f", (Double.parseDouble(list.get(position).getOne().getWx_fee()) / 100)));//wx_fee,爽果价
                    holder0.commodity_two_detail_adapter_one_old_price.setPaintFlags(holder0.commodity_two_detail_adapter_one_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置字体待有中间线
                    holder0.commodity_two_detail_adapter_one_price.setText(String.format("%.2f", (100.0 - list.get(position).getOne().getMember_discount()) / 100.0 * Double.parseDouble(list.get(position).getOne().getOriginal_price()) / 100.0));//original_price原价*折扣
                } else if (list.get(position).getOne().getIs_discount()==0) {
                    // Undiscounted case. The price is original_price divided by 100 with no
                    // percentage applied, so "1000" shows 10.00, beside the struck-through wx_fee.
                    holder0.commodity_two_detail_adapter_one_old_price.setText(String.format("%.2f", (Double.parseDouble(list.get(position).getOne().getWx_fee()) / 100)));//wx_fee,爽果价
                    holder0.commodity_two_detail_adapter_one_old_price.setPaintFlags(holder0.commodity_two_detail_adapter_one_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置字体待有中间线
                    holder0.commodity_two_detail_adapter_one_price.setText(String.format("%.2f", (Double.parseDouble(list.get(position).getOne().getOriginal_price()) / 100)));//original_price原价
                }
                if (StringUtils.isNotEmpty(list.get(position).getOne().getSale_count()+"")) {
                    holder0.commodity_two_detail_adapter_one_sum.setText("已分销：" + list.get(position).getOne().getSale_count());

                }

                // Type code 2 tells the listener that the parameter-selection row was tapped.
                holder0.commodity_two_detail_adapter_one_parms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 2, position, list.get(position));
                        }
                    }
                });

                // The note is hidden when empty, so a recycled header does not show the note of
                // another product.
                if(!TextUtils.isEmpty(list.get(position).getOne().getLogis_desc())){
                    holder0.tv_logis_desc.setText(list.get(position).getOne().getLogis_desc());
                    holder0.tv_logis_desc.setVisibility(View.VISIBLE);
                }else {
                    holder0.tv_logis_desc.setVisibility(View.GONE);
                }
                break;
            case 1:
                MyViewTwoHolder holder1 = (MyViewTwoHolder) holder;
                // A new PingLunAdapter is built on every bind from this row's comment beans.
                // NotScrollListView is used so the nested list can sit inside the scrolling
                // RecyclerView.
                PingLunAdapter adapter = new PingLunAdapter(list.get(position).getTwo().getPingBeanList(), context);
                holder1.commodity_two_detail_adapter_two_listview.setAdapter(adapter);
                // The comment count is read from getOne(), so a type-1 bean must also carry header
                // data, or this call fails.
                holder1.commodity_two_detail_adapter_two_ping_sum.setText("评论（" + list.get(position).getOne().getComment_count() + "）");
                holder1.commodity_two_detail_adapter_two_title_name.setText(list.get(position).getName());
                holder1.commodity_two_detail_adapter_two_watch_all_ping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Type code 0 tells the listener that "see all comments" was tapped.
                            listener.onItemClick(v, 0, position, list.get(position));
                        }
                    }
                });
                break;
            case 2:
                // This assignment is what makes imgReset and onDestroy act on this row's WebView.
                holder2 = (MyViewThreeHolder) holder;
                new PictureAdapter(context, list.get(position).getThree().getThreeList());
                holder2.commodity_two_detail_adapter_three_title_name.setText(list.get(position).getName());
                // The description also comes from getOne(), so type-2 beans need header data as
                // well.
                newContent=list.get(position).getOne().getGoods_desc();
                String urll="http://www.shop.example/disshop_sys/\n";
                HtmlFormat htmlFormat = new HtmlFormat();
                // Loading with a base URL lets relative image and link paths in the description
                // resolve against that address. The MIME type and encoding are passed explicitly,
                // and no history URL is given.
                holder2.richEditor.loadDataWithBaseURL(urll, htmlFormat.getHtmlData(newContent),
                        "text/html", "utf-8",null);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean's own type picks the section. The type is read again here each time the view
        // type is needed, so changing a bean's type requires a notify call.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewTwoHolder extends RecyclerView.ViewHolder {
        NotScrollListView commodity_two_detail_adapter_two_listview;
        TextView commodity_two_detail_adapter_two_title_name;
        TextView commodity_two_detail_adapter_two_ping_sum;
        TextView commodity_two_detail_adapter_two_watch_all_ping;

        private MyViewTwoHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            commodity_two_detail_adapter_two_title_name = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_two_title_name);
            commodity_two_detail_adapter_two_ping_sum = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_two_ping_sum);
            commodity_two_detail_adapter_two_watch_all_ping = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_two_watch_all_ping);
            commodity_two_detail_adapter_two_listview = (NotScrollListView) itemView.findViewById(R.id.commodity_two_detail_adapter_two_listview);

        }
    }

    private class MyViewThreeHolder extends RecyclerView.ViewHolder {
        TextView commodity_two_detail_adapter_three_title_name;
        WebView richEditor;

        private MyViewThreeHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            commodity_two_detail_adapter_three_title_name = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_three_title_name);
            richEditor = (WebView) itemView.findViewById(R.id.editor);
            // JavaScript must be enabled here, or the javascript: URL that imgReset loads after
            // each page finishes will not run.
            richEditor.getSettings().setJavaScriptEnabled(true);
            richEditor.setWebViewClient(new MyWebViewClient());

        }
    }

    private class MyViewOneHolder extends RecyclerView.ViewHolder {
        TextView commodity_two_detail_adapter_one_name;
        TextView commodity_two_detail_adapter_one_price;
        TextView commodity_two_detail_adapter_one_old_price;
        TextView commodity_two_detail_adapter_one_sum;
        TextView commodity_two_detail_adapter_one_selected_parms_r;
        RelativeLayout commodity_two_detail_adapter_one_parms;
        TextView tv_logis_desc;

        private MyViewOneHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            commodity_two_detail_adapter_one_parms = (RelativeLayout) itemView.findViewById(R.id.commodity_two_detail_adapter_one_parms);
            commodity_two_detail_adapter_one_name = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_one_name);
            commodity_two_detail_adapter_one_price = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_one_price);
            commodity_two_detail_adapter_one_old_price = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_one_old_price);
            commodity_two_detail_adapter_one_sum = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_one_sum);
            commodity_two_detail_adapter_one_selected_parms_r = (TextView) itemView.findViewById(R.id.commodity_two_detail_adapter_one_selected_parms_r);
            tv_logis_desc = (TextView) itemView.findViewById(R.id.tv_logis_desc);

        }
    }

    public void setOnClickDeleterListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int type, int position, CommodityTwoDetailBean dwellBean);
    }

    public void setDataList(List<CommodityTwoDetailBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }
    // 当WebView被销毁的时候调用
    public void onDestroy() {
        // Releases only the WebView last stored in holder2. It should be called when the host
        // screen is destroyed, and that WebView must not be loaded again afterward.
        if (holder2 != null) {
            holder2.richEditor.removeAllViews();
            holder2.richEditor.destroy();
        }
    }

    /**
     * Keeps link navigation inside the WebView and triggers image resizing when a page finishes
     * loading.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Returning true after loading the URL in the same view means taps on links never open an
         * outside browser.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // html加载完成之后，让图片宽度自适应
            imgReset();

        }
    }
    /**
     * Injects a script that caps every img at 100% of the page width and sets its height to auto,
     * so wide images scale down and keep their aspect ratio. It targets holder2's WebView, not the
     * view whose page finished.
     */
    private void imgReset() {
        holder2.richEditor.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    public void onPause() {
    }

}
