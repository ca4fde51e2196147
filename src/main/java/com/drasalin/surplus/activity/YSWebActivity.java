/*
 * Hosts a WebView page, loaded from a fixed host plus a path taken from the intent, and turns some
 * in-page links into native payment calls. shouldOverrideUrlLoading sends links containing
 * "alipay" or "WXPay" to checkPayType, which reads paytype and payInfo from the link and hands
 * them to PayManager; the same link's goodid is saved in a field. A receiver registered for
 * "payresult" in initView, and unregistered in onDestroy, shows the outcome and on success loads
 * the finish page for that goodid. The chrome client also serves page file pickers, keeping the
 * WebView's callback in a field until onActivityResult hands back the chosen file.
 */
package com.drasalin.surplus.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

public class YSWebActivity extends BaseActivity {

    @BindView(R.id.web_ys)
    WebView webYs;
    @BindView(R.id.tv_web_title)
    TitleView tvWebTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String url;
    private String title;
    private PayManager payManager;
    private MyBroad myBroad;
    private String goodid;
    private boolean error;

    @Override
    public int getContentId() {
        return R.layout.activity_ys_web;
    }

    @Override
    public void initView() {
        // The receiver is registered before any page loads, so a result broadcast from a payment
        // started on the page has somewhere to land.
        myBroad = new MyBroad();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "payresult", myBroad);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        payManager = new PayManager(mContext);
        initweb();
        // The extra is appended as a path to the fixed host. For example, "jsp/html5/a.html" loads
        // the host followed by jsp/html5/a.html.
        webYs.loadUrl("http://203.0.113.1/" + url);

        StringUtils.setText(mContext, tvWebTitle.getTitleBack());
        tvWebTitle.getTitleMore().setVisibility(View.GONE);
        tvWebTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean at) {
                // Same rule as the back key: after a connection error the screen closes instead of
                // going back.
                if (!error && webYs.canGoBack()) {
                    webYs.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void initweb() {
        webYs.setWebChromeClient(new MyWebChromeClient());
        webYs.setWebViewClient(new MyWebViewClient());
        webYs.getSettings().setJavaScriptEnabled(true);
        webYs.getSettings().setAppCacheEnabled(true);
        webYs.getSettings().setAllowFileAccess(false);
        webYs.getSettings().setUseWideViewPort(true);
        webYs.getSettings().setLoadWithOverviewMode(true);
        webYs.getSettings().setDomStorageEnabled(true);
        webYs.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 11) {
            webYs.getSettings().setDisplayZoomControls(true);
        }
        webYs.getSettings().setBuiltInZoomControls(true);

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("zlg", "onPageStarted地址：" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            //判断是否是要跳转第三方支付
            if (urls.contains("alipay") || urls.contains("WXPay")) {
                checkPayType(urls);
                RegexUtil regexUtil = new RegexUtil();
                // The captured group is the text between "goodid=" and "&payInfo". For example,
                // "...goodid=77&payInfo=..." gives "77".
                String rgex = "goodid=(.*?)&payInfo";
                goodid = regexUtil.getSubUtilSimple(urls, rgex);
            } else {
                // Every other link is loaded into this same view by hand. Returning true below
                // then stops the WebView from loading it a second time.
                view.loadUrl(urls);
            }

            // For payment links, true means the WebView never navigates to the payment URL itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("zlg", "onPageFinished地址============" + url);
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
                // The flag is never cleared, so from here on back leaves the activity.
                error = true;
                view.loadUrl("about:blank");// 避免出现默认的错误界面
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
        // With the error flag set, the default handling closes the activity on back. Otherwise
        // back steps through WebView history while there is any.
        if (error) {
            return super.onKeyDown(keyCode, event);
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webYs.canGoBack()) {
                webYs.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    private void checkPayType(String url) {
        String sub = "paytype=";
        // "paytype=" is eight characters long, so index + 8 is the first character of its value.
        // Only that one character is read. For example, "...paytype=2&payInfo=..." yields "2", so
        // only single-digit types are recognised.
        int index = url.indexOf(sub);

        String paytype = url.substring(index + 8, (index + 9));

        Log.e("zlg", "paytype===========" + paytype);

        if (!TextUtils.isEmpty(paytype)) {

            //开始支付
            if (paytype.equals("2")) {
                // Everything after the eight-character "payInfo=" is taken as the payload, up to
                // the end of the URL.
                String subs = "payInfo=";
                int indexx = url.indexOf(subs);
                String message = url.substring(indexx + 8, url.length());
                //处理特殊转义
                while (message.contains("%22")) {
                    message = message.replace("%22", "\"");

                }
                Log.e("zlg", "微信message===============" + message);
                // Gson fills WechatPayBean from the JSON fields. The bean's values are then copied
                // one by one into the SDK's PayReq.
                WechatPayBean wechatPayBean = new Gson().fromJson(message, WechatPayBean.class);
                if (wechatPayBean != null) {
                    PayReq req = new PayReq();
                    req.appId = wechatPayBean.getAppid();
                    req.timeStamp = wechatPayBean.getTimestamp();
                    req.sign = wechatPayBean.getSign();
                    Log.e("zlgg", "Sign============" + wechatPayBean.getSign());
                    req.packageValue = wechatPayBean.get_package();
                    req.nonceStr = wechatPayBean.getNonce_str();
                    req.partnerId = wechatPayBean.getPartnerid();
                    req.prepayId = wechatPayBean.getPrepay_id();
                    payManager.payWX(wechatPayBean.getAppid(), req);
                }

            } else if (paytype.equals("1")) {
                String subs = "payInfo=";
                int indexx = url.indexOf(subs);
                // This payload starts three characters past the end of "payInfo=" and stops three
                // characters before the end of the URL. Those six characters are cut off before
                // the string reaches payAli.
                String message = url.substring(indexx + 11, url.length() - 3);
                Log.e("zlg", "支付宝message===============" + message);
                payManager.payAli(message);

            }

        }

    }

    private class MyBroad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "payresult" action registered in initView is handled.
            if (intent.getAction().equals("payresult")) {
                // payment picks one of two result tables: the first knows successorfail 1 to 4 and
                // the second 1 to 3. Any other value, including the default 0 when an extra is
                // absent, does nothing.
                int payment = intent.getIntExtra("payment", 0);
                switch (payment) {
                    case 1:
                        int successorfail = intent.getIntExtra("successorfail", 0);

                        switch (successorfail) {
                            case 1://成功
                                // Success is acted on only when a goodid was taken from the
                                // payment link. With no goodid, nothing is shown and no page
                                // loads.
                                if (goodid != null && !goodid.equals("")) {
                                    Log.e("liyunte", "支付成功");
                                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                    // The finish page gets the saved goodid as a query, for
                                    // example "...fortunepayFinish.html?goodid=77".
                                    webYs.loadUrl("http://203.0.113.1/jsp/html5/fortunepayFinish.html?" + "goodid=" + goodid);
                                }
                                break;
                            case 2://取消
                                Log.e("liyunte", "支付取消");
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                                break;
                            case 3://失败
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;

                            case 4://等待确认
                                Toast.makeText(context, "等待确认", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    case 2:
                        int successorfailResult = intent.getIntExtra("successorfail", 0);

                        switch (successorfailResult) {
                            case 1://成功
                                if (goodid != null && !goodid.equals("")) {
                                    Log.e("liyunte", "支付成功");
                                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();

                                    webYs.loadUrl("http://203.0.113.1/jsp/html5/fortunepayFinish.html?" + "goodid=" + goodid);
                                }
                                break;
                            case 2://取消
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();

                                break;
                            case 3://失败
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;

                        }
                        break;
                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed. The payment
        // receiver is unregistered after that, and super.onDestroy runs last.
        if (webYs != null) {
            ViewParent parent = webYs.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webYs);
            }
            webYs.stopLoading();
            webYs.getSettings().setJavaScriptEnabled(false);
            webYs.clearHistory();
            webYs.clearView();
            webYs.removeAllViews();
            webYs.destroy();
        }
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, myBroad);
        super.onDestroy();
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            tvWebTitle.getTitleName().setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }

        }

        /**
         * The one- and two-argument forms fill in defaults and pass through to the three-argument
         * form. That form stores the callback and opens a chooser for any file type, whatever
         * acceptType says.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        // For Android >= 5.0
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any callback still pending is answered with null before it is replaced, so the
            // WebView is not left waiting on an earlier request.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            boolean tag = true;
            mUploadMessage5 = filePathCallback;
            // The intent comes from the page's own chooser parameters.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                // When no app can take the intent, the callback is dropped and false is returned,
                // which tells the WebView no chooser was shown.
                mUploadMessage5 = null;
                tag = false;
            }
            return tag;
        }
    }

    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request codes that onActivityResult matches to tell the two chooser paths apart.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;

    private ValueCallback<Uri[]> mUploadMessage5;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage){
                return;
            }
            // A cancelled pick, or a result with no intent, gives the page null.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Clearing the callback after use lets the next chooser request start fresh.
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5){
                return;
            }
            // parseResult gives null unless the result is OK. The array is passed on as is and the
            // callback is cleared.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            mUploadMessage5.onReceiveValue(results);
            mUploadMessage5 = null;
        }
    }
}
