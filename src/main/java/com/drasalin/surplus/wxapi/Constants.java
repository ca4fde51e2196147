/*
 * Holds the Alipay and WeChat app credentials, plus integer codes telling two payment methods
 * apart.
 */
package com.drasalin.surplus.wxapi;

public class Constants {
    //ali
    public static final String ALI_ID = "YOUR_ALIPAY_APP_ID";
    //微信
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final int ZHI_FU_BAO = 1;
    public static final int MY_WALLET = 2;
}
