/*
 * Shows a QR code so someone else can pay an order for the buyer, through one of two payment
 * channels chosen by the daiFuWay extra. initData posts the order number and channel (tag 1). The
 * reply's first data entry becomes payLink, which is drawn as a QR and starts a loop that posts an
 * order-status query (tag 2) every five seconds. When a status reply shows trading_status 1, the
 * loop stops, RESULT_OK is set and the screen closes. The title's right button shares the link and
 * QR image, and errors or onDestroy stop the loop.
 */
package com.drasalin.surplus.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.DaiFuBean;
import com.drasalin.surplus.bean.OrderStateBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.util.ZXingUtils;
import com.drasalin.surplus.view.TitleView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代付界面
 */

public class DaiFuActivity extends BaseActivity implements OnHttpCallBack{

    @BindView(R.id.daifu_title)
    TitleView mTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Set from the tag 1 reply; both the QR image and share depend on it, and share does nothing
     * while it is empty.
     */
    private String payLink;
    private String orderNum;

    @Override
    public int getContentId() {
        return R.layout.activity_daifu;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext,mTitle.getTitleBack());
        StringUtils.setText(mContext,mTitle.getTitleMore(),R.string.share);
        // On API 23 and above the permission request is made at start; the code 123 only tags this
        // request.
        if (Build.VERSION.SDK_INT >= 23){
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,Manifest.permission.SYSTEM_ALERT_WINDOW,Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            requestPermissions(mPermissionList, 123);
        }

    }

    @Override
    public void initData() {
        orderNum = getIntent().getStringExtra("orderNum");
        int daiFuWay = getIntent().getIntExtra("daiFuWay",0);
        // 0 gives one channel's title and any other value the other; the same value is sent as
        // help_pay_type.
        if(daiFuWay == 0){
            mTitle.getTitleName().setText("微信代付");
        }else{
            mTitle.getTitleName().setText("支付宝代付");
        }
        payWeChatDai(daiFuWay);
    }

    @Override
    public void initEvent() {
        mTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if(isback){
                    finish();
                }else{
                    share();
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
    /**
     * 代付
     */
    private void payWeChatDai(int daifuType){

        // Used for both channels; tag 1 sends the reply to the QR-building branch of onSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("order_trade_no",orderNum);
        map.put("help_pay_type", daifuType);
        HttpManager.post(mContext, 1, Constact.base + "pay/scanedHelpPay.do", map, this);

    }
    /**
     * 订单状态
     */
    private void getOrderState() {

        // The member id is read from shared preferences under "seqid"; tag 2 sends the reply to
        // the status check.
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("gather_order_no", orderNum);
        HttpManager.post(mContext, 2, Constact.base + "pay/getOrderInfo.do", map, this);


    }
    /**
     * 分享
     */
    private void share() {
        // Renders the on-screen QR view into a bitmap for the shared image; the link itself goes
        // in the share text, and the panel lists three platforms.
        UMImage umImage = new UMImage(mContext, view2Bitmap(ivQrCode));
        UMImage thumb = new  UMImage(this, "http://www.shop.example/themes/images/logo.jpg");
        if(StringUtils.isNotEmpty(payLink)){
            UMWeb web = new UMWeb(payLink);
            web.setTitle("示例商城");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription("朋友代付"+payLink+"(复制链接通过系统浏览器打开)");//描述
            new ShareAction(mContext).withText("朋友代付"+payLink)
                    .withMedia(umImage)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(umImage)
                    .setCallback(umShareListener).open();
        }

    }

    /**
     * A successful share opens the orders screen with selectPosition 1; share errors and cancels
     * are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("Spread", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("Spread", "分享成功");
            Intent intent_send = new Intent(mContext,MyOrdersActivity.class);
            intent_send.putExtra("selectPosition",1);
            startActivity(intent_send);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    private void aliShare() {//分享二维码
        // Encodes payLink as a 100 by 100 QR, compresses it to JPEG at quality 100 and sends it as
        // an image message; if QR creation returns null, the image data is an empty array.
        IAPApi api = APAPIFactory.createZFBApi(getApplicationContext(), "YOUR_ALIPAY_APP_ID", false);

        // 将要分享的图片转换成byte[]
        APImageObject imageObject = new APImageObject();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = ZXingUtils.createQRImage(payLink, 100, 100);
        if(bitmap != null){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        imageObject.imageData = baos.toByteArray();

        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // 生成请求

        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = mediaMessage;
        // The timestamp suffix gives each request its own transaction id.
        req.transaction = "ImageShare" + String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    /**
     * Message what 1 triggers one status query; any other message is ignored.
     */
    private Handler queryNumHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("DaiFu","调用===============");
                    getOrderState();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Reposts itself five seconds ahead before sending the query message, so queries repeat until
     * removeCallbacks(numRunnable) removes the pending post; the first run is posted at once from
     * onSuccess.
     */
    private Runnable numRunnable = new Runnable() {
        @Override
        public void run() {
            queryNumHandler.postDelayed(numRunnable, 5000);// 5秒后再次查询订单状态
            Message message = new Message();
            //消息ID
            message.what = 1;
            //发送消息
            queryNumHandler.sendMessage(message);
        }
    };

    /**
     * Draws the view's background, or plain white if it has none, and then the view itself into an
     * ARGB_8888 bitmap of its current size. A null view returns null, and a view with zero width
     * or height makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap view2Bitmap(View view) {

        if(view == null){

            return null;

        }

        Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(ret);

        Drawable bgDrawable =view.getBackground();

        if (bgDrawable!=null) {

            bgDrawable.draw(canvas);

        }else{

            canvas.drawColor(Color.WHITE);

        }

        view.draw(canvas);

        return ret;

    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        switch (tag){
            case 1:
                DaiFuBean daiFuBean = new Gson().fromJson(result,DaiFuBean.class);
                // Null-safe in case Gson yields no bean or the bean has no data list.
                List payList = daiFuBean == null ? null : daiFuBean.getData();
                // A missing or empty data list leaves the QR empty and shows the retry hint.
                if(payList == null || payList.isEmpty() || payList.get(0) == null){
                    tvTips.setText("二维码生成失败，请重试");
                    break;
                }
                // The first entry's string form is the payment link; an empty string shows a toast
                // instead of a QR and starts no polling.
                payLink = payList.get(0).toString();
                if(StringUtils.isNotEmpty(payLink)){
                    //二维码生成方式
                    Bitmap bitmap = ZXingUtils.createQRImage(payLink, 100, 100);
                    ivQrCode.setImageBitmap(bitmap);
                    queryNumHandler.post(numRunnable);
                }else{
                    ToastUtils.showToastShort(mContext,"二维码生成失败，请重试");
                }
                break;
            case 2:
                RootBean<OrderStateBean.DataBean> bean = RootBean.fromJson(result,OrderStateBean.DataBean.class);
                // Both status and result_code must equal "0", and only the first data entry is
                // checked; any other trading_status leaves the loop running.
                if(bean.getStatus().equals("0") && bean.getResult_code().equals("0")){
                   if(bean.getData().get(0).getTrading_status() == 1){//支付成功
                       queryNumHandler.removeCallbacks(numRunnable);
                       ToastUtils.showToastLong(mContext,"支付成功");
                       setResult(Activity.RESULT_OK);
                       finish();
                   }
                }
                break;
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        switch (tag){
            case 1:
                // A failed create request stops any pending poll and shows the retry hint.
                queryNumHandler.removeCallbacks(numRunnable);
                tvTips.setText("二维码生成失败，请重试");
                break;
        }
        Log.e("DaiFu",result);
    }

    @Override
    public void onError(int tag) {
        switch (tag){
            case 1:
                queryNumHandler.removeCallbacks(numRunnable);
                tvTips.setText("二维码生成失败，请重试");
                break;
            case 2:
                // A failed status query stops the poll, so no further checks are made for this
                // screen.
                queryNumHandler.removeCallbacks(numRunnable);
                Log.e("DaiFu","获取订单状态失败");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the share platforms can deliver their callbacks to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable so no status queries are posted after the screen is gone.
        queryNumHandler.removeCallbacks(numRunnable);
    }
}
