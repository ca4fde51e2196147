/*
 * Holds a response of two String fields and a list of DataBean records, each record carrying one
 * EdgoodsBean and a list of SelectlistsBean entries. Every class here only stores values: each
 * setter assigns a field and each getter returns it unchanged, with no checks, conversions or
 * derived values. The nested classes are static, so a DataBean, EdgoodsBean or SelectlistsBean can
 * be built and filled on its own, without an outer instance. Nothing keeps same-named fields at
 * different levels in step, so callers must fill and read each level themselves.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class BranchOrderNoBean {

    /**
     * result_code and status are Strings, so any check against a code must be a string comparison
     * with equals; both stay null until their setters are called.
     */
    private String result_code;
    private String status;
    /**
     * Holds the list reference given to setData and is null until then, so code that iterates it
     * must check for null first.
     */
    private List<DataBean> data;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so a later change to that list is seen through
     * getData; passing null clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. Its int fields default to 0 and its String and list fields to
     * null, so for the ints an unset value and a real zero cannot be told apart.
     */
    public static class DataBean {

        /**
         * branch_order_no and gather_order_no are both plain Strings; nothing here checks their
         * format or length, or that one relates to the other.
         */
        private String branch_order_no;
        /**
         * Count and fee fields are ints, so they hold whole numbers from -2147483648 to 2147483647
         * and cannot carry a fractional part; negative values are accepted as given.
         */
        private int buy_count;
        /**
         * createTime is text, not a date type, and is never parsed here; sorting by it as a String
         * only matches time order if every value has the same fixed-width layout.
         */
        private String createTime;
        private String delivery_address;
        private String delivery_phone;
        private String deliveryer;
        /**
         * discount_fee, original_price, rebate_fee and total_fee sit side by side with no
         * computation between them; total_fee is never derived here, so setting buy_count from 1
         * to 3 leaves total_fee unchanged.
         */
        private int discount_fee;
        /**
         * A single nested EdgoodsBean, null until setEdgoods is called, so chained reads such as
         * getEdgoods().getGoods_name() need a null check first.
         */
        private EdgoodsBean edgoods;
        /**
         * front_status, sys_status and trading_status are three independent ints; setting one
         * never updates another.
         */
        private int front_status;
        private String gather_order_no;
        private String goods_att_sku;
        private int goods_id;
        private String goods_name;
        /**
         * is_comment and is_hidden are ints rather than booleans, so any value, not only 0 and 1,
         * can be stored.
         */
        private int is_comment;
        private int is_hidden;
        private int logistics_model_id;
        private int logistics_model_unify;
        /**
         * member_id, provider_id and goods_id are plain ints with no lookup; provider_id and
         * goods_id here are not kept in step with the same-named fields inside edgoods or
         * selectlists.
         */
        private int member_id;
        private int original_price;
        private int provider_id;
        private int rebate;
        private int rebate_fee;
        /**
         * seqid is an int in this class, while CategoryBean and CommodityTwoDetailOneBean keep
         * their seqid as a String.
         */
        private int seqid;
        private int sys_status;
        private int total_fee;
        private int trading_status;
        /**
         * Stored by reference like the outer data list and null until setSelectlists runs.
         */
        private List<SelectlistsBean> selectlists;

        public String getBranch_order_no() {
            return branch_order_no;
        }

        public void setBranch_order_no(String branch_order_no) {
            this.branch_order_no = branch_order_no;
        }

        /**
         * Returns the stored count directly; 0 comes back both when the count was set to 0 and
         * when it was never set.
         */
        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public void setDelivery_address(String delivery_address) {
            this.delivery_address = delivery_address;
        }

        public String getDelivery_phone() {
            return delivery_phone;
        }

        public void setDelivery_phone(String delivery_phone) {
            this.delivery_phone = delivery_phone;
        }

        public String getDeliveryer() {
            return deliveryer;
        }

        public void setDeliveryer(String deliveryer) {
            this.deliveryer = deliveryer;
        }

        public int getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(int discount_fee) {
            this.discount_fee = discount_fee;
        }

        /**
         * Returns the nested object by reference, so field changes made through it are visible to
         * every holder of this DataBean.
         */
        public EdgoodsBean getEdgoods() {
            return edgoods;
        }

        public void setEdgoods(EdgoodsBean edgoods) {
            this.edgoods = edgoods;
        }

        public int getFront_status() {
            return front_status;
        }

        public void setFront_status(int front_status) {
            this.front_status = front_status;
        }

        public String getGather_order_no() {
            return gather_order_no;
        }

        public void setGather_order_no(String gather_order_no) {
            this.gather_order_no = gather_order_no;
        }

        public String getGoods_att_sku() {
            return goods_att_sku;
        }

        public void setGoods_att_sku(String goods_att_sku) {
            this.goods_att_sku = goods_att_sku;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(int is_hidden) {
            this.is_hidden = is_hidden;
        }

        public int getLogistics_model_id() {
            return logistics_model_id;
        }

        public void setLogistics_model_id(int logistics_model_id) {
            this.logistics_model_id = logistics_model_id;
        }

        public int getLogistics_model_unify() {
            return logistics_model_unify;
        }

        public void setLogistics_model_unify(int logistics_model_unify) {
            this.logistics_model_unify = logistics_model_unify;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(int original_price) {
            this.original_price = original_price;
        }

        public int getProvider_id() {
            return provider_id;
        }

        public void setProvider_id(int provider_id) {
            this.provider_id = provider_id;
        }

        public int getRebate() {
            return rebate;
        }

        public void setRebate(int rebate) {
            this.rebate = rebate;
        }

        public int getRebate_fee() {
            return rebate_fee;
        }

        public void setRebate_fee(int rebate_fee) {
            this.rebate_fee = rebate_fee;
        }

        public int getSeqid() {
            return seqid;
        }

        public void setSeqid(int seqid) {
            this.seqid = seqid;
        }

        public int getSys_status() {
            return sys_status;
        }

        public void setSys_status(int sys_status) {
            this.sys_status = sys_status;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        /**
         * The value is kept exactly as passed; no check against original_price, discount_fee or
         * buy_count is made.
         */
        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public int getTrading_status() {
            return trading_status;
        }

        public void setTrading_status(int trading_status) {
            this.trading_status = trading_status;
        }

        /**
         * Returns the stored list itself, which is null until setSelectlists runs, so calling
         * size() on the result can throw a NullPointerException.
         */
        public List<SelectlistsBean> getSelectlists() {
            return selectlists;
        }

        public void setSelectlists(List<SelectlistsBean> selectlists) {
            this.selectlists = selectlists;
        }

        /**
         * It repeats goods_name, original_price, provider_id, logistics_model_id, seqid and
         * createTime from DataBean as separate fields, so the two copies can differ and reading
         * one says nothing about the other.
         */
        public static class EdgoodsBean {

            private int category_id;
            private String createTime;
            private String goods_barcode;
            private String goods_desc;
            /**
             * goods_inventory, sale_count and limit_buy are independent ints; nothing here lowers
             * inventory or raises sale_count, and limit_buy is not enforced against any count.
             */
            private int goods_inventory;
            private String goods_master_img;
            private String goods_name;
            /**
             * goods_other_imgs is an int here, while goods_master_img is a String and
             * CommodityTwoDetailOneBean keeps goods_other_imgs as a String, so moving values
             * between these beans needs explicit conversion.
             */
            private int goods_other_imgs;
            private int group_id;
            /**
             * is_invoice, is_putaway and is_repair are ints, so they accept any value, not only 0
             * or 1.
             */
            private int is_invoice;
            private int is_putaway;
            private int is_repair;
            private int limit_buy;
            /**
             * The four logistics values are held separately, with no check that area id, type,
             * model type and model id fit together.
             */
            private int logistics_area_id;
            private int logistics_model_id;
            private int logistics_model_type;
            private int logistics_type;
            private int original_price;
            private int provider_id;
            /**
             * SelectlistsBean has its own rule_sku field; no matching between the two values
             * happens anywhere in these classes.
             */
            private String rule_sku;
            private int sale_count;
            private String send_address;
            private int seqid;
            /**
             * wx_fee and original_price are stored as given; neither is derived from the other.
             */
            private int wx_fee;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGoods_barcode() {
                return goods_barcode;
            }

            public void setGoods_barcode(String goods_barcode) {
                this.goods_barcode = goods_barcode;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public int getGoods_inventory() {
                return goods_inventory;
            }

            /**
             * No check is made, so a negative inventory such as -5 is kept as is.
             */
            public void setGoods_inventory(int goods_inventory) {
                this.goods_inventory = goods_inventory;
            }

            public String getGoods_master_img() {
                return goods_master_img;
            }

            public void setGoods_master_img(String goods_master_img) {
                this.goods_master_img = goods_master_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_other_imgs() {
                return goods_other_imgs;
            }

            public void setGoods_other_imgs(int goods_other_imgs) {
                this.goods_other_imgs = goods_other_imgs;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public int getIs_invoice() {
                return is_invoice;
            }

            public void setIs_invoice(int is_invoice) {
                this.is_invoice = is_invoice;
            }

            public int getIs_putaway() {
                return is_putaway;
            }

            public void setIs_putaway(int is_putaway) {
                this.is_putaway = is_putaway;
            }

            public int getIs_repair() {
                return is_repair;
            }

            public void setIs_repair(int is_repair) {
                this.is_repair = is_repair;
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

            public int getLogistics_model_id() {
                return logistics_model_id;
            }

            public void setLogistics_model_id(int logistics_model_id) {
                this.logistics_model_id = logistics_model_id;
            }

            public int getLogistics_model_type() {
                return logistics_model_type;
            }

            public void setLogistics_model_type(int logistics_model_type) {
                this.logistics_model_type = logistics_model_type;
            }

            public int getLogistics_type() {
                return logistics_type;
            }

            public void setLogistics_type(int logistics_type) {
                this.logistics_type = logistics_type;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public int getProvider_id() {
                return provider_id;
            }

            public void setProvider_id(int provider_id) {
                this.provider_id = provider_id;
            }

            public String getRule_sku() {
                return rule_sku;
            }

            public void setRule_sku(String rule_sku) {
                this.rule_sku = rule_sku;
            }

            public int getSale_count() {
                return sale_count;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }

            public String getSend_address() {
                return send_address;
            }

            public void setSend_address(String send_address) {
                this.send_address = send_address;
            }

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }

            public int getWx_fee() {
                return wx_fee;
            }

            public void setWx_fee(int wx_fee) {
                this.wx_fee = wx_fee;
            }
        }

        /**
         * Carries its own goods_id, rule_sku and seqid; nothing ties goods_id to the enclosing
         * DataBean's goods_id, so code that matches entries to goods must compare them itself.
         */
        public static class SelectlistsBean {

            private String createTime;
            /**
             * fee_attr and rule_price are ints with no relation computed between them, and
             * rule_price is not added into any total here.
             */
            private int fee_attr;
            private int goods_id;
            /**
             * rule_name and rule_value are separate Strings, each null until set.
             */
            private String rule_name;
            private int rule_price;
            private String rule_sku;
            private String rule_value;
            private int seqid;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getFee_attr() {
                return fee_attr;
            }

            public void setFee_attr(int fee_attr) {
                this.fee_attr = fee_attr;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getRule_name() {
                return rule_name;
            }

            public void setRule_name(String rule_name) {
                this.rule_name = rule_name;
            }

            public int getRule_price() {
                return rule_price;
            }

            /**
             * Stores the price as given; since the field is a 32-bit int, a value above 2147483647
             * cannot be held.
             */
            public void setRule_price(int rule_price) {
                this.rule_price = rule_price;
            }

            public String getRule_sku() {
                return rule_sku;
            }

            public void setRule_sku(String rule_sku) {
                this.rule_sku = rule_sku;
            }

            public String getRule_value() {
                return rule_value;
            }

            public void setRule_value(String rule_value) {
                this.rule_value = rule_value;
            }

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }
        }
    }
}
