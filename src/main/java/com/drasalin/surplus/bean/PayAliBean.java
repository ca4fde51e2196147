/*
 * Holds the string list returned for an Alipay order.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 支付宝下单的返回：data 是 orderInfo
 */
public class PayAliBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
