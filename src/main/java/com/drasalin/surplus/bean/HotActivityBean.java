/*
 * Holds one goods entry as a small mutable data object whose getters and setters pass each field
 * through unchanged. It carries both a goods_id and a seqid as separate Strings, and nothing here
 * ties them together.
 */
package com.drasalin.surplus.bean;

public class HotActivityBean {

    private String wx_fee;
    private String goods_id;
    private String seqid;
    /**
     * A double here, unlike the int member_discount in GoodsBean, so a value such as 0.85 is kept
     * whole; is_discount and sale_count are ints that read 0 when unset.
     */
    private double member_discount;
    private int is_discount;
    /**
     * original_price and wx_fee are Strings and need parsing before arithmetic.
     */
    private String original_price;
    private String goods_name;
    private int sale_count;
    private String goods_master_img;

    public String getWx_fee() {
        return wx_fee;
    }

    public void setWx_fee(String wx_fee) {
        this.wx_fee = wx_fee;
    }

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public double getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(double member_discount) {
        this.member_discount = member_discount;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public String getGoods_master_img() {
        return goods_master_img;
    }

    public void setGoods_master_img(String goods_master_img) {
        this.goods_master_img = goods_master_img;
    }
}
