/*
 * Holds one refund progress step as a name set once by the constructor.
 */
package com.drasalin.surplus.bean;

/**
 * 退款进度的一步
 */
public class RefundTwoBean {

    private String name;

    public RefundTwoBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
