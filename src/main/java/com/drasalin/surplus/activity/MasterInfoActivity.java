/*
 * Shows a web page, taken from the launching intent's "url" extra, in a WebView, and turns page
 * links for payment into native payment calls. shouldOverrideUrlLoading catches links containing
 * "alipay" or "WXPay", stores goodid and hands the payInfo text to PayManager through
 * checkPayType. Payment results come back as a "payresult" broadcast to MyBroad, which on success
 * loads a finish page for that goodid. The chrome client drives the title, the progress bar and
 * the file choosers, whose answers return through onActivityResult. The error flag, set on
 * connection failures, makes back and title-back close the activity instead of stepping through
 * web history.
 */
package com.drasalin.surplus.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.WechatPayBean;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.PayManager;
import com.drasalin.surplus.util.RegexUtil;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class MasterInfoActivity extends BaseActivity {

    @BindView(R.id.tv_master_title)
    TitleView tvMasterTitle;
    @BindView(R.id.web_master_info)
    WebView webMasterInfo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Registered in initView and unregistered in onDestroy; it must be the same instance for the
     * unregister to match.
     */
    private MyBroad myBroad;
    /**
     * Written when a payment link is intercepted and read by MyBroad, so a success broadcast only
     * leads somewhere once a payment link has been seen.
     */
    private String goodid;
    private PayManager payManager;

    @Override
    public int getContentId() {
        return R.layout.activity_master_info;
    }

    @Override
    public void initView() {
        // The page load starts before the receiver and PayManager exist, but payment links can
        // only be handled after initView returns, because they are delivered on this same main
        // thread.
        initweb();
        myBroad = new MyBroad();
        // The action string must match the one checked in MyBroad.onReceive.
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "payresult", myBroad);

        StringUtils.setText(mContext, tvMasterTitle.getTitleBack());
        tvMasterTitle.getTitleMore().setVisibility(View.GONE);

        payManager = new PayManager(mContext);

        tvMasterTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean isBack) {
                // After a connection error the failed page was swapped for about:blank, so going
                // back in history is skipped and the activity closes instead.
                if (!error && webMasterInfo.canGoBack()) {
                    webMasterInfo.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initweb() {
        webMasterInfo.setWebChromeClient(new MyWebChromeClient());
        webMasterInfo.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webMasterInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // These two setters exist only from API 16; file access itself stays on, but pages loaded
        // from file URLs may not reach other origins.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        // Every load goes to the network, so reloading a page always fetches it fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {//设置 缩放工具是否可见
            webSettings.setDisplayZoomControls(true);
        }
        webSettings.setBuiltInZoomControls(true);
        String url = getIntent().getStringExtra("url");
        webMasterInfo.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Set only for host lookup, connect and timeout errors in MyWebViewClient.
     */
    private boolean error;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With an error the key goes straight to the default handling, which finishes the activity
        // on back.
        if (error) {
            return super.onKeyDown(keyCode, event);
        }
        // Back is consumed only when the WebView has history to go back to; other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK && webMasterInfo.canGoBack()) {
            webMasterInfo.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class has created the activity.
        ButterKnife.bind(this);

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("devlog", "onPageStarted地址：" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Other error codes leave the page as it is and the flag unchanged.
            switch (errorCode) {
                case ERROR_HOST_LOOKUP:
                case ERROR_CONNECT:
                case ERROR_TIMEOUT:
                    error = true;
                    view.loadUrl("about:blank");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("devlog", "onPageFinished地址============" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment links are never loaded in the WebView; because true is returned for every
            // URL, the WebView itself never navigates and ordinary links are reloaded in this same
            // view.
            if (url.contains("alipay") || url.contains("WXPay")) {
                checkPayType(url);
                RegexUtil regexUtil = new RegexUtil();
                // The lazy group takes the text between "goodid=" and the next "&payInfo", e.g.
                // "...goodid=42&payInfo=..." captures "42".
                String rgex = "goodid=(.*?)&payInfo";
                goodid = regexUtil.getSubUtilSimple(url, rgex);
            } else {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
            }
            // 相应完成返回true
            return true;
        }
    }

    private void checkPayType(String url) {
        // Exactly one character after "paytype=" is taken, so "paytype=2&payInfo=..." gives "2"
        // and "paytype=12" would give "1".
        String paytype = url.substring(url.indexOf("paytype=") + 8, url.indexOf("paytype=") + 9);
        Log.e("devlog", "paytype===========" + paytype);
        String message;
        if (!TextUtils.isEmpty(paytype)) {
            if (paytype.equals("2")) {
                // Everything after "payInfo=" to the end of the URL is the JSON order; each %22 is
                // turned back into a double quote before Gson parses it.
                message = url.substring(url.indexOf("payInfo=") + 8, url.length());
                while (message.contains("%22")) {
                    message = message.replace("%22", "\"");
                }
                Log.e("devlog", "微信message===============" + message);
                WechatPayBean wechatPayBean = new Gson().fromJson(message, WechatPayBean.class);
                if (wechatPayBean != null) {
                    // The request is filled field by field from the parsed order and sent with the
                    // order's own app id.
                    PayReq request = new PayReq();
                    request.appId = wechatPayBean.getAppid();
                    request.timeStamp = wechatPayBean.getTimestamp();
                    request.sign = wechatPayBean.getSign();
                    Log.e("devlog2", "Sign============" + wechatPayBean.getSign());
                    request.packageValue = wechatPayBean.get_package();
                    request.nonceStr = wechatPayBean.getNonce_str();
                    request.partnerId = wechatPayBean.getPartnerid();
                    request.prepayId = wechatPayBean.getPrepay_id();
                    payManager.payWX(wechatPayBean.getAppid(), request);

                }
            } else if (paytype.equals("1")) {
                // Skips "payInfo=" plus three more characters and drops the last three characters
                // of the URL, passing the text between them to PayManager unchanged.
                message = url.substring(url.indexOf("payInfo=") + 11, url.length() - 3);
                Log.e("devlog", "支付宝message===============" + message);
                payManager.payAli(message);
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            openFileChooser(valueCallback, acceptType, null);
        }


        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // The callback is kept until onActivityResult answers it under FILECHOOSER_RESULTCODE.
            MasterInfoActivity.this.mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            MasterInfoActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }


        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still waiting from an earlier chooser is answered with null first, so the
            // page is not left waiting on it.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;
            // The intent is built from the page's own chooser parameters, unlike the older path
            // above.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                // With no app able to handle the intent the callback is dropped and false tells
                // the WebView the chooser was not shown.
                mUploadMessage5 = null;
                return false;
            }
            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            tvMasterTitle.getTitleName().setText(title);

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                // The bar is shown again when a new load starts after an earlier one reached 100.
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }

    }

    /**
     * The two request codes only need to differ so that onActivityResult can tell which callback
     * to answer.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null) return;
            // A cancelled pick or a missing intent answers the page with null so its upload
            // request still completes.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (mUploadMessage5 == null) {
                return;
            }
            // parseResult turns the result code and intent into the Uri array the page expects,
            // including the cancelled case.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Each callback is cleared after use so a later result is not delivered twice.
            mUploadMessage5 = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (webMasterInfo != null) {
            ViewParent parent = webMasterInfo.getParent();
            // The WebView is detached from its parent and stopped before destroy is called on it.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webMasterInfo);
            }
            webMasterInfo.stopLoading();
            webMasterInfo.getSettings().setJavaScriptEnabled(false);
            webMasterInfo.clearHistory();
            webMasterInfo.clearView();
            webMasterInfo.removeAllViews();
            webMasterInfo.destroy();
        }
        // The receiver is removed before super.onDestroy, so no payment broadcast reaches an
        // activity whose WebView is already destroyed.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, myBroad);
        super.onDestroy();
    }

    private class MyBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("payresult")) {
                // Missing extras default to 0, which matches no case, so such a broadcast does
                // nothing.
                switch (intent.getIntExtra("payment", 0)) {
                    case 1:
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:// 支付成功
                                // The finish page is loaded only when a goodid was captured from
                                // the payment link; otherwise success shows nothing.
                                if (goodid != null && !goodid.equals("")) {
                                    Log.e("paylog", "支付成功");
                                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                    webMasterInfo.loadUrl("http://203.0.113.10/jsp/html5/fortunepayFinish.html?goodid=" + goodid);
                                }
                                break;
                            case 2:// 支付取消
                                Log.e("paylog", "支付取消");
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:// 支付失败
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                            // Only payment kind 1 has this pending state; kind 2 ignores a value
                            // of 4.
                            case 4:// 确认中
                                Toast.makeText(context, "等待确认", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    case 2:
                        // Mirrors the branch above, but cancel shows a toast without logging.
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:// 支付成功
                                if (goodid != null && !goodid.equals("")) {
                                    Log.e("paylog", "支付成功");
                                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                    webMasterInfo.loadUrl("http://203.0.113.10/jsp/html5/fortunepayFinish.html?goodid=" + goodid);
                                }
                                break;
                            case 2:// 支付取消
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:// 支付失败
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                }
            }
        }
    }

}
