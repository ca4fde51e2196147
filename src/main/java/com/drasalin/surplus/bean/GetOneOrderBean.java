/*
 * Models one order as a flat set of mutable fields. It nests a single EdgoodsBean for the goods
 * and a list of GoodsAttListBean entries for the attributes. Every value is set and read through
 * bare accessor pairs, and none of the fees, counts or statuses is computed from another. Fields
 * left unset read 0 for numbers and null for Strings, objects and lists.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class GetOneOrderBean {

    /**
     * buy_count is not tied to total_fee or to the goods' price; changing one never updates the
     * others.
     */
    private int buy_count;
    /**
     * The creation time is kept as a String with no parsing or format check, so any text,
     * including null, is accepted.
     */
    private String createTime;
    private String delivery_address;
    private String delivery_phone;
    private String deliveryer;
    /**
     * discount_fee, rebate_fee and total_fee are independent ints: setting total_fee does not
     * subtract discount_fee or rebate_fee, and no code here keeps them consistent.
     */
    private int discount_fee;
    /**
     * A single nested goods object, not a list; it is null until setEdgoods runs, so readers must
     * check before using its fields.
     */
    private EdgoodsBean edgoods;
    private int front_status;
    /**
     * gather_order_no and branch_order_no are separate Strings with no code linking them, so each
     * must be set on its own.
     */
    private String gather_order_no;
    private String goods_att_sku;
    private String goods_id;
    private String goods_name;
    private int is_comment;
    private int logistics_model_id;
    private int logistics_model_unify;
    private int member_id;
    /**
     * Stored as a double here, while EdgoodsBean keeps original_price as an int, so copying this
     * value into it takes a cast that drops the fraction, for example 19.9 becomes 19.
     */
    private double original_price;
    private int rebate;
    private int rebate_fee;
    private String seqid;
    /**
     * sys_status, trading_status and front_status are three unrelated ints; setting one never
     * changes another.
     */
    private int sys_status;
    private int total_fee;
    private int trading_status;
    private List<GoodsAttListBean> goodsAttList;

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    /**
     * Reads a field that is declared after this method; Java resolves fields regardless of member
     * order, so this works like every other getter.
     */
    public String getBranch_order_no() {
        return branch_order_no;
    }

    public void setBranch_order_no(String branch_order_no) {
        this.branch_order_no = branch_order_no;
    }

    /**
     * Declared after its own accessors but initialised like the other Strings, to null, when the
     * object is created.
     */
    private String branch_order_no;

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
     * Returns the stored object itself, so changing its fields through this reference changes the
     * goods data inside this order.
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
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

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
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

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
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

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getTrading_status() {
        return trading_status;
    }

    public void setTrading_status(int trading_status) {
        this.trading_status = trading_status;
    }

    public List<GoodsAttListBean> getGoodsAttList() {
        return goodsAttList;
    }

    public void setGoodsAttList(List<GoodsAttListBean> goodsAttList) {
        this.goodsAttList = goodsAttList;
    }

    /**
     * A static nested class, so it can be created and filled without a GetOneOrderBean and holds
     * no reference back to one.
     */
    public static class EdgoodsBean {

        private int category_id;
        private String createTime;
        private String goods_barcode;
        private String goods_desc;
        /**
         * goods_inventory, sale_count and limit_buy are stored as given; nothing here stops
         * sale_count from exceeding goods_inventory or enforces limit_buy against any order's
         * buy_count.
         */
        private int goods_inventory;
        private String goods_master_img;
        private String goods_name;
        /**
         * An int count field, unlike goods_master_img, which holds a String, so the two are read
         * in different ways.
         */
        private int goods_other_imgs;
        private int group_id;
        private int is_invoice;
        private int is_putaway;
        private int is_repair;
        private int limit_buy;
        private int logistics_area_id;
        private int logistics_model_id;
        private int logistics_model_type;
        private int logistics_type;
        /**
         * An int here, unlike the double original_price of the enclosing order, so the two values
         * can differ after any fraction is dropped.
         */
        private int original_price;
        private int sale_count;
        private String send_address;
        /**
         * A String, matching the order's own seqid type.
         */
        private String seqid;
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

        public String getSeqid() {
            return seqid;
        }

        public void setSeqid(String seqid) {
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
     * One attribute entry of the order, holding a name and value pair plus its own category_id,
     * createTime, seqid and state; entries in goodsAttList are independent objects, and nothing
     * here prevents two entries with the same att_name.
     */
    public static class GoodsAttListBean {

        private String att_name;
        private String att_value;
        private int category_id;
        private String createTime;
        private String seqid;
        /**
         * An unchecked int that reads 0 when it was never set.
         */
        private int state;

        public String getAtt_name() {
            return att_name;
        }

        public void setAtt_name(String att_name) {
            this.att_name = att_name;
        }

        public String getAtt_value() {
            return att_value;
        }

        public void setAtt_value(String att_value) {
            this.att_value = att_value;
        }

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

        public String getSeqid() {
            return seqid;
        }

        public void setSeqid(String seqid) {
            this.seqid = seqid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
