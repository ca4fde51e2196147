/*
 * Profile of one master: id, real name, photo, benefit and intro text, all read-only Strings.
 */
package com.drasalin.surplus.bean;

/**
 * 大师
 */
public class DaShiInfoBean {

    /**
     * The id is kept as a String.
     */
    private String seqid;
    private String real_name;
    private String intro_photo;
    private String benefit;
    private String intro_content;

    public String getSeqid() {
        return seqid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIntro_photo() {
        return intro_photo;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getIntro_content() {
        return intro_content;
    }
}
