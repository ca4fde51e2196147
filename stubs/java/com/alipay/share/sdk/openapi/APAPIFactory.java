// Stand-in for the Alipay share SDK's APAPIFactory (not served, a share service that is not
// rebuilt): its api sends nothing and answers false.
package com.alipay.share.sdk.openapi;

import android.content.Context;

public class APAPIFactory {

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
