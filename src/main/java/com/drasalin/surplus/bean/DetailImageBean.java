/*
 * One image URL for a product detail row.
 */
package com.drasalin.surplus.bean;

/**
 * 商品图片
 */
public class DetailImageBean {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
