/*
 * Doctor summary: String id, user name and avatar URL.
 */
package com.drasalin.surplus.bean;

/**
 * 医生
 */
public class DoctorInfoBean {

    private String seqid;
    private String user_name;
    private String head_url;

    public String getSeqid() {
        return seqid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_url() {
        return head_url;
    }
}
