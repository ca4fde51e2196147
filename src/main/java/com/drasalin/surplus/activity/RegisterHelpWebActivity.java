/*
 * Hosts a WebView that opens a fixed page, with a title bar and a progress bar that follow the
 * page. initView configures the WebView through initweb before loading. Until a load error is
 * recorded, both the title's back action and the hardware Back key step back through the WebView's
 * history. MyWebChromeClient copies the page title and progress into the bar views.
 * MyWebViewClient sets the shared error flag on network failures and blanks the page, and
 * onDestroy tears the WebView down.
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

public class RegisterHelpWebActivity extends BaseActivity {
    @BindView(R.id.tv_register_title)
    TitleView tvRegisterTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set by MyWebViewClient on a host-lookup, connect or timeout error, and never reset in this
     * class. Once it is true, title clicks and Back leave the screen instead of going back in web
     * history.
     */
    private boolean error;

    @BindView(R.id.web_register_help)
    WebView webRegister;

    @Override
    public int getContentId() {
        return R.layout.activity_web_register_help;
    }

    @Override
    public void initView() {
        // Clients and settings are applied before loadUrl, so the first load already reports its
        // title, progress and errors through them.
        initweb();
        webRegister.loadUrl("http://www.shop.example/jsp/html5/BootPage.html");
        StringUtils.setText(mContext, tvRegisterTitle.getTitleBack());
        tvRegisterTitle.getTitleMore().setVisibility(View.GONE);
        tvRegisterTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean istitle) {
                // Example: after following one link with no error, the first title click returns
                // to the start page and the second finishes the activity. After a timeout, the
                // first click finishes.
                if (!error && webRegister.canGoBack()) {
                    webRegister.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    private void initweb() {
        webRegister.setWebChromeClient(new MyWebChromeClient());
        webRegister.setWebViewClient(new MyWebViewClient());
        webRegister.getSettings().setJavaScriptEnabled(true);
        webRegister.getSettings().setAppCacheEnabled(true);
        webRegister.getSettings().setAllowFileAccess(true);
        webRegister.getSettings().setUseWideViewPort(true);
        webRegister.getSettings().setLoadWithOverviewMode(true);
        webRegister.getSettings().setDomStorageEnabled(true);
        webRegister.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setDisplayZoomControls exists only from API 11, so the call is guarded by the version
        // check.
        if (Build.VERSION.SDK_INT >= 11) {
            webRegister.getSettings().setDisplayZoomControls(true);
        }
        webRegister.getSettings().setBuiltInZoomControls(true);
    }

    public class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
        }

        public void onReceivedTitle(WebView view, String title) {
            // A null title falls back to 第三方网站 (third-party website).
            if (title != null) {
                tvRegisterTitle.getTitleName().setText(title);
            } else {
                tvRegisterTitle.getTitleName().setText("第三方网站");
            }

        }

        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows the bar again if it is hidden and sets
            // its value: 40 makes it visible at 40, and a later 100 hides it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(newProgress);
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
        }

        /**
         * Returning false lets the WebView load each clicked link itself, inside this screen.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            return false;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("zlg", "onPageStarted地址：" + url);
        }

        public void onPageFinished(WebView view, String url) {
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only these three network errors are handled; other codes leave the page and the flag
            // as they are. Loading about:blank replaces the error page with an empty one.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT) {
                error = true;
                view.loadUrl("about:blank");
            }

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        if (webRegister != null) {
            // The WebView is removed from its parent before destroy(), so it is no longer attached
            // to the window when it is torn down.
            ViewParent parent = webRegister.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webRegister);
            }
            // 释放资源
            webRegister.stopLoading();
            webRegister.getSettings().setJavaScriptEnabled(false);
            webRegister.clearHistory();
            webRegister.clearView();
            webRegister.removeAllViews();
            webRegister.destroy();
        }
        super.onDestroy();
    }

    //重写系统keydown事件（点击返回按钮）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value;
        // After an error, every key, Back included, goes to the default handling. Otherwise Back
        // is consumed by going back in web history when that is possible.
        if (error) {
            value = super.onKeyDown(keyCode, event);
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webRegister.canGoBack()) {
            webRegister.goBack();
            value = true;
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }

}
