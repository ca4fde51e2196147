/*
 * Shows a web page in the screen's WebView under a title bar, with a bottom bar for comment, share
 * and an icon toggle. initView sets up the WebView and loads a fixed address. initData builds the
 * share popup once, which initShare later shows. onViewClicked routes the three bottom-bar taps. A
 * comment tap builds a fresh input popup, opens the keyboard, and on send checks a stored login
 * value and the typed text before showing a toast; the share targets and the toggle only show
 * toasts or swap an icon.
 */
package com.drasalin.surplus.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 资讯详情
 */

public class InformationDetailActivity extends BaseActivity {
    @BindView(R.id.information_detail_title)
    TitleView informationDetailTitle;
    @BindView(R.id.information_detail_web)
    WebView informationDetailWeb;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_bt_comment)
    TextView tvBtComment;
    @BindView(R.id.rv_bottom)
    AutoRelativeLayout rvBottom;
    /**
     * Created in initData through initPopDeleteSearchHistory and only shown by initShare, so a
     * share tap depends on initData having run first.
     */
    private MyPopupWindows popShare;
    private LayoutInflater mInflater;
    /**
     * editView, editWindow, replyEdit, sendComment and bt_send_cancel are replaced on every
     * comment tap by initComment, so only the latest popup is referenced.
     */
    private View editView;
    private PopupWindow editWindow;
    private EditText replyEdit;
    private TextView sendComment;
    private TextView bt_send_cancel;
    /**
     * Mirrors the comment box text through the TextWatcher; it is null until the first edit, and
     * the send handler treats null the same as empty.
     */
    private String comments;
    /**
     * Fetched when the comment popup opens and reused by that popup's dismiss listener to toggle
     * the keyboard back.
     */
    private InputMethodManager imm;
    /**
     * In-memory state for the iv_goods icon; it starts false and is not stored anywhere in this
     * class, so a new screen starts unselected.
     */
    private boolean isGoods = false;

    @Override
    public int getContentId() {
        return R.layout.activity_information_detail;
    }

    @Override
    public void initView() {
        initWeb();
        // initComment inflates the comment layout with this inflater, so it must be set before the
        // first comment tap.
        mInflater = mContext.getLayoutInflater();

        // The loaded page is fixed in code; nothing from the launching intent is read to choose
        // it.
        String url = "https://www.zhihu.com/";
        informationDetailWeb.loadUrl(url);
    }

    private void initWeb() {
        //无法跳转到第三方浏览器，定向为当前WebView显示
        informationDetailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//加载网页
                // Returning true tells the WebView the host handled the navigation, so the
                // explicit loadUrl above is what actually opens the link.
                return true;
            }
        });

        // These settings apply to later loads, which is why initView calls initWeb before loadUrl.
        WebSettings ws = informationDetailWeb.getSettings();
        ws.setJavaScriptEnabled(true);  //允许执行JavaScript
        ws.setUseWideViewPort(true); //此设置可以让webview自适应网页的宽度。
        ws.setLoadWithOverviewMode(true);//此设置可以让webview适应网页。
        ws.setSupportZoom(true);  //支持缩放
        ws.setBuiltInZoomControls(true);  //设置支持缩放。
        ws.setDisplayZoomControls(false);  //设置缩放按钮不可见
        ws.setCacheMode(1);//(默认）WebView为LOAD_DEFAULT模式, 通常为了增加在线浏览的速度，把它设置为LOAD_CACHE_ELSE_NETWORK。
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(false); //禁止JavaScript使用window.open方法自动打开窗口
        ws.setLoadsImagesAutomatically(true);  //如果设置为false，使得WebView不加载图片，这个属性的主要目的是节省用户流量。
        ws.setDefaultTextEncodingName("utf-8");  //设置WebView默认使用的编码。
    }

    @Override
    public void initData() {
        // Builds the share popup once per screen; initShare only shows it.
        initPopDeleteSearchHistory();
    }

    /**
     * Configures popShare with the pop_share layout; the view passed to func is searched for the
     * five areas, and each gets its own click handler.
     */
    private void initPopDeleteSearchHistory() {
        popShare = new MyPopupWindows(mContext, R.layout.pop_share);
        popShare.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                // Scales the popup content to the screen the same way as the rest of the
                // auto-layout UI.
                AutoUtils.auto(view);
                AutoLinearLayout wechat = (AutoLinearLayout) view.findViewById(R.id.wechat);
                AutoLinearLayout wechat_moments = (AutoLinearLayout) view.findViewById(R.id.wechat_moments);
                AutoLinearLayout qq = (AutoLinearLayout) view.findViewById(R.id.qq);
                AutoLinearLayout zone = (AutoLinearLayout) view.findViewById(R.id.zone);
                AutoLinearLayout outside = (AutoLinearLayout) view.findViewById(R.id.outside);

                //点击外部区域
                outside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outside area is part of the popup's own layout, so a tap on it
                        // dismisses the popup from here.
                        popShare.dismiss();
                    }
                });
                //微信
                wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each share target only shows a toast with its name; nothing is sent
                        // anywhere.
                        ToastUtils.showToastLong(mContext, "微信");
                    }
                });

                //微信朋友圈
                wechat_moments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToastLong(mContext, "微信朋友圈");
                    }
                });
                //qq
                qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToastLong(mContext, "QQ");
                    }
                });

                //qq空间
                zone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToastLong(mContext, "QQ空间");
                    }
                });
            }
        });
    }

    @Override
    public void initEvent() {
        StringUtils.setText(mContext, informationDetailTitle.getTitleBack());
        StringUtils.setText(mContext, informationDetailTitle.getTitleMore());
        informationDetailTitle.getTitleName().setText("详情");
        informationDetailTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only the back side of a title click is handled; any other title click does
                // nothing.
                if (isback) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @BindView fields are set only from
        // this line on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_bt_comment, R.id.iv_share, R.id.iv_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bt_comment:
                initComment();
                break;
            case R.id.iv_share:
                initShare();
                break;
            case R.id.iv_goods:
                // Flips isGoods and swaps between the goodsed and goods images, so each tap
                // alternates the two states.
                if (!isGoods) {
                    ivGoods.setImageResource(R.drawable.goodsed);
                    isGoods = true;
                } else {
                    ivGoods.setImageResource(R.drawable.goods);
                    isGoods = false;
                }
                break;
        }
    }

    private void initShare() {
        // Anchors the share popup on the title bar view.
        popShare.showAtLocation(true, informationDetailTitle);
    }

    /**
     * 评论窗口显示
     */
    private void initComment() {
        // A new popup is inflated on every tap, so text typed in an earlier opening is not kept.
        editView = mInflater.inflate(R.layout.replay_input, null);
        editWindow = new PopupWindow(editView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText take keyboard input, and outside-touchable lets a touch
        // outside the window close it.
        editWindow.setOutsideTouchable(true);
        editWindow.setFocusable(true);
        editWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));

        //评论输入
        replyEdit = (EditText) editView.findViewById(R.id.et_add_comment);
        sendComment = (TextView) editView.findViewById(R.id.bt_send_comment);
        bt_send_cancel = (TextView) editView.findViewById(R.id.bt_send_cancel);
        // Reset so text from an earlier popup cannot be sent from this one.
        comments = null;
//监听给文本框赋值
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps comments equal to the box's full text after every edit; clearing the box
                // leaves an empty string rather than null.
                comments = s.toString();
            }
        });
        //取消事件监听
        bt_send_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editWindow.dismiss();
            }
        });
        //发送评论监听
        sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已登录且评论内容不为空
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid")) && comments != null && comments.length() > 0) {
                    ToastUtils.showToastShort(mContext, "发布评论！");
                    editWindow.dismiss();
                } else if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
                    ToastUtils.showToastShort(mContext, "请先登录！");
                } else {
                    ToastUtils.showToastShort(mContext, "请输入评论内容！");
                }
            }
        });

        //自动打开键盘
        replyEdit.setFocusable(true);
        replyEdit.requestFocus();//获取焦点
        // INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the keyboard show with this window and
        // resizes it so the input row stays above the keyboard.
        editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom of the activity's root view, full width because of the MATCH_PARENT
        // size above.
        editWindow.showAtLocation(getRootView(this), Gravity.BOTTOM, 0, 0);
        imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it opens the keyboard when it is
        // hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //窗口消失监听
        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The condition is true whether or not the input method is active, so every
                // dismissal toggles the keyboard, normally closing the one opened above.
                if (!imm.isActive() || imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * 获取最外层布局
     */
    private static View getRootView(Activity context) {
        // android.R.id.content is the frame that holds the activity's layout; its first child is
        // the top-level view of that layout and serves as the popup anchor.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }
}
