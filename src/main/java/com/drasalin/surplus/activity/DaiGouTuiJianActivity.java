/*
 * Shows a remote web page in a WebView with a title bar, a progress bar and file-upload support.
 * initView configures the WebView through initweb, then loads the page with the stored seqid as
 * the userid parameter. The title back button steps back through WebView history unless the error
 * flag is set. MyWebViewClient keeps navigation inside this view and sets that flag on network
 * failures. MyWebChromeClient mirrors the page title and progress and starts file pickers, parking
 * the pending callback in mUploadMessage or mUploadMessage5 until onActivityResult answers and
 * clears it; onDestroy detaches and destroys the WebView.
 */
package com.drasalin.surplus.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class DaiGouTuiJianActivity extends BaseActivity {

    @BindView(R.id.web_daigoutuijian)
    WebView webDaigoutuijian;
    @BindView(R.id.tv_daigoutuijian_title)
    TitleView tvDaigoutuijianTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set only by MyWebViewClient.onReceivedError; while true, the title back button finishes the
     * activity instead of walking WebView history.
     */
    private boolean error;

    @Override
    public int getContentId() {
        return R.layout.activity_daigou_tuijian;
    }

    @Override
    public void initView() {
        // initweb must run before loadUrl so the clients and settings already apply to the first
        // load.
        initweb();
        // The userid value is whatever is stored under "seqid" in shared preferences.
        webDaigoutuijian.loadUrl("http://203.0.113.1/jsp/html5/CountryOfDaigou.html?userid=" + SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        StringUtils.setText(mContext,tvDaigoutuijianTitle.getTitleBack());
        tvDaigoutuijianTitle.getTitleMore().setVisibility(View.GONE);
        tvDaigoutuijianTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Go back inside the page while there is history and no load error; otherwise
                // leave the screen.
                if(!error && webDaigoutuijian.canGoBack()){
                    webDaigoutuijian.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    private void initweb() {
        webDaigoutuijian.setWebChromeClient(new MyWebChromeClient());
        webDaigoutuijian.setWebViewClient(new MyWebViewClient());
        webDaigoutuijian.getSettings().setJavaScriptEnabled(true);
        webDaigoutuijian.getSettings().setAppCacheEnabled(true);
        webDaigoutuijian.getSettings().setAllowFileAccess(true);
        webDaigoutuijian.getSettings().setUseWideViewPort(true);
        webDaigoutuijian.getSettings().setLoadWithOverviewMode(true);
        webDaigoutuijian.getSettings().setDomStorageEnabled(true);//关键点
        webDaigoutuijian.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        // setDisplayZoomControls exists only from API 11 onward, so the guard keeps older devices
        // from calling it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            //android 3.0以上版本
            webDaigoutuijian.getSettings().setDisplayZoomControls(true);
        }
        webDaigoutuijian.getSettings().setBuiltInZoomControls(true);
    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Loading the URL here and returning true keeps clicked links in this WebView rather
            // than handing them to another app.
            view.loadUrl(urls);
            return true;
        }
        //页面加载开始时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("zlg", "onPageStarted地址：" + url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only these three connection-level errors set the flag; any other error code leaves
            // the page as it is.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT) {
                error = true;
                // Replaces the failed page with an empty one.
                view.loadUrl("about:blank");
            }
        }
        //页面加载完成时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("zlg", "onPageFinished地址============" + url);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Kept so onActivityResult can hand the picked Uri back to the page.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser (WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
            // A still-pending callback is answered with null first, so the earlier request
            // completes before the new one replaces it.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try{
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            }catch (ActivityNotFoundException e) {
                mUploadMessage5 = null;
                return false;
            }
            return true;
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            tvDaigoutuijianTitle.getTitleName().setText(title);
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value re-shows it if hidden and sets it, e.g. 40
            // shows the bar at 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressBar.setProgress(newProgress);//设置进度值
            }

        }
    }
    /**
     * Pending callback for the openFileChooser path; null when no pick is outstanding.
     */
    private ValueCallback<Uri> mUploadMessage;//表单的数据信息
    private ValueCallback<Uri[]> mUploadMessage5;//表单的数据信息
    /**
     * The two request codes tell onActivityResult which chooser path started the pick.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;//表单的结果回调
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;//表单的结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE ) {
            if (null == mUploadMessage) return;
            // A cancel or missing intent delivers null, so the page's request still completes.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) return;
            // parseResult turns the result code and intent into the Uri array, or null when the
            // pick was cancelled.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Cleared so the next onShowFileChooser finds nothing pending.
            mUploadMessage5 = null;
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, stopped, cleared and destroyed before
        // super.onDestroy runs.
        if (webDaigoutuijian != null) {
            ViewParent parent = webDaigoutuijian.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webDaigoutuijian);
            }
            webDaigoutuijian.stopLoading();
            webDaigoutuijian.getSettings().setJavaScriptEnabled(false);
            webDaigoutuijian.clearHistory();
            webDaigoutuijian.clearView();
            webDaigoutuijian.removeAllViews();
            webDaigoutuijian.destroy();
        }
        super.onDestroy();
    }


}
