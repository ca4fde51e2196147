/*
 * Holds one service record of four fields, each read and written unchanged; seqid is an int here,
 * unlike the String seqid of the goods and medical beans, so it reads 0 when unset and compares
 * with ==.
 */
package com.drasalin.surplus.bean;

public class KeFuBean {

    private int seqid;
    private String service_phone;
    private String service_title;
    private String stype;

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }
}
