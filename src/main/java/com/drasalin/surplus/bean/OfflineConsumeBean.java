/*
 * Holds an int offline_month, read and written through getOfflineConsume and setOfflineConsume
 * rather than accessors named after the field, plus a list of OfflineshoppingBean records that
 * starts null and is stored by reference.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class OfflineConsumeBean {

    private int offline_month;
    private List<OfflineshoppingBean> offlineshopping;

    public int getOfflineConsume() {
        return offline_month;
    }

    public void setOfflineConsume(int offline_month) {
        this.offline_month = offline_month;
    }

    public List<OfflineshoppingBean> getOfflineshopping() {
        return offlineshopping;
    }

    public void setOfflineshopping(List<OfflineshoppingBean> offlineshopping) {
        this.offlineshopping = offlineshopping;
    }

}
