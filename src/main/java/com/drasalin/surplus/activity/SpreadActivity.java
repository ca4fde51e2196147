/*
 * Shows the user's invite code. initView reads the code from shared preferences, displays it, and
 * draws a 250 by 250 QR code of an invite link ending in that code. initEvent wires the title bar
 * so that back finishes the screen and the other title button shares the same link through the
 * Umeng share panel. A bound click handler copies the code to the clipboard. The code field is set
 * only in initView and is read by both actions, so both depend on that having run with a stored
 * code.
 */
package com.drasalin.surplus.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.QRCodeUtil;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe 我的推广
 */
public class SpreadActivity extends BaseActivity {

    @BindView(R.id.spread_title)
    TitleView collectionTitle;
    @BindView(R.id.spread_pic)
    ImageView spreadPic;
    @BindView(R.id.spread_copy)
    TextView spreadCopy;
    @BindView(R.id.tv_spread_code)
    TextView tv_spread_code;
    /**
     * Stays null when no invite code is stored; in that case the QR image is not drawn and share
     * returns early.
     */
    private String code;
    private String urlPic;

    @Override
    public int getContentId() {
        return R.layout.activity_spread;
    }

    @Override
    public void initView() {
        collectionTitle.getTitleName().setText("我的推广码");
        StringUtils.setText(mContext, collectionTitle.getTitleBack());
        StringUtils.setText(mContext, collectionTitle.getTitleMore(), R.string.share);
        // The same preference key is read up to three times: once for the emptiness test, once for
        // the text view and once for the field.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "invite_code"))) {
            tv_spread_code.setText(SharedPreferenceUtils.getFromSharedPreference(mContext, "invite_code"));
            code = SharedPreferenceUtils.getFromSharedPreference(mContext, "invite_code");
        }
        // 生成二维码
        if (!TextUtils.isEmpty(code)) {
            // The link is the invite page URL with the code appended as the invitecode query
            // parameter. share builds the identical link, so the QR code and the shared web page
            // point to the same place.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap("http://www.mall.example/disshop_app/jsp/app.jsp?invitecode=" + code, 250, 250);
            spreadPic.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void initEvent() {
        collectionTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean isBack) {
                if (isBack) {
                    finish();
                } else {
                    // Non-back clicks come from the title's more button, which initView labels
                    // with R.string.share.
                    share();
                }
            }
        });
    }

    @OnClick({ R.id.spread_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spread_copy: //复制
                // 剪贴板管理工具类
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(code);
                ToastUtils.showToastShort(mContext, "复制成功");
                break;
        }
    }

    private void share() {
        UMImage umImage =  new UMImage (mContext, "http://www.mall.example/themes/images/logo.jpg");
        UMImage thumb =  new UMImage(this, "http://www.mall.example/themes/images/logo.jpg");
        umImage.setThumb(thumb);
        // This return comes after both images are built, so they are discarded when there is no
        // code.
        if (code == null || code.equals("")) return;
        UMWeb umWeb = new UMWeb("http://www.mall.example/disshop_app/jsp/app.jsp?invitecode=" + code);
        umWeb.setTitle("示例商店");
        umWeb.setThumb(thumb);
        umWeb.setDescription("我的推广码" + code + "(复制链接通过系统浏览器打开)");
        // The share panel offers four platforms and carries the text, the logo image and the web
        // link. The listener below handles the outcome.
        new ShareAction(mContext)
                .withText("我的推广码" + code)
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 友盟分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("Spread", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("Spread", "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
