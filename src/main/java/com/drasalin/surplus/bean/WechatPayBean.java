/*
 * Gson target for the WeChat Pay parameters found in the page's payInfo, exposing each value
 * through its own getter.
 */
package com.drasalin.surplus.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 网页里的微信支付参数 payInfo
 */
public class WechatPayBean {

    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;
    /**
     * package is a Java keyword, so the JSON key package maps to the field _package and is read
     * through get_package.
     */
    @SerializedName("package")
    private String _package;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String get_package() {
        return _package;
    }
}
