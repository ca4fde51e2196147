/*
 * Holds a user id, a seqid, a level name and a float discount with plain accessors; unset ints
 * read as 0 and the discount as 0.0f, and float storage turns 0.1f into about 0.100000001 when
 * widened to double.
 */
package com.drasalin.surplus.bean;

public class UserVipLevelBean {

    private int userid;
    private int seqid;
    private String lv_name;
    private float discount;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }
}
