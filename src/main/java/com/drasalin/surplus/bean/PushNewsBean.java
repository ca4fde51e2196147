/*
 * Push message record. Title, content, date and read state have setters, so they can change after
 * creation. Id, picture, type and category id have getters only.
 */
package com.drasalin.surplus.bean;

/**
 * 消息，msg_state 1 已读；message_type 1 跳到 category_id 的分类
 */
public class PushNewsBean {

    /**
     * The id is an int here, unlike the String seqid in most other beans.
     */
    private int seqid;
    private String message_title;
    private String message_content;
    private String message_pic;
    private String publish_date;
    private int msg_state;
    private int message_type;
    /**
     * Used only together with the message_type described above. An int, 0 when unset.
     */
    private int category_id;

    public int getSeqid() {
        return seqid;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_pic() {
        return message_pic;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public int getMsg_state() {
        return msg_state;
    }

    /**
     * Lets code change the read state on the object itself.
     */
    public void setMsg_state(int msg_state) {
        this.msg_state = msg_state;
    }

    public int getMessage_type() {
        return message_type;
    }

    public int getCategory_id() {
        return category_id;
    }
}
