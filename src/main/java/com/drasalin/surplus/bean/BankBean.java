/*
 * Stored bank card: number, bank name, creation time and ordering flag.
 */
package com.drasalin.surplus.bean;

/**
 * 银行卡，order_by 1 为默认卡
 */
public class BankBean {

    private String bank_no;
    private String bank_name;
    private String createTime;
    /**
     * Unset reads as 0, which is not the default-card value.
     */
    private int order_by;

    public String getBank_no() {
        return bank_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOrder_by() {
        return order_by;
    }
}
