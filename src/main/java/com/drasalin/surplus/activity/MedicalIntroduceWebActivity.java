/*
 * Shows the web page behind the medical goods banner in a WebView, loading the address from the
 * webUrl extra with an http scheme added. Page title and load progress update the title bar and
 * progress bar through the chrome client. A host lookup, connect or timeout error sets a flag and
 * blanks the page. From then on, the title back button and the back key both leave the activity
 * instead of stepping through page history. onDestroy detaches and destroys the WebView.
 */
package com.drasalin.surplus.activity;

import android.graphics.Bitmap;
import android.os.Build;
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

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

/**
 * 医保页面 点击广告图 跳转的页面
 */
public class MedicalIntroduceWebActivity extends BaseActivity {
    @BindView(R.id.title_medical_introduce)
    TitleView titleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_medical_introduce)
    WebView webView;
    /**
     * No code here sets it back to false, so after one network error the back keys leave the
     * activity even if later pages load.
     */
    private boolean error;//网络访问失败的标识
    @Override
    public int getContentId() {
        return R.layout.activity_medical_introduce;
    }

    @Override
    public void initView() {
        initWeb();
        String url=getIntent().getStringExtra("webUrl");
        // The extra holds an address without scheme, as in the goods screen's category link.
        webView.loadUrl("http://"+url);
        StringUtils.setText(mContext, titleView.getTitleBack());
        titleView.getTitleMore().setVisibility(View.GONE);//把更多图标 隐藏掉
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // The title back button steps through page history first and finishes only at the
                // first page, or at once after a load error.
                if (!error && webView.canGoBack()) {
                    webView.goBack();
                } else{
                    finish();
                }
            }
        });

    }
    private void initWeb(){
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings=webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setAppCacheEnabled(true);//启用应用缓存
        settings.setAllowFileAccess(false);//不允许访问本地文件
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Pages are fetched from the network each time rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setDisplayZoomControls exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(true);
        }
        settings.setBuiltInZoomControls(true); //设置缩放
    }
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Returning false lets the WebView load every clicked link itself, so navigation stays
            // inside this screen and builds the history used by goBack.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("zlg","onPageStarted地址："+url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            //这里进行无网络或错误处理,具体可以根据errorCode的值进行判断，做跟详细的处理。
            if (errorCode == ERROR_HOST_LOOKUP//找不到主机
                    || errorCode == ERROR_CONNECT//连接失败
                    || errorCode == ERROR_TIMEOUT) {//连接超时
                error = true;
                // Loading a blank page hides the failed page, and the error flag then stops goBack
                // from returning to it.
                view.loadUrl("about:blank");
            }
        }
    }
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            //设置页面标题
            if(title!=null){
                titleView.getTitleName().setText(title);
            }else {
                titleView.getTitleName().setText("第三方网站");
            }
        }
        //    进度条
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Hidden at 100 and shown again when a new load reports less, so each page load shows
            // the bar.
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

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (error) { //访问出错时不再回退网页，直接交给默认处理
            return super.onKeyDown(keyCode, event);
        }
        // Only the back key with history is consumed; all other keys, and back on the first page,
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();  // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before it is stopped and destroyed.
            final ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();

    }
}
