/*
 * Holds a nested result: a status string and a code string at the top, then a list of DataBean
 * entries. Each entry may carry one GoodsInfoBean, which in turn holds a list of GoodsImgListBean
 * image records and a list of SelectlistsBean rule records. Every level is filled and read only
 * through plain getters and setters, and no method computes, validates or copies anything. Lists
 * and nested beans start as null and numbers start at zero, so code walking from the top down to
 * an image or rule record must check each link for null before following it.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class MyBean {

    /**
     * Both status and result_code are kept as strings and returned exactly as set; nothing here
     * compares them to known values, so any success check belongs to the caller.
     */
    private String status;
    private String result_code;
    /**
     * Null until setData is called; the list passed in is stored itself, not copied, so later adds
     * or removes on that list are visible through getData and the reverse.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so an entry can be created without an outer object, as new
     * MyBean.DataBean(), and outlives any MyBean it was placed in.
     */
    public static class DataBean {

        /**
         * create_time stays a raw string; no parsing or format check happens here.
         */
        private String create_time;
        /**
         * count and the other int fields default to 0, so a zero read back cannot tell an unset
         * value from a real zero.
         */
        private int count;
        private String att_id;
        private int member_id;
        /**
         * seqid and goods_id are strings in this class, while GoodsInfoBean.seqid and
         * GoodsImgListBean.goods_id are ints, so comparing across them needs a conversion, for
         * example "12" here against 12 there through Integer.parseInt or String.valueOf.
         */
        private String seqid;
        private String goods_id;
        private int xj;
        private int is_mcard;
        private GoodsInfoBean goodsInfo;
        /**
         * isAdd and isSelected start false and change only through setAdd and setSelected; nothing
         * else in this class reads or updates them.
         */
        private boolean isAdd;
        private boolean isSelected;
        /**
         * Stored as given with no range check, so negative or oversized values are kept unchanged.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getIs_mcard() {
            return is_mcard;
        }

        public void setIs_mcard(int is_mcard) {
            this.is_mcard = is_mcard;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Unlike the other setters this one returns the value it just stored, so setSelected(true)
         * sets the flag and yields true, letting a caller assign and test in one expression; the
         * flag inside the nested GoodsInfoBean is separate and is not touched.
         */
        public boolean setSelected(boolean selected) {
            isSelected = selected;
            return selected;
        }

        /**
         * Returns null until setGoodsInfo stores a bean; the same reference is handed back, so
         * edits made through it change this entry's goods data.
         */
        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public int getXj() {
            return xj;
        }

        public void setXj(int xj) {
            this.xj = xj;
        }

        public String getSeqid() {
            return seqid;
        }

        public void setSeqid(String seqid) {
            this.seqid = seqid;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getAtt_id() {
            return att_id;
        }

        public void setAtt_id(String att_id) {
            this.att_id = att_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }



        /**
         * Static nested class, so it can be built alone as new MyBean.DataBean.GoodsInfoBean(); if
         * one instance is set on several entries, a change made through any of them shows in all.
         */
        public static class GoodsInfoBean {

            private String createTime;
            private int goods_inventory;
            private int goods_other_imgs;
            private int seqid;
            private int wx_fee;
            private int logistics_type;
            private int logistics_model_type;
            private String goods_master_img;
            private int group_id;
            private int logistics_model_id;
            private int is_invoice;
            private String goods_desc;
            private int logistics_area_id;
            private int is_repair;
            private int sale_count;
            private String goods_barcode;
            private String goods_name;
            private int category_id;
            /**
             * member_discount is a double here while UserBean keeps a field of the same name as a
             * String, so moving the value between the two needs an explicit parse or format step.
             */
            private double  member_discount;
            /**
             * original_price and wx_fee are ints, whereas SelectlistsBean.rule_price is a String;
             * code combining a goods price with a rule price must convert one side first.
             */
            private int original_price;
            private int is_putaway;
            private int limit_buy;
            /**
             * Both lists are null until their setters run, so callers must handle a missing list
             * as well as an empty one.
             */
            private List<GoodsImgListBean> goodsImgList;
            private List<SelectlistsBean> selectlists;
            /**
             * The explicit false matches the boolean default; this flag is independent of
             * DataBean.isSelected, so selecting an entry does not select its goods record or the
             * reverse.
             */
            private boolean isSelected = false;
              private int  is_favorite;
            private int is_discount;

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
             * Returns void, unlike DataBean.setSelected, which returns the stored value, so the
             * two cannot be swapped where the result is used.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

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
             * The list is returned by reference, so adding or removing images through it alters
             * this bean's own list.
             */
            public List<GoodsImgListBean> getGoodsImgList() {
                return goodsImgList;
            }

            public void setGoodsImgList(List<GoodsImgListBean> goodsImgList) {
                this.goodsImgList = goodsImgList;
            }

            public List<SelectlistsBean> getSelectlists() {
                return selectlists;
            }

            public void setSelectlists(List<SelectlistsBean> selectlists) {
                this.selectlists = selectlists;
            }

            /**
             * Image record with int seqid and goods_id and string img_url and createTime;
             * comparing its goods_id with the String goods_id in DataBean or SelectlistsBean needs
             * a conversion, such as 7 here against "7" there.
             */
            public static class GoodsImgListBean {

                private int seqid;
                private String img_url;
                private String createTime;
                private int goods_id;

                public int getSeqid() {
                    return seqid;
                }

                public void setSeqid(int seqid) {
                    this.seqid = seqid;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }

            /**
             * Rule record whose fields are all strings except fee_attr, an int that defaults to 0.
             */
            public static class SelectlistsBean {

                private String rule_sku;
                private String createTime;
                private String rule_name;
                private int fee_attr;
                /**
                 * rule_price is a String, so arithmetic needs parsing first, for example new
                 * BigDecimal("9.90") or Double.parseDouble; a null or non-numeric value throws
                 * during that parse rather than here.
                 */
                private String rule_price;
                private String seqid;
                private String rule_value;
                private String goods_id;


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
}
