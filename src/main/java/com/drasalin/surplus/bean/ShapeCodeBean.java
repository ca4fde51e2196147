/*
 * Carries the picture verification code from the server, read through getPic_code.
 */
package com.drasalin.surplus.bean;

/**
 * 图形验证码
 */
public class ShapeCodeBean {

    private String pic_code;

    public String getPic_code() {
        return pic_code;
    }
}
