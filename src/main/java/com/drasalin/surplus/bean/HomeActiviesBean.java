/*
 * Holds one goods record as a flat set of String fields, each read and written unchanged through
 * its getter and setter, with no lists, nested types or logic. Every field here has a same-named
 * String field in GoodsBean, so values copy across one to one without conversion. The two classes
 * share no supertype, though, so neither can stand in for the other. Any field that is never set
 * stays null.
 */
package com.drasalin.surplus.bean;

public class HomeActiviesBean {
    private String goods_desc;
    private String goods_master_img;
    private String goods_barcode;
    private String createTime;
    private String seqid;
    private String category_id;
    private String goods_att_id;
    private String group_id;
    private String goods_name;
    private String norms_id;
    private String wx_fee;

    /**
     * These seqid accessors sit between field declarations; that has no effect, since instance
     * fields are in scope across the whole class body.
     */
    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    /**
     * Prices stay Strings, so they are parsed before arithmetic and can be null if never set;
     * "9.90" parses with Double.parseDouble or BigDecimal but not with Integer.parseInt.
     */
    private String original_price;
    /**
     * Stock is a String too; a check such as inventory > 0 needs Integer.parseInt first, which
     * throws NumberFormatException on null or non-digit text.
     */
    private String goods_inventory;
    /**
     * One String for the extra images; nothing here splits it, and unlike GoodsBean there is no
     * DetailImageBean list next to it.
     */
    private String goods_other_imgs;
    private String limit_buy;
    private String logistics_area_id;
    private String logistics_type;
    private String logistics_model_type;
    private String logistics_model_id;
    /**
     * These flags are Strings, so tests on them use equals; == compares references and can be
     * false for equal text.
     */
    private String is_invoice;
    private String is_repair;
    private String is_putaway;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGoods_att_id() {
        return goods_att_id;
    }

    public void setGoods_att_id(String goods_att_id) {
        this.goods_att_id = goods_att_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getNorms_id() {
        return norms_id;
    }

    public void setNorms_id(String norms_id) {
        this.norms_id = norms_id;
    }

    public String getWx_fee() {
        return wx_fee;
    }

    public void setWx_fee(String wx_fee) {
        this.wx_fee = wx_fee;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(String goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getGoods_other_imgs() {
        return goods_other_imgs;
    }

    public void setGoods_other_imgs(String goods_other_imgs) {
        this.goods_other_imgs = goods_other_imgs;
    }

    public String getLimit_buy() {
        return limit_buy;
    }

    public void setLimit_buy(String limit_buy) {
        this.limit_buy = limit_buy;
    }

    public String getLogistics_area_id() {
        return logistics_area_id;
    }

    public void setLogistics_area_id(String logistics_area_id) {
        this.logistics_area_id = logistics_area_id;
    }

    public String getLogistics_type() {
        return logistics_type;
    }

    public void setLogistics_type(String logistics_type) {
        this.logistics_type = logistics_type;
    }

    public String getLogistics_model_type() {
        return logistics_model_type;
    }

    public void setLogistics_model_type(String logistics_model_type) {
        this.logistics_model_type = logistics_model_type;
    }

    public String getLogistics_model_id() {
        return logistics_model_id;
    }

    public void setLogistics_model_id(String logistics_model_id) {
        this.logistics_model_id = logistics_model_id;
    }

    public String getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getIs_repair() {
        return is_repair;
    }

    public void setIs_repair(String is_repair) {
        this.is_repair = is_repair;
    }

    public String getIs_putaway() {
        return is_putaway;
    }

    public void setIs_putaway(String is_putaway) {
        this.is_putaway = is_putaway;
    }


    public String getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(String goods_barcode) {
        this.goods_barcode = goods_barcode;
    }

    public String getGoods_master_img() {
        return goods_master_img;
    }

    public void setGoods_master_img(String goods_master_img) {
        this.goods_master_img = goods_master_img;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
