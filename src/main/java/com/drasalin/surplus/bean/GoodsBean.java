/*
 * Holds one goods record as a plain mutable data object with no logic: each private field is read
 * and written unchanged through its getter and setter. Besides scalar fields it carries two
 * collections, a list of DetailImageBean and a list of Lists groups. Each group has a name and its
 * own list of GoodsRuleAttrList entries, so the nesting runs GoodsBean, then Lists, then
 * GoodsRuleAttrList. No accessor depends on another, so setters can run in any order.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class GoodsBean {
    /**
     * Field names keep their snake_case spelling and the accessors follow it, so renaming either
     * side changes the name that any name-based mapping sees.
     */
    private String goods_desc;
    private String goods_master_img;
    private String createTime;
    private String seqid;
    private String category_id;
    private String goods_att_id;
    private String group_id;
    private String goods_name;
    private String norms_id;
    /**
     * Prices are Strings, not numbers, and must be parsed before arithmetic; "12.50" fails
     * Integer.parseInt but parses with Double.parseDouble or new BigDecimal, and null or empty
     * text throws in each case.
     */
    private String wx_fee;
    /**
     * These int flags read 0 when never set, so an unset flag looks the same as an explicit 0;
     * is_invoice, is_repair and is_putaway below are Strings and are compared with equals, not ==.
     */
    private int is_dg;
    private int is_discount;
    private int is_favorite;
    private int comment_count;
    private int sale_count;
    private String seqid_deleted;
    /**
     * A plain int with no bounds check; the setter accepts zero or negative values, and nothing
     * here keeps it in step with the String goods_inventory.
     */
    private int count;
    private String original_price;
    private String goods_inventory;
    /**
     * A single String kept apart from the goodsImgList list below; the setter does not split or
     * parse it, so turning it into several images is up to the caller.
     */
    private String goods_other_imgs;
    private String limit_buy;
    private String logistics_area_id;
    private String logistics_type;
    private String logistics_model_type;
    private String logistics_model_id;
    private String is_invoice;
    private String is_repair;
    private String is_putaway;
    private String goods_barcode;
    private String logis_desc;
    /**
     * An int here, while HotActivityBean keeps member_discount as a double; copying from there
     * with a cast truncates, so 0.85 becomes 0.
     */
    private int member_discount;


    /**
     * The field is named isSelected, but the accessors are isSelected() and setSelected(), so
     * JavaBeans introspection reports a property named selected; the explicit false equals a
     * boolean field's default.
     */
    private boolean isSelected = false;//是否选中

    /**
     * Both lists stay null, not empty, until a setter runs, so callers null-check before
     * iterating.
     */
    private List<DetailImageBean> goodsImgList;
    private List<Lists> lists;

    public String getLogis_desc() {
        return logis_desc;
    }

    public void setLogis_desc(String logis_desc) {
        this.logis_desc = logis_desc;
    }

    public int getIs_dg() {
        return is_dg;
    }

    public void setIs_dg(int is_dg) {
        this.is_dg = is_dg;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public int getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(int member_discount) {
        this.member_discount = member_discount;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public String getSeqid_deleted() {
        return seqid_deleted;
    }

    public void setSeqid_deleted(String seqid_deleted) {
        this.seqid_deleted = seqid_deleted;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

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


    public List<DetailImageBean> getGoodsImgList() {
        return goodsImgList;
    }

    /**
     * Stores the caller's list reference without copying, and the getter hands back that same
     * reference, so changes made through either show up here.
     */
    public void setGoodsImgList(List<DetailImageBean> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public List<Lists> getLists() {
        return lists;
    }

    public void setLists(List<Lists> lists) {
        this.lists = lists;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing GoodsBean and in plain
     * Java is created as goodsBean.new Lists(). Its fields are public and can be set directly as
     * well as through the accessors.
     */
    public class Lists {
        public String att_rule_name;
        /**
         * This field has the same name as the nested type; Java resolves by position, so here the
         * first GoodsRuleAttrList is the type and the second is the field, and the unqualified
         * name in the setter assigns the field.
         */
        public List<GoodsRuleAttrList> GoodsRuleAttrList;

        public String getAtt_rule_name() {
            return att_rule_name;
        }

        public void setAtt_rule_name(String att_rule_name) {
            this.att_rule_name = att_rule_name;
        }

        public List<GoodsRuleAttrList> getGoodsRuleAttrList() {
            return GoodsRuleAttrList;
        }

        public void setGoodsRuleAttrList(List<GoodsRuleAttrList> goodsRuleAttrList) {
            GoodsRuleAttrList = goodsRuleAttrList;
        }


        /**
         * An inner class of Lists, so each entry needs an enclosing Lists, which itself needs a
         * GoodsBean; rule_name, rule_value and rule_price are Strings, and rule_price needs
         * parsing like the goods prices.
         */
        public class GoodsRuleAttrList {
            private String rule_name;
            private String rule_value;
            private String rule_price;
            private String goods_id;//商品id
            /**
             * seqid and createTime share names with GoodsBean fields; inside this class the plain
             * names mean this entry's own fields, and the outer values are reached as
             * GoodsBean.this.seqid.
             */
            private String seqid;//商品子id
            /**
             * An int, while GoodsBean.goods_inventory is a String, so comparing the two needs a
             * parse first, for example Integer.parseInt("5") == 5.
             */
            private int fee_attr;//库存
            private String createTime;//创建时间
            private String rule_sku;


            public String getSeqid() {
                return seqid;
            }

            public void setSeqid(String seqid) {
                this.seqid = seqid;
            }

            public String getRule_sku() {
                return rule_sku;
            }

            public void setRule_sku(String rule_sku) {
                this.rule_sku = rule_sku;
            }

            public String getRule_name() {
                return rule_name;
            }

            public void setRule_name(String rule_name) {
                this.rule_name = rule_name;
            }

            public String getRule_value() {
                return rule_value;
            }

            public void setRule_value(String rule_value) {
                this.rule_value = rule_value;
            }

            public String getRule_price() {
                return rule_price;
            }

            public void setRule_price(String rule_price) {
                this.rule_price = rule_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getFee_attr() {
                return fee_attr;
            }

            public void setFee_attr(int fee_attr) {
                this.fee_attr = fee_attr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
