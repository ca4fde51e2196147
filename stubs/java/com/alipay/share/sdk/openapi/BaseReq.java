// Stand-in for the Alipay share SDK's BaseReq (not served, a share service): a request's transaction id.
package com.alipay.share.sdk.openapi;

public class BaseReq {
    public String transaction;
}
