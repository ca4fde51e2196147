/*
 * Holds the avatar URL returned after upload.
 */
package com.drasalin.surplus.bean;

/**
 * 上传头像的返回
 */
public class PhotoBean {

    private String headimg;

    public String getHeadimg() {
        return headimg;
    }
}
