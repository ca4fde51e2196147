/*
 * Pairs a gather_order_no string with a list of GetOrderBean records; both start as null, and the
 * list is stored and returned by reference, not copied.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class NewOrderBean {

    private String gather_order_no;
    private List<GetOrderBean> etorderlist;

    public String getGather_order_no() {
        return gather_order_no;
    }

    public void setGather_order_no(String gather_order_no) {
        this.gather_order_no = gather_order_no;
    }

    public List<GetOrderBean> getEtorderlist() {
        return etorderlist;
    }

    public void setEtorderlist(List<GetOrderBean> etorderlist) {
        this.etorderlist = etorderlist;
    }


}
