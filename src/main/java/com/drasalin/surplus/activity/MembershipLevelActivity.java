/*
 * Shows the member-level web page for the stored member id in a WebView and, separately, asks the
 * server for member-level data. initView builds the page URL and posts the request. initData loads
 * the URL and then sets the WebView options. onSuccess keeps the seqid of the first returned
 * level, and the back button in the title closes the screen.
 */
package com.drasalin.surplus.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.VIPBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class MembershipLevelActivity extends BaseActivity implements OnHttpCallBack {

    private String url;
    /**
     * Filled from the first entry of the getMemberLv reply. It stays 0 if the reply is empty or
     * the request fails, since onFail and onError do nothing.
     */
    private int seqid;

    @BindView(R.id.membership_level_title)
    TitleView membershiLevelTitle;
    @BindView(R.id.webView_vip_lev)
    WebView webViewVipLev;

    @Override
    public int getContentId() {
        return R.layout.activity_membership_level;
    }

    @Override
    public void initView() {
        membershiLevelTitle.getTitleName().setText("会员中心");
        membershiLevelTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, membershiLevelTitle.getTitleBack());

        // The mId parameter is the seqid preference as stored, not the seqid field, which is set
        // only once the server replies.
        url = "http://www.shop-app.example/disshop_app/lv.html?mId="+ SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid");
        Log.e("MembershipLevel","url============"+url);

        getMemberLv();

    }

    @Override
    public void initData() {

        webViewVipLev.loadUrl(url);

        WebSettings ws = webViewVipLev.getSettings();

        ws.setJavaScriptEnabled(true);// 设置WebView支持JavaScript

        ws.setUseWideViewPort(true);// 将图片调整到适合webview的大小

        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        ws.setSupportZoom(true);// 设置WebView是否可缩放

        ws.setBuiltInZoomControls(true);// 设置是否支持缩放

        ws.setDisplayZoomControls(false);// 不显示webview缩放按钮

        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        ws.setAllowFileAccess(false);// 不允许访问文件数据
        ws.setJavaScriptCanOpenWindowsAutomatically(false);// 不允许js打开窗口

        ws.setLoadsImagesAutomatically(true);// 支持自动加载图片

        ws.setDefaultTextEncodingName("utf-8");// 设置文本编码
    }

    @Override
    public void initEvent() {

        membershiLevelTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }


    private void getMemberLv(){
        Map<String,Object> map = new HashMap<>();

        map.put("head", AppVersionUtils.getMap(mContext));
        // Sends only the head map, under tag 1, which is the one tag onSuccess handles.
        HttpManager.post(mContext,1, Constact.base +"user/getMemberLv.do",map,this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        switch (tag) {
            case 1:
                RootBean<VIPBean> bean = RootBean.fromJson(result, VIPBean.class);
                // A null reply, null data or an empty list leaves seqid unchanged.
                if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                   seqid = bean.getData().get(0).getSeqid();
                    Log.e("MembershipLevel","seqid========"+seqid);

                }

                break;
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
