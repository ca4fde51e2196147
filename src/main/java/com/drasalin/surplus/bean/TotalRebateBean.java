/*
 * Wraps one totalRebate value as a String, so arithmetic needs parsing and null means it was never
 * set.
 */
package com.drasalin.surplus.bean;

public class TotalRebateBean {
    private String totalRebate;

    public String getTotalRebate() {
        return totalRebate;
    }

    public void setTotalRebate(String totalRebate) {
        this.totalRebate = totalRebate;
    }
}
