/*
 * Holds only the order's out_trade_no.
 */
package com.drasalin.surplus.bean;

/**
 * 提交订单的返回
 */
public class CreatOrderBean {

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
