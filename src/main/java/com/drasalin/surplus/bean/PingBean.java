/*
 * One comment: author nickname and avatar, text, date, and attached image URLs.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 评论
 */
public class PingBean {

    private String nickname;
    private String head_url;
    private String comment_desc;
    private String commentDate;
    /**
     * Null if no images were set.
     */
    private List<String> commentimg_list;

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getComment_desc() {
        return comment_desc;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public List<String> getCommentimg_list() {
        return commentimg_list;
    }
}
