/*
 * Holds a comment_count int, a pingSum String and a list of PingBean entries, and each accessor
 * only stores or returns its field. comment_count is not derived from the list size, so the two
 * can disagree.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class CommodityTwoDetailTwoBean {

    private int comment_count;
    private List<PingBean> pingBeanList;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getPingSum() {
        return pingSum;
    }

    public void setPingSum(String pingSum) {
        this.pingSum = pingSum;
    }

    /**
     * Declared after its accessors and null until setPingSum runs; it is never computed from
     * pingBeanList.
     */
    private String pingSum;

    public List<PingBean> getPingBeanList() {
        return pingBeanList;
    }

    public void setPingBeanList(List<PingBean> pingBeanList) {
        this.pingBeanList = pingBeanList;
    }
}
