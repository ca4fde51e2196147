/*
 * Flat record of string and int values, each with a getter and setter that only store and return
 * it. The last six fields are declared after the accessors that use them, which Java allows for
 * instance fields, so their position changes nothing. Int fields default to 0 and strings to null,
 * so an unset order_fee or rebate_fee reads as 0.
 */
package com.drasalin.surplus.bean;

public class RebatlistBean {
    private String head_url;
    private String nickname;
    private int order_member;

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrder_member() {
        return order_member;
    }

    public void setOrder_member(int order_member) {
        this.order_member = order_member;
    }

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    /**
     * Stored as int, so a caller dividing rebate_fee by order_fee must widen first: 50 / 1000 is 0
     * in int arithmetic but 0.05 once cast to double.
     */
    public int getOrder_fee() {
        return order_fee;
    }

    public void setOrder_fee(int order_fee) {
        this.order_fee = order_fee;
    }

    public int getRebate_fee() {
        return rebate_fee;
    }

    public void setRebate_fee(int rebate_fee) {
        this.rebate_fee = rebate_fee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private int seqid;
    private String out_trade_no;
    private int member_id;
    private int order_fee;
    private int rebate_fee;
    private String createTime;
}
