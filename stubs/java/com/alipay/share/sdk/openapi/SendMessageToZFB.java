// Stand-in for the Alipay share SDK's SendMessageToZFB (not served, a share service): the share request.
package com.alipay.share.sdk.openapi;

public final class SendMessageToZFB {

    public static class Req extends BaseReq {
        public APMediaMessage message;
    }
}
