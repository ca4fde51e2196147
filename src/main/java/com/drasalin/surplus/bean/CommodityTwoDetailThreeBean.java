/*
 * Pairs a sale_count String with a list of DetailImageBean entries; each is stored and returned as
 * given, with no conversion and no copy of the list.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class CommodityTwoDetailThreeBean {

    private String sale_count;

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    private List<DetailImageBean> threeList;

    public List<DetailImageBean> getThreeList() {
        return threeList;
    }

    public void setThreeList(List<DetailImageBean> threeList) {
        this.threeList = threeList;
    }
}
