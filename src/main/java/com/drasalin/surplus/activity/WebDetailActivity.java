/*
 * Displays a web page passed in the intent and reports the view of one news item. initView
 * configures the WebView and loads the url extra, and initData posts the newsid extra, 0 if
 * absent, with the request head to the doRediect endpoint. The title bar walks back through the
 * page history before closing. All three HTTP callbacks are empty, so the reply does not change
 * the screen.
 */
package com.drasalin.surplus.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态里的资讯详情：打开 url，并把 newsid 的阅读量加一
 */
public class WebDetailActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.web_detail_title)
    TitleView webDetailTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_detail)
    WebView webDetail;

    @Override
    public int getContentId() {
        return R.layout.activity_web_detail;
    }

    @Override
    public void initView() {
        webDetailTitle.getTitleName().setText("资讯详情");
        webDetailTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, webDetailTitle.getTitleBack());
        // Enabling JavaScript and DOM storage lets loaded pages run scripts and use local storage.
        webDetail.getSettings().setJavaScriptEnabled(true);
        webDetail.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webDetail.setWebViewClient(new WebViewClient());
        webDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden only at 100, so the bar shows again whenever a new page starts loading.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        webDetail.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {
        //阅读量+1
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("newsid", getIntent().getIntExtra("newsid", 0));
        HttpManager.post(mContext, 1, Constact.base + Constact.doRediect, map, this);
    }

    @Override
    public void initEvent() {
        webDetailTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Any click on the title, not only the back part, steps back in history while
                // there is one.
                if (webDetail.canGoBack()) {
                    webDetail.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {

    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy() so the page stops and its resources are freed along
        // with the activity.
        webDetail.destroy();
        super.onDestroy();
    }
}
