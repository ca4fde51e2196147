/*
 * A favorite entry: its own record id plus the full goods it points to.
 */
package com.drasalin.surplus.bean;

/**
 * 收藏，seqid 是收藏记录的 id
 */
public class CollectionBean {

    private String seqid;
    private GoodsBean goods;

    public String getSeqid() {
        return seqid;
    }

    public GoodsBean getGoods() {
        return goods;
    }
}
