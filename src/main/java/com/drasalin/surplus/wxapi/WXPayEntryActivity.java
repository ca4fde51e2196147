/*
 * Receives the outcome of a WeChat payment and passes it on inside the app as a broadcast. The SDK
 * handle is created in onCreate and is also fed any later intent in onNewIntent, and it hands
 * responses to onResp.
 */
package com.drasalin.surplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：把支付结果以 payresult 广播发出（payment 2，successorfail 1 成功 2 取消 3 失败）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent reflects the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types send nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int successorfail;
            // Error codes other than OK and user cancel all fall into the failure value.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                successorfail = 1;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                successorfail = 2;
            } else {
                successorfail = 3;
            }
            BroadCastReceiverUtils.sendBroadCastReceiver(this, "payresult", "payment", 2, "successorfail", successorfail);
        }
        // Finishes after every response, whatever its type.
        finish();
    }
}
