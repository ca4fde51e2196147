/*
 * Holds the list of uploaded image URL strings.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 上传评论图片的返回：data 是图片地址
 */
public class CommentImgBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
