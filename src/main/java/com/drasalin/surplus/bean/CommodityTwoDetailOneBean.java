/*
 * Holds one record of goods_* and related fields, mostly as Strings, plus some int counts, a
 * double discount, a selection flag and a list of GoodsBean.Lists entries. Every method only
 * stores or returns a field; nothing parses the String values or derives one field from another.
 * Fields are declared among the methods, which does not change their defaults: ints 0, double 0.0,
 * boolean false, references null.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class CommodityTwoDetailOneBean {

    public String getLogis_desc() {
        return logis_desc;
    }

    public void setLogis_desc(String logis_desc) {
        this.logis_desc = logis_desc;
    }

    /**
     * is_discount is an int and accepts any value; member_discount is a double and is not applied
     * to original_price or wx_fee anywhere here.
     */
    private int is_discount;
    private double member_discount;

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public double getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(double member_discount) {
        this.member_discount = member_discount;
    }

    /**
     * Declared below its accessors and null until setLogis_desc is called.
     */
    private String logis_desc;

    /**
     * CommodityTwoDetailTwoBean holds its own comment_count, and the two are not kept in step.
     */
    private int comment_count;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * Stores the value and returns that same value, so setSelected(true) sets the flag and yields
     * true, which lets the call sit inside an expression.
     */
    public boolean setSelected(boolean selected) {
        isSelected = selected;
        return selected;
    }

    /**
     * Reads back the flag last stored by setSelected; false until that is first called.
     */
    public boolean isSelected(){
        return isSelected;
    }
    /**
     * count is stored unchecked, so zero or negative values are kept as given, and nothing
     * compares it with limit_buy or goods_inventory.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    /**
     * sale_count is an int here but a String in CommodityTwoDetailThreeBean, so moving it between
     * them needs a conversion such as String.valueOf(42) giving "42".
     */
    private int sale_count;

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }
    /**
     * Held by reference and null until setLists is called.
     */
    private List<GoodsBean.Lists> lists;

    public List<GoodsBean.Lists> getLists() {
        return lists;
    }

    public void setLists(List<GoodsBean.Lists> lists) {
        this.lists = lists;
    }

    private String createTime;
    private String goods_desc;
    private String goods_master_img;
    private String goods_barcode;
    /**
     * All of these are Strings, even ones such as wx_fee, original_price and goods_inventory that
     * EdgoodsBean keeps as ints; arithmetic on them needs parsing first, and Integer.parseInt
     * throws NumberFormatException on null or non-digit text.
     */
    private String seqid;
    private String category_id;
    private String goods_att_id;
    private String group_id;
    private String goods_name;
    private String norms_id;
    private String wx_fee;
    private String original_price;
    private String goods_inventory;
    private String goods_other_imgs;
    private String limit_buy;
    private String logistics_area_id;
    private String logistics_type;
    private String logistics_model_type;
    private String logistics_model_id;
    private String is_invoice;
    private String is_repair;
    private String is_putaway;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_master_img() {
        return goods_master_img;
    }

    public void setGoods_master_img(String goods_master_img) {
        this.goods_master_img = goods_master_img;
    }

    public String getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(String goods_barcode) {
        this.goods_barcode = goods_barcode;
    }

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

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

    /**
     * Returns the stored text as is; for example "1999" stays a String and is never turned into a
     * number here.
     */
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

    /**
     * The limit comes back as text, so any limit check must parse it first; null here means it was
     * never set.
     */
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

    /**
     * is_putaway is text, so comparisons must use equals on the String rather than ==.
     */
    public String getIs_putaway() {
        return is_putaway;
    }

    public void setIs_putaway(String is_putaway) {
        this.is_putaway = is_putaway;
    }
}
