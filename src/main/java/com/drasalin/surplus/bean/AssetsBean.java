/*
 * One money record. The amount is in cents, e.g. total_fee 1999 means 19.99 yuan.
 */
package com.drasalin.surplus.bean;

/**
 * 资金记录，total_fee 单位分；statue 0 充值 1 消费 2 提现 3 分成 4 退款 5 活动分成
 */
public class AssetsBean {

    private String createTime;
    /**
     * An int code whose meanings are listed above. Unset reads as 0.
     */
    private int statue;
    private String nickname;
    private int total_fee;
    private int payType;

    public String getCreateTime() {
        return createTime;
    }

    public int getStatue() {
        return statue;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public int getPayType() {
        return payType;
    }
}
