/*
 * Plain holder for one user record: a head image string, a member id, creation and bind times as
 * unparsed strings, and a nickname, moved only through get/set pairs with no checks.
 */
package com.drasalin.surplus.bean;

public class GetSuperiorUserInfoBean {

    private String head_url;
    /**
     * An int, so an id never set reads 0, not null.
     */
    private int member_id;
    /**
     * createTime and bind_time are separate raw strings; nothing here orders or compares them.
     */
    private String createTime;
    private String bind_time;
    private String nickname;

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBind_time() {
        return bind_time;
    }

    public void setBind_time(String bind_time) {
        this.bind_time = bind_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
