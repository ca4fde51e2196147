/*
 * WeChat prepay parameters, all kept as Strings with getters only.
 */
package com.drasalin.surplus.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单的返回
 */
public class PayWXBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A String, not a number.
     */
    private String timestamp;
    private String sign;
    /**
     * "package" is a Java keyword, so Gson maps that JSON key onto packageX.
     */
    @SerializedName("package")
    private String packageX;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
