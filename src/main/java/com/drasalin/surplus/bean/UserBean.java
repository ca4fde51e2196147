/*
 * Record of user-related fields in which every value, including those named like ids, totals and
 * states, is a String, and each accessor only stores or returns it. Nothing here parses, trims or
 * validates, so numeric or state checks need explicit conversion by the caller; for example,
 * Integer.parseInt(getMember_id()) throws NumberFormatException on non-numeric text or on null.
 * All fields start as null.
 */
package com.drasalin.surplus.bean;

public class UserBean {
    private String gender;
    private String nickname;
    private String head_url;
    private String seqid;
    private String member_code;
    /**
     * member_pwd and balance_pwd are held as plain strings and returned unchanged by their
     * getters; no hashing or masking happens in this class.
     */
    private String member_phone;
    private String member_pwd;
    /**
     * total_fee is a String, so comparing amounts needs parsing first: "100".compareTo("99") is
     * negative, ordering "100" before "99".
     */
    private String total_fee;
    private String member_id;
    private String qr_url;
    /**
     * level and level_state are compared as text unless parsed, so "2".equals("02") is false and
     * both sides must use the same format.
     */
    private String level;
    private String level_state;
    private String rebate;
    private String disabled_state;
    private String createTime;
    private String balance_pwd;
    private String invite_code;
    private String is_invite;
    private String other_invite_code;
    /**
     * A String here but a double in MyBean's GoodsInfoBean, so passing it across needs
     * Double.parseDouble, which throws on null or non-numeric text.
     */
    private String member_discount;

    public String getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(String member_discount) {
        this.member_discount = member_discount;
    }

    public String getOther_invite_code() {
        return other_invite_code;
    }

    public void setOther_invite_code(String other_invite_code) {
        this.other_invite_code = other_invite_code;
    }

    public String getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(String is_invite) {
        this.is_invite = is_invite;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    public String getBalance_pwd() {
        return balance_pwd;
    }

    public void setBalance_pwd(String balance_pwd) {
        this.balance_pwd = balance_pwd;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    /**
     * Declared among the methods instead of with the other fields; Java resolves instance fields
     * regardless of position, so the birthday getter and setter above work unchanged.
     */
    private String birthday;

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getMember_code() {
        return member_code;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getMember_pwd() {
        return member_pwd;
    }

    public void setMember_pwd(String member_pwd) {
        this.member_pwd = member_pwd;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_state() {
        return level_state;
    }

    public void setLevel_state(String level_state) {
        this.level_state = level_state;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getDisabled_state() {
        return disabled_state;
    }

    public void setDisabled_state(String disabled_state) {
        this.disabled_state = disabled_state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
