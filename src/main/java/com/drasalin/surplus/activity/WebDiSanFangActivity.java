/*
 * Shows the web page named by the launching intent's "url" extra in a WebView, with a title bar
 * and a progress bar above it. initView sets the WebView up through initweb before loading, so the
 * clients and settings already apply to the first page. The chrome client copies page titles into
 * the title bar and drives the progress bar. The view client sets the shared error flag on
 * connection failures, and that flag decides whether the title-bar back button and the back key
 * step through page history or leave the activity.
 */
package com.drasalin.surplus.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class WebDiSanFangActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_disanfang_title)
    TitleView tvDisanfangTitle;
    @BindView(R.id.web_disanfang)
    WebView webDisanfang;
    private String url;

    @Override
    public int getContentId() {
        return R.layout.activity_web_detail_disanfang;
    }

    @Override
    public void initView() {
        // Must run before loadUrl so the first page already uses these clients and settings.
        initweb();
        url = getIntent().getStringExtra("url");
        webDisanfang.loadUrl(url);

        StringUtils.setText(mContext, tvDisanfangTitle.getTitleBack());

        tvDisanfangTitle.getTitleMore().setVisibility(View.GONE);
        tvDisanfangTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean at) {
                // After a connection error the history is not walked, so the back button closes
                // the screen instead.
                if (!error && webDisanfang.canGoBack()) {
                    webDisanfang.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void initweb() {
        webDisanfang.setWebChromeClient(new MyWebChromeClient());
        webDisanfang.setWebViewClient(new MyWebViewClient());
        // App cache is switched on, but LOAD_NO_CACHE below makes every load fetch from the
        // network.
        webDisanfang.getSettings().setJavaScriptEnabled(true);
        webDisanfang.getSettings().setAppCacheEnabled(true);
        webDisanfang.getSettings().setAllowFileAccess(false);
        webDisanfang.getSettings().setUseWideViewPort(true);
        webDisanfang.getSettings().setLoadWithOverviewMode(true);
        webDisanfang.getSettings().setDomStorageEnabled(true);
        webDisanfang.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setDisplayZoomControls exists only from API 11, so it is gated. setBuiltInZoomControls
        // below has no such gate.
        if (Build.VERSION.SDK_INT >= 11) {
            webDisanfang.getSettings().setDisplayZoomControls(true);
        }
        webDisanfang.getSettings().setBuiltInZoomControls(true);


    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("zlg", "onPageStarted地址：" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {

            // Returning false lets this WebView follow each link itself, so links open here and
            // not in another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            /**
             * ERROR_HOST_LOOKUP -2
             * ERROR_CONNECT -6
             * ERROR_TIMEOUT -8
             */
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                // Nothing in this class sets the flag back to false. For the rest of the
                // activity's life, back exits instead of going back in history.
                error = true;
                view.loadUrl("about:blank");// 避免出现默认的错误界面
            }
        }
    }


    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Pages without a title get the fixed fallback text.
            if (title != null) {
                tvDisanfangTitle.getTitleName().setText(title);
            } else {
                tvDisanfangTitle.getTitleName().setText("第三方网站");
            }

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar hides. Any lower value shows it again, so a new navigation brings the
            // bar back.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }

        }
    }

    private boolean error;

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the error flag set, the key goes to the default handling, which closes the activity
        // on back.
        if (error == true) {
            return super.onKeyDown(keyCode, event);
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webDisanfang.canGoBack()) {
                webDisanfang.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent first, then its loading is stopped, its script
        // and history are cleared and it is destroyed. super.onDestroy runs last.
        if (webDisanfang != null) {
            ViewParent parent = webDisanfang.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webDisanfang);
            }
            webDisanfang.stopLoading();
            webDisanfang.getSettings().setJavaScriptEnabled(false);
            webDisanfang.clearHistory();
            webDisanfang.clearView();
            webDisanfang.removeAllViews();
            webDisanfang.destroy();
        }
        super.onDestroy();
    }

}
