/*
 * Flat goods record sharing most field names with MyBean.DataBean.GoodsInfoBean, with every
 * accessor simply storing or returning its field. The two lists are typed List<?>, so any list can
 * be set but its elements can only be read as Object and must be cast by the caller, unlike the
 * typed image and rule lists in GoodsInfoBean. Numeric fields start at 0, and strings and lists
 * start at null.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class SearchOneBean {

    private int seqid;
    private int category_id;
    private int group_id;
    private String goods_name;
    /**
     * norms_type has no counterpart in GoodsInfoBean, while that class's goods_barcode,
     * member_discount, is_favorite, is_discount and selection flag have none here, so copying
     * between the two by field name drops those values.
     */
    private int norms_type;
    private int wx_fee;
    private int original_price;
    private int goods_inventory;
    private String goods_master_img;
    /**
     * goods_other_imgs is an int while goodsImgList is a list; nothing here keeps the two in step,
     * so either may change without the other.
     */
    private int goods_other_imgs;
    private String goods_desc;
    private int limit_buy;
    private int logistics_area_id;
    private int logistics_type;
    private int logistics_model_type;
    private int logistics_model_id;
    private int is_invoice;
    private int is_repair;
    private int is_putaway;
    private int sale_count;
    private String createTime;
    /**
     * With List<?> a caller may pass a List<String> or any other list, but cannot add elements
     * through the returned reference except null; reading needs a cast such as (String)
     * getGoodsImgList().get(0), which throws ClassCastException if the element is another type.
     */
    private List<?> goodsImgList;
    /**
     * Named lists here but selectlists in GoodsInfoBean, so mapping between the two classes by
     * field name does not pair these lists.
     */
    private List<?> lists;

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getNorms_type() {
        return norms_type;
    }

    public void setNorms_type(int norms_type) {
        this.norms_type = norms_type;
    }

    public int getWx_fee() {
        return wx_fee;
    }

    public void setWx_fee(int wx_fee) {
        this.wx_fee = wx_fee;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getGoods_master_img() {
        return goods_master_img;
    }

    public void setGoods_master_img(String goods_master_img) {
        this.goods_master_img = goods_master_img;
    }

    public int getGoods_other_imgs() {
        return goods_other_imgs;
    }

    public void setGoods_other_imgs(int goods_other_imgs) {
        this.goods_other_imgs = goods_other_imgs;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getLimit_buy() {
        return limit_buy;
    }

    public void setLimit_buy(int limit_buy) {
        this.limit_buy = limit_buy;
    }

    public int getLogistics_area_id() {
        return logistics_area_id;
    }

    public void setLogistics_area_id(int logistics_area_id) {
        this.logistics_area_id = logistics_area_id;
    }

    public int getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(int logistics_type) {
        this.logistics_type = logistics_type;
    }

    public int getLogistics_model_type() {
        return logistics_model_type;
    }

    public void setLogistics_model_type(int logistics_model_type) {
        this.logistics_model_type = logistics_model_type;
    }

    public int getLogistics_model_id() {
        return logistics_model_id;
    }

    public void setLogistics_model_id(int logistics_model_id) {
        this.logistics_model_id = logistics_model_id;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public int getIs_repair() {
        return is_repair;
    }

    public void setIs_repair(int is_repair) {
        this.is_repair = is_repair;
    }

    public int getIs_putaway() {
        return is_putaway;
    }

    public void setIs_putaway(int is_putaway) {
        this.is_putaway = is_putaway;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<?> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<?> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public List<?> getLists() {
        return lists;
    }

    public void setLists(List<?> lists) {
        this.lists = lists;
    }
}
