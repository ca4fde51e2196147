/*
 * Banner item: an image URL, a link URL and a title, all read-only.
 */
package com.drasalin.surplus.bean;

/**
 * 广告
 */
public class AdvBean {

    private String img_url;
    private String http_url;
    private String adv_title;

    public String getImg_url() {
        return img_url;
    }

    public String getHttp_url() {
        return http_url;
    }

    public String getAdv_title() {
        return adv_title;
    }
}
