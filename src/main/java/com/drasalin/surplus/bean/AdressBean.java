/*
 * Holds one shipping address, read through getters only. No code here sets the fields.
 */
package com.drasalin.surplus.bean;

/**
 * 收货地址，px 1 为默认地址
 */
public class AdressBean {

    /**
     * The address id is a String, unlike the int ids in some other beans.
     */
    private String seqid;
    private String nickname;
    private String user_phone;
    private String province;
    private String city;
    private String area;
    private String detailed_address;
    /**
     * An int, so it reads 0 when no value was set.
     */
    private int px;

    public String getSeqid() {
        return seqid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public int getPx() {
        return px;
    }
}
