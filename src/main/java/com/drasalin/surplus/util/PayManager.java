/*
 * Starts payments through the WeChat and Alipay SDKs for the Activity it wraps. payWX registers
 * the app id and sends a prepared request; nothing in this class receives its result. payAli runs
 * the blocking Alipay call on a new thread and posts the result map to mHandler. The handler maps
 * the result status to a code and sends it out by broadcast, as "payresult" with the extras
 * payment=1 and successorfail set to that code.
 */
package com.drasalin.surplus.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayManager {
    private Activity context;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    public PayManager(Activity context) {
        this.context = context;
    }

    /**
     * The app id is registered again on every call before the request is sent.
     */
    public void payWX(String wxAppId, PayReq request) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        wxapi.registerApp(wxAppId);
        wxapi.sendReq(request);
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, which is why it runs on its own thread
     * rather than on the caller's.
     */
    public void payAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the thread that owns mHandler, so the broadcast is sent
                // from there.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    Log.e("paylog", "resultStatus==" + resultStatus);
                    Log.e("paylog", "resultInfo==" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        BroadCastReceiverUtils.sendBroadCastReceiver(
                                context, "payresult", "payment",1,"successorfail",1);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        BroadCastReceiverUtils.sendBroadCastReceiver(
                                context, "payresult", "payment",1,"successorfail",2);
                    } else if (TextUtils.equals(resultStatus, "8000")){
                        // 8000 maps to code 4 and 10000 to code 3; any other status sends no
                        // broadcast at all.
                        BroadCastReceiverUtils.sendBroadCastReceiver(
                                context, "payresult", "payment",1,"successorfail",4);
                    }else if (TextUtils.equals(resultStatus, "10000")){
                        BroadCastReceiverUtils.sendBroadCastReceiver(
                                context, "payresult", "payment",1,"successorfail",3);
                    }
                    break;
                default:
                    break;
            }
        };
    };

}
