/*
 * Holds a level name and five int values with plain accessors. The sMin and sMax fields are
 * reached through getSmin/setSmin and getSmax/setSmax, so the accessor names differ in case from
 * the fields. No relation between the values is enforced here, and all ints start at 0.
 */
package com.drasalin.surplus.bean;

public class VIPBean {

    private int seqid;
    private String lv_name;
    private int sMin;
    private int sMax;
    private int rebate;
    private int state;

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

    public int getSmin() {
        return sMin;
    }

    public void setSmin(int sMin) {
        this.sMin = sMin;
    }

    public int getSmax() {
        return sMax;
    }

    public void setSmax(int sMax) {
        this.sMax = sMax;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
