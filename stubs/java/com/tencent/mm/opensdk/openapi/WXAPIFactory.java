// Stand-in for the WeChat SDK's WXAPIFactory: a request is answered "not paid" (the user's cancel)
// through the app's own wxapi.WXPayEntryActivity, the way WeChat hands a pay result back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String COMMAND = "_wxapi_command_type";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent result = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(COMMAND, req.getType()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(result);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent.getIntExtra(COMMAND, 0) == 0) {
                    return false;
                }
                PayResp resp = new PayResp();
                // Every request comes back as a user cancel through the app's own
                // WXPayEntryActivity, whereas the SDK reports WeChat's actual result.
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
