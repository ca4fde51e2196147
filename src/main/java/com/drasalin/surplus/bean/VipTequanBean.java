/*
 * Wraps a single faq_des string, null until set and returned exactly as stored.
 */
package com.drasalin.surplus.bean;

public class VipTequanBean {

    private String faq_des;

    public String getFaq_des() {
        return faq_des;
    }

    public void setFaq_des(String faq_des) {
        this.faq_des = faq_des;
    }
}
