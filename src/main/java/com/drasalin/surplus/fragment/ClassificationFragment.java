/*
 * Shows a web page in a WebView and routes link taps out to other screens. initView configures the
 * WebView and then loads a page whose query carries the stored seqid as userid. MyWebChromeClient
 * drives the progress bar. MyWebViewClient blanks the page on connect, lookup or timeout errors
 * and handles link navigation: an http or https link with a non-zero newsid opens
 * WebDetailActivity, any other http or https link opens WebDiSanFangActivity, and other schemes go
 * to an ACTION_VIEW intent. onDestroyView tears the WebView down before ButterKnife clears the
 * bound fields; the HTTP callbacks do nothing.
 */
package com.drasalin.surplus.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.WebDetailActivity;
import com.drasalin.surplus.activity.WebDiSanFangActivity;
import com.drasalin.surplus.base.BaseFragment;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.GetParameters;
import com.drasalin.surplus.util.SharedPreferenceUtils;

import java.util.Map;

public class ClassificationFragment extends BaseFragment implements OnHttpCallBack {

    /**
     * Set in onCreateView and released at the end of onDestroyView, after the WebView has been
     * destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_dongtai)
    WebView webDongtai;
    /**
     * Set to true by onReceivedError for connect, host lookup and timeout failures.
     */
    private boolean error;

    @Override
    public int getContentId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initView() {
        initweb();
        // initweb runs first so both clients and the settings are in place for this first load.
        // The stored seqid is appended as the userid query value.
        webDongtai.loadUrl("http://203.0.113.10/jsp/html5/dynamic.html" + "?userid=" + SharedPreferenceUtils.getFromSharedPreference(mContext, Constact.SharedPrefer.seqid));
    }

    private void initweb() {
        webDongtai.setWebChromeClient(new MyWebChromeClient());
        webDongtai.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webDongtai.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // setDisplayZoomControls only exists from API level 11 (HONEYCOMB), hence the guard;
        // setBuiltInZoomControls below needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(true);//网页左下角放大缩小
        }
        webSettings.setBuiltInZoomControls(true);//设置可以手动缩放

    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass supplies the view, and binding it here fills progressBar and webDongtai;
        // they stay null until this has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent first and destroyed last, because no call may be
        // made on it after destroy. Stopping the load and turning JavaScript off before that keeps
        // the page from running during teardown.
        if (webDongtai != null) {
            ViewParent parent = webDongtai.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webDongtai);
            }
            webDongtai.stopLoading();
            webDongtai.getSettings().setJavaScriptEnabled(false);
            webDongtai.clearHistory();
            webDongtai.clearView();
            webDongtai.removeAllViews();
            webDongtai.destroy();
        }
        // unbind comes last because it nulls webDongtai, which the block above still needs.
        super.onDestroyView();
        unbinder.unbind();
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        /**
         * At 100 the bar hides. Any lower value shows a hidden bar again, so a new load after a
         * finished one shows progress; for example, 40 turns a GONE bar visible and sets it to 40.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //更新进度条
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

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("zlg", "onPageStarted地址：" + url);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only these three network failures blank the page; any other error code gets just the
            // super call.
            switch (errorCode) {
                case ERROR_CONNECT: //failed to connect to server
                case ERROR_HOST_LOOKUP:
                case ERROR_TIMEOUT:
                    error = true;

                    // Loading about:blank replaces the failed page in place.
                    view.loadUrl("about:blank");
                    break;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("zlg", "onPageFinished地址============" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // uriParam can be null, and the check below guards against that before newsid is read.
            Map<String, String> uriParam = new GetParameters().getParameters(urls);
            boolean flag = false;
            try {
                if (urls.startsWith("http:") || urls.startsWith("https:")) {
                    // A link carrying newsid goes to the detail screen with both the url and the
                    // parsed id; a link without it goes to WebDiSanFangActivity with only the url.
                    if (uriParam != null && uriParam.get("newsid") != null) {
                        int newsid = Integer.parseInt(uriParam.get("newsid"));
                        // A newsid of 0 starts nothing but still returns true, so the tap is
                        // consumed and the page stays put. A non-numeric newsid makes parseInt
                        // throw into the catch below.
                        if (newsid != 0) {

                            Intent intent = new Intent(mContext, WebDetailActivity.class);
                            intent.putExtra("url", urls);
                            intent.putExtra("newsid", newsid);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, WebDiSanFangActivity.class);
                        intent.putExtra("url", urls);
                        startActivity(intent);
                    }
                    // Returning true tells the WebView the app took the url, so the WebView does
                    // not navigate itself.
                    flag = true;
                } else {
                    // Schemes other than http and https (for example tel:) go to the system.
                    // Clearing the component and the selector leaves the intent to be matched only
                    // by its browsable ACTION_VIEW data.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    flag = true;
                }

            } catch (Exception e) {
                // Reached when parsing newsid fails or startActivity throws, for example
                // ActivityNotFoundException for a scheme no installed app handles.
                Log.e("zlg", "shouldOverrideUrlLoading: " + urls, e);
                // 网页链接交给 WebView 自己打开；没有应用能处理的其他协议不再加载
                flag = !(urls.startsWith("http:") || urls.startsWith("https:"));
            }
            return flag;

        }


    }
}
