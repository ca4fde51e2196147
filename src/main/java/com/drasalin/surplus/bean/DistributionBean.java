/*
 * Carries a total_rebate int, a state int and a list of RebatlistBean entries behind plain getters
 * and setters; the stored total is never summed from or checked against that list.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class DistributionBean {

    private int total_rebate;
    private int state;
    private List<RebatlistBean> order_rebat_list;

    public int getTotal_rebate() {
        return total_rebate;
    }

    public void setTotal_rebate(int total_rebate) {
        this.total_rebate = total_rebate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<RebatlistBean> getOrder_rebat_list() {
        return order_rebat_list;
    }

    public void setOrder_rebat_list(List<RebatlistBean> order_rebat_list) {
        this.order_rebat_list = order_rebat_list;
    }
}
