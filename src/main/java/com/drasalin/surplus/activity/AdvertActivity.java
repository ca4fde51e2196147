/*
 * Shows a web page in a WebView. initView reads the URL and a page title from the starting intent
 * and loads the URL. initData puts that title in the title bar and makes its back action close the
 * screen.
 */
package com.drasalin.surplus.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class AdvertActivity extends BaseActivity{


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title)
    TitleView title;
    private String titleText;

    @Override
    public int getContentId() {
        return R.layout.activity_adver_layout;
    }

    @Override
    public void initView() {

        // Both extras are read with no default value; titleText is kept in a field so that
        // initData can show it in the title bar.
        String http_url = getIntent().getStringExtra("http_url");
        titleText = getIntent().getStringExtra("title");
        Log.e("SurplusLog","PC端http_url================="+http_url);
        webview.loadUrl(http_url);
        // Loading the url in the same view and returning true keeps every link the page follows
        // inside this WebView instead of passing it to another app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings ws = webview.getSettings();
        // 支持javascript
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        ws.setSupportZoom(true); // 设置出现缩放工具
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);// 隐藏缩放按钮
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and goes to the network only when there is none.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void initData() {

        // The title bar's right-hand button has no role on this screen, so it is hidden.
        title.getTitleMore().setVisibility(View.GONE);
        title.getTitleName().setText(titleText);

        StringUtils.setText(mContext,title.getTitleBack());
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only the back tap is handled; any other tap on the title bar does nothing.
                if (isback) {
                    finish();
                }
            }
        });

    }

    @Override
    public void initEvent() {

    }
}
