/*
 * Holds an order query result as a tree of plain mutable objects. The top level has a status, a
 * result code and a list of DataBean entries. Each DataBean has its own totals and a list of
 * EtorderlistBean rows, and each row holds one EdgoodsBean plus a list of SelectlistsBean entries.
 * No method computes or checks anything: every getter returns the field as stored and every setter
 * overwrites it, so the tree is only as consistent as the code that filled it. Unset int fields
 * read as 0, and unset String, List and object fields read as null.
 */
package com.drasalin.surplus.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class GetOrderBean {

    /**
     * status and result_code are free strings. Nothing here limits or checks their values, so
     * callers must make any success test by comparing the text themselves.
     */
    private String status;
    private String result_code;
    /**
     * Null until setData is called. Callers that iterate it must handle null as well as an empty
     * list.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    /**
     * Returns the list held by this object, not a copy, so adding or removing elements through the
     * result changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, with no copy and no null check, so later changes
     * to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared directly in GetOrderBean but in this file referenced only through
     * EtorderlistBean.selectlists. Being static, it can be created without any GetOrderBean
     * instance.
     */
    public static class SelectlistsBean implements Serializable {

        private String rule_sku;
        private String rule_name;
        /**
         * rule_price is held as a String, unlike the int price fields on EtorderlistBean and
         * EdgoodsBean. Adding it to those needs a parse, and text that is not a number would make
         * Integer.parseInt throw NumberFormatException.
         */
        private String rule_value;
        private String rule_price;
        /**
         * goods_id is a String here but an int on EtorderlistBean, so matching an entry to its row
         * needs a conversion. Comparing the String "12" with the int 12 through equals is false
         * unless one side is converted first.
         */
        private String goods_id;
        /**
         * Defaults to 0 when never set, so an unset value cannot be told apart from a real 0.
         */
        private int fee_attr;
        /**
         * createTime is a String in every class of this file. No date parsing or time zone
         * handling happens here, and sorting by it compares text, not time.
         */
        private String createTime;
        /**
         * seqid is a String here and in EdgoodsBean but an int in EtorderlistBean. The same name
         * does not mean the same type.
         */
        private String seqid;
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

    /**
     * One entry of the top-level data list, holding summary numbers and its etorderlist rows.
     * Being static, it can be created without a GetOrderBean instance.
     */
    public static class DataBean implements Serializable {

        /**
         * total_pay, logistics_fee and total_count are plain stored ints, never recomputed from
         * etorderlist. For example, with two rows whose total_pay are 100 and 50, this field still
         * reads 0 unless someone set it, and replacing the list leaves it unchanged.
         */
        private int total_pay;
        private int logistics_fee;
        private int is_refund;
        private int order_state;
        /**
         * EtorderlistBean has its own gather_order_no field. The two are independent, and nothing
         * here keeps them equal.
         */
        private String gather_order_no;
        private int total_count;
        /**
         * Null until setEtorderlist is called. An empty list and a missing list are different
         * states here.
         */
        private List<EtorderlistBean> etorderlist;

        public int getLogistics_fee() {
            return logistics_fee;
        }

        public void setLogistics_fee(int logistics_fee) {
            this.logistics_fee = logistics_fee;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(int total_pay) {
            this.total_pay = total_pay;
        }

        public String getGather_order_no() {
            return gather_order_no;
        }

        public void setGather_order_no(String gather_order_no) {
            this.gather_order_no = gather_order_no;
        }

        /**
         * Returns the stored list itself, so changes made through it change this DataBean.
         */
        public List<EtorderlistBean> getEtorderlist() {
            return etorderlist;
        }

        /**
         * Stores the given reference unchanged, so a null argument makes later getEtorderlist
         * calls return null.
         */
        public void setEtorderlist(List<EtorderlistBean> etorderlist) {
            this.etorderlist = etorderlist;
        }

        /**
         * One row, with a single EdgoodsBean and a list of SelectlistsBean entries. It declares no
         * serialVersionUID, so the JVM derives one from the class structure. Adding, removing or
         * retyping a field changes that value, and copies serialized before the change then fail
         * to deserialize. Writing a row also requires its selectlists List object itself to be
         * serializable, as ArrayList is.
         */
        public static class EtorderlistBean implements Serializable {

            private int is_mcard;
            /**
             * Null until setEdgoods is called. A chained call such as getEdgoods().getGoods_name()
             * throws NullPointerException on a row whose goods were never set.
             */
            private EdgoodsBean edgoods;
            /**
             * total_pay, order_state and logistics_fee repeat names from DataBean but are separate
             * copies. Setting one level never updates the other.
             */
            private int total_pay;
            private int order_state;
            private int logistics_fee;
            private int provider_id;
            private String logistics_no;
            /**
             * seqid is an int here, unlike the String seqid in SelectlistsBean and EdgoodsBean.
             */
            private int seqid;
            private String gather_order_no;
            private int logistics_model_unify;
            private int is_comment;
            private String createTime;
            private String express_code;
            private int rebate_fee;
            private int is_hidden;
            private String remark;
            /**
             * total_fee is not derived from original_price, discount_fee or buy_count. Each is set
             * on its own, so setting buy_count from 1 to 3 leaves total_fee at whatever it held
             * before.
             */
            private int total_fee;
            private String delivery_address;
            private String goods_att_sku;
            private String delivery_phone;
            private String updateTime;
            /**
             * sys_status, trading_status, front_status, order_state and is_refund are unchecked
             * ints. Any value, negative ones included, is stored as given, and unset ones read 0.
             */
            private int sys_status;
            private int member_id;
            private int trading_status;
            private int rebate;
            private String deliveryer;
            private int original_price;
            private int discount_fee;
            private int buy_count;
            private String goods_name;
            /**
             * goods_id is an int here, while SelectlistsBean stores goods_id as a String.
             */
            private int goods_id;
            private int front_status;
            private int is_refund;
            private String branch_order_no;
            /**
             * Null until setSelectlists is called. Each element, if written with Java
             * serialization, relies on SelectlistsBean implementing Serializable.
             */
            private List<SelectlistsBean> selectlists;
            private int logistics_model_id;


            public int getIs_mcard() {
                return is_mcard;
            }

            public void setIs_mcard(int is_mcard) {
                this.is_mcard = is_mcard;
            }

            /**
             * Returns the same EdgoodsBean object, so setters called on the result change the
             * goods attached to this row.
             */
            public EdgoodsBean getEdgoods() {
                return edgoods;
            }

            public void setEdgoods(EdgoodsBean edgoods) {
                this.edgoods = edgoods;
            }

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }

            public String getGather_order_no() {
                return gather_order_no;
            }

            public void setGather_order_no(String gather_order_no) {
                this.gather_order_no = gather_order_no;
            }

            public String getBranch_order_no() {
                return branch_order_no;
            }

            public void setBranch_order_no(String branch_order_no) {
                this.branch_order_no = branch_order_no;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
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

            public String getGoods_att_sku() {
                return goods_att_sku;
            }

            public void setGoods_att_sku(String goods_att_sku) {
                this.goods_att_sku = goods_att_sku;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public int getDiscount_fee() {
                return discount_fee;
            }

            public void setDiscount_fee(int discount_fee) {
                this.discount_fee = discount_fee;
            }

            public int getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(int buy_count) {
                this.buy_count = buy_count;
            }

            public int getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(int total_fee) {
                this.total_fee = total_fee;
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getTrading_status() {
                return trading_status;
            }

            public void setTrading_status(int trading_status) {
                this.trading_status = trading_status;
            }

            public int getTotal_pay() {
                return total_pay;
            }

            public void setTotal_pay(int total_pay) {
                this.total_pay = total_pay;
            }

            public int getSys_status() {
                return sys_status;
            }

            public void setSys_status(int sys_status) {
                this.sys_status = sys_status;
            }

            public int getFront_status() {
                return front_status;
            }

            public void setFront_status(int front_status) {
                this.front_status = front_status;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(int is_refund) {
                this.is_refund = is_refund;
            }

            public String getDelivery_address() {
                return delivery_address;
            }

            public void setDelivery_address(String delivery_address) {
                this.delivery_address = delivery_address;
            }

            public String getDeliveryer() {
                return deliveryer;
            }

            public void setDeliveryer(String deliveryer) {
                this.deliveryer = deliveryer;
            }

            public String getDelivery_phone() {
                return delivery_phone;
            }

            public void setDelivery_phone(String delivery_phone) {
                this.delivery_phone = delivery_phone;
            }

            public String getLogistics_no() {
                return logistics_no;
            }

            public void setLogistics_no(String logistics_no) {
                this.logistics_no = logistics_no;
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

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getLogistics_fee() {
                return logistics_fee;
            }

            public void setLogistics_fee(int logistics_fee) {
                this.logistics_fee = logistics_fee;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public int getProvider_id() {
                return provider_id;
            }

            public void setProvider_id(int provider_id) {
                this.provider_id = provider_id;
            }

            public String getExpress_code() {
                return express_code;
            }

            public void setExpress_code(String express_code) {
                this.express_code = express_code;
            }

            public int getIs_hidden() {
                return is_hidden;
            }

            public void setIs_hidden(int is_hidden) {
                this.is_hidden = is_hidden;
            }

            /**
             * Returns the stored list, not a copy, so edits through it affect this row directly.
             */
            public List<SelectlistsBean> getSelectlists() {
                return selectlists;
            }

            /**
             * Keeps the caller's list reference, so the row and the caller share one list after
             * this call.
             */
            public void setSelectlists(List<SelectlistsBean> selectlists) {
                this.selectlists = selectlists;
            }
            public int getOrder_state() {
                return order_state;
            }

            public void setOrder_state(int order_state) {
                this.order_state = order_state;
            }

            /**
             * Goods record attached to one row. goods_name, original_price, provider_id and
             * logistics_model_id also exist on EtorderlistBean as separate fields, so setting one
             * side does not change the other.
             */
            public static class EdgoodsBean implements Serializable {

                private int original_price;
                private int logistics_area_id;
                private String goods_name;
                private int logistics_type;
                private int provider_id;
                private int logistics_model_id;
                private String goods_desc;
                private int category_id;
                private int wx_fee;
                private String goods_barcode;
                /**
                 * goods_inventory, sale_count and limit_buy are plain ints with no checks between
                 * them. For example, sale_count may exceed goods_inventory, and nothing here
                 * rejects it.
                 */
                private int goods_inventory;
                private int group_id;
                private String goods_master_img;
                private int is_putaway;
                private int sale_count;
                private int logistics_model_type;
                private int is_repair;
                private int is_invoice;
                private int goods_other_imgs;
                private String createTime;
                private int limit_buy;
                /**
                 * seqid is a String here, matching SelectlistsBean but not the int seqid on
                 * EtorderlistBean.
                 */
                private String seqid;
                private String send_address;
                public String getSend_address() {
                    return send_address;
                }
                /**
                 * Stores the argument as given, so passing null clears any earlier address.
                 */
                public void setSend_address(String send_address) {
                    this.send_address = send_address;
                }
                public String getSeqid() {
                    return seqid;
                }

                public void setSeqid(String seqid) {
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
                 * provider_id also appears on EtorderlistBean. Both default to 0, so reading 0
                 * cannot show whether it was set.
                 */
                public int getProvider_id() {
                    return provider_id;
                }

                /**
                 * Overwrites only this object's provider_id. The row's own provider_id stays as it
                 * was.
                 */
                public void setProvider_id(int provider_id) {
                    this.provider_id = provider_id;
                }
            }
        }
    }
}
