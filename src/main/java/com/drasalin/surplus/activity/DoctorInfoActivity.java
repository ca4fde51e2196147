/*
 * Shows a doctor's introduction page in a WebView, titled with the "name" extra and addressed by
 * the "seqid" extra. initData sets the title, configures the WebView in initWeb and loads the
 * page. Any title click finishes the activity, while the hardware back key walks WebView history
 * unless a network error has been seen. MyWebViewClient cancels every link navigation, so the view
 * stays on the introduction page. onDestroy releases the WebView.
 */
package com.drasalin.surplus.activity;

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

public class DoctorInfoActivity extends BaseActivity {

    @BindView(R.id.title_doctor_info)
    TitleView titleDoctorInfo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_doctor_info)
    WebView webDoctorInfo;
    /**
     * Set by MyWebViewClient.onReceivedError; once true, onKeyDown stops using WebView history.
     */
    private boolean error;

    @Override
    public int getContentId() {
        return R.layout.activity_doctor_info;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, titleDoctorInfo.getTitleBack());
    }

    @Override
    public void initData() {
        String descUrl = "www.shop.example/jsp/html5/doctor_introduced.html?doctor_intro=";
        // A missing extra is null, which string concatenation turns into the text "null" in the
        // URL.
        String seqid = getIntent().getStringExtra("seqid");
        String title = getIntent().getStringExtra("name");
        titleDoctorInfo.getTitleName().setText(title);
        initWeb();
        webDoctorInfo.loadUrl("http://" + descUrl + seqid);
    }

    @Override
    public void initEvent() {
        titleDoctorInfo.getTitleMore().setVisibility(View.GONE);
        // isBack is ignored: any title click closes the screen.
        titleDoctorInfo.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isBack) {
                finish();
            }
        });
    }

    private void initWeb() {
        webDoctorInfo.setWebChromeClient(new MyWebChromeClient());
        webDoctorInfo.setWebViewClient(new MyWebViewClient());
        webDoctorInfo.getSettings().setJavaScriptEnabled(true);
        webDoctorInfo.getSettings().setAppCacheEnabled(true);
        webDoctorInfo.getSettings().setAllowFileAccess(true);
        webDoctorInfo.getSettings().setUseWideViewPort(true);
        webDoctorInfo.getSettings().setLoadWithOverviewMode(true);
        webDoctorInfo.getSettings().setDomStorageEnabled(true);//关键点
        webDoctorInfo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        // Single-column layout and a 100 percent initial scale fit the text to the screen; pinch
        // zoom stays on while the zoom buttons are hidden.
        webDoctorInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置自适应屏幕
        webDoctorInfo.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webDoctorInfo.getSettings().setUseWideViewPort(true);//适应屏幕
        webDoctorInfo.getSettings().setSupportZoom(true);//支持缩放
        webDoctorInfo.getSettings().setBuiltInZoomControls(true);
        webDoctorInfo.getSettings().setDisplayZoomControls(false);//视图上隐藏缩放按钮
        webDoctorInfo.setInitialScale(100);

    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; below that it is shown if hidden and set, e.g. 55 shows 55.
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

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only host-lookup, connect and timeout errors set the flag and blank the view.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT) {
                error = true;
                view.loadUrl("about:blank");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true without loading cancels the navigation, so links in the page do
            // nothing.
            return true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After an error the key always goes to the default activity handling.
        if (error) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Only a back press with history is consumed; returning true stops the default
            // handling from also running.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webDoctorInfo.canGoBack()) {
                webDoctorInfo.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void imgReset() {
        webDoctorInfo.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected void onDestroy() {
        // Detach, stop, disable JavaScript, clear and destroy the WebView before super.onDestroy.
        if (webDoctorInfo != null) {
            ViewParent parent = webDoctorInfo.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webDoctorInfo);
            }

            webDoctorInfo.stopLoading();
            webDoctorInfo.getSettings().setJavaScriptEnabled(false);
            webDoctorInfo.clearHistory();
            webDoctorInfo.clearView();
            webDoctorInfo.removeAllViews();

            webDoctorInfo.destroy();
        }
        super.onDestroy();
    }
}
