/*
 * One downline member's spending, with nickname, avatar and amount.
 */
package com.drasalin.surplus.bean;

/**
 * 下线消费，consulme 单位分
 */
public class OfflineshoppingBean {

    private String nickname;
    private String head_url;
    /**
     * In cents as an int, e.g. 2500 is 25.00 yuan.
     */
    private int consulme;

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getConsulme() {
        return consulme;
    }
}
