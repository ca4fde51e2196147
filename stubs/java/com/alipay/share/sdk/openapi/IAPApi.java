// Stand-in for the Alipay share SDK's IAPApi (not served, a share service).
package com.alipay.share.sdk.openapi;

public interface IAPApi {
    boolean sendReq(BaseReq req);
}
