/*
 * Holds a shopping-list reply as a tree of plain objects. At the top sit a status and a result
 * code, then a list of data entries. Each entry carries a member's saved addresses and the cart
 * lines, and each cart line nests one goods record with its image list, its spec groups and its
 * selected specs. Values move only through get/set pairs, which store and return the very
 * references passed in, so nothing is copied, checked or computed along the way. Every class in
 * the tree implements Serializable, so the whole structure can be written with Java serialization
 * in one piece.
 */
package com.drasalin.surplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the reply. A new instance has null status, result code and data until the setters run,
 * so callers must null-check getData() before walking into it. No class in this tree declares a
 * serialVersionUID, so the JVM derives one from each class's shape. Adding or removing a field
 * therefore makes copies serialized earlier fail to read back with InvalidClassException.
 */
public class GetShoppingListInfoBean implements Serializable {

    /**
     * data : [{"addresslist":[{"seqid":0,"member_id":0,"province":"string","city":"string","area":"string","detailed_address":"string","createTime":"string","user_phone":"string","nickname":"string","px":0}],"shoppingCarList":[{"seqid":0,"member_id":0,"goods_id":0,"att_id":"string","count":0,"create_time":"string","xj":0,"goodsInfo":{"seqid":0,"category_id":0,"group_id":0,"goods_name":"string","comment_count":0,"is_favorite":0,"wx_fee":0,"original_price":0,"goods_inventory":0,"goods_barcode":"string","goods_master_img":"string","goods_other_imgs":0,"goods_desc":"string","limit_buy":0,"logistics_area_id":0,"logistics_type":0,"logistics_model_type":0,"logistics_model_id":0,"is_invoice":0,"is_repair":0,"is_putaway":0,"sale_count":0,"createTime":"string","provider_id":0,"rule_sku":"string","provider_fee":0,"is_discount":0,"member_discount":"string","goodsImgList":[{"seqid":0,"goods_id":0,"img_url":"string","createTime":"string"}],"lists":[{"att_rule_name":"string","GoodsRuleAttrList":[{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]}],"selectlists":[{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]},"total_logistics_fee":0}]}]
     */

    private String status;
    /**
     * Held as a String like status, so comparing it to a code needs equals rather than ==. Neither
     * status nor result_code appears in the sample above, which shows only data.
     */
    private String result_code;
    /**
     * One element per data object in the reply; the sample above has a single one.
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
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     * A null here means data was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list show through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Groups the addresses and cart lines that sit together in one data entry. It is static, so it
     * can be built with new GetShoppingListInfoBean.DataBean() without an outer instance. It must
     * stay Serializable, or writing the root bean throws NotSerializableException as soon as a
     * DataBean is in its list.
     */
    public static class DataBean implements Serializable{
        /**
         * The address list and the cart list are independent: no field links an address to a cart
         * line, so pairing them is left to whoever reads this bean.
         */
        private List<AddresslistBean> addresslist;
        /**
         * Cart lines for this entry; each line holds its own goodsInfo reference, and the list
         * starts null like every list field in this tree.
         */
        private List<ShoppingCarListBean> shoppingCarList;

        public List<ShoppingCarListBean> getShoppingCarList() {
            return shoppingCarList;
        }

        public void setShoppingCarList(List<ShoppingCarListBean> shoppingCarList) {
            this.shoppingCarList = shoppingCarList;
        }

        public List<AddresslistBean> getAddresslist() {
            return addresslist;
        }

        public void setAddresslist(List<AddresslistBean> addresslist) {
            this.addresslist = addresslist;
        }

        /**
         * One saved address with its contact phone and nickname. Province, city, area and street
         * are held as separate strings, and nothing here joins them into one address line.
         */
        public static class AddresslistBean implements Serializable{
            /**
             * seqid : 0
             * member_id : 0
             * province : string
             * city : string
             * area : string
             * detailed_address : string
             * createTime : string
             * user_phone : string
             * nickname : string
             * px : 0
             */

            private int seqid;
            /**
             * An int, so a value never set reads 0 rather than null, and 0 can't be told apart
             * from a real id of 0.
             */
            private int member_id;
            private String province;
            private String city;
            private String area;
            private String detailed_address;
            /**
             * Kept as the raw String from the reply, with no parsing or format check, so sorting
             * by it follows text order, not time order.
             */
            private String createTime;
            private String user_phone;
            private String nickname;
            private int px;

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDetailed_address() {
                return detailed_address;
            }

            public void setDetailed_address(String detailed_address) {
                this.detailed_address = detailed_address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public void setUser_phone(String user_phone) {
                this.user_phone = user_phone;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPx() {
                return px;
            }

            public void setPx(int px) {
                this.px = px;
            }
        }

        /**
         * One cart line: member, goods id, spec id, quantity, and the nested goods record in
         * goodsInfo. It repeats goods_id at this level, and nothing here checks it against the
         * goods_id fields deeper inside goodsInfo.
         */
        public static class ShoppingCarListBean implements Serializable {
            /**
             * seqid : 0
             * member_id : 0
             * goods_id : 0
             * att_id : string
             * count : 0
             * create_time : string
             * xj : 0
             * goodsInfo : {"seqid":0,"category_id":0,"group_id":0,"goods_name":"string","comment_count":0,"is_favorite":0,"wx_fee":0,"original_price":0,"goods_inventory":0,"goods_barcode":"string","goods_master_img":"string","goods_other_imgs":0,"goods_desc":"string","limit_buy":0,"logistics_area_id":0,"logistics_type":0,"logistics_model_type":0,"logistics_model_id":0,"is_invoice":0,"is_repair":0,"is_putaway":0,"sale_count":0,"createTime":"string","provider_id":0,"rule_sku":"string","provider_fee":0,"is_discount":0,"member_discount":"string","goodsImgList":[{"seqid":0,"goods_id":0,"img_url":"string","createTime":"string"}],"lists":[{"att_rule_name":"string","GoodsRuleAttrList":[{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]}],"selectlists":[{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]}
             * total_logistics_fee : 0
             */

            private int seqid;
            private int member_id;
            private int goods_id;
            /**
             * A String, unlike the int ids beside it, matching the "string" type given for att_id
             * in the sample above.
             */
            private String att_id;
            /**
             * Quantity as an int. A new line starts at 0, and setCount stores any int, including
             * zero or negatives, without a bound check.
             */
            private int count;
            private String create_time;
            private int xj;
            /**
             * Null until set, so every deeper lookup, such as getGoodsInfo().getLists(), needs a
             * null check at each step.
             */
            private GoodsInfoBean goodsInfo;
            /**
             * A whole-number int like the other fee fields, so a fractional amount can't be held
             * here. It is stored as given, not computed from the logistics fields of goodsInfo.
             */
            private int total_logistics_fee;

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

            public int getTotal_logistics_fee() {
                return total_logistics_fee;
            }

            public void setTotal_logistics_fee(int total_logistics_fee) {
                this.total_logistics_fee = total_logistics_fee;
            }

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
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
             * Full goods record carried inside each cart line. It holds naming, prices and fees,
             * stock and sale counts, logistics settings, and several is_ fields, plus three child
             * lists for images, spec groups and selected specs.
             */
            public static class GoodsInfoBean implements Serializable{
                /**
                 * seqid : 0
                 * category_id : 0
                 * group_id : 0
                 * goods_name : string
                 * comment_count : 0
                 * is_favorite : 0
                 * wx_fee : 0
                 * original_price : 0
                 * goods_inventory : 0
                 * goods_barcode : string
                 * goods_master_img : string
                 * goods_other_imgs : 0
                 * goods_desc : string
                 * limit_buy : 0
                 * logistics_area_id : 0
                 * logistics_type : 0
                 * logistics_model_type : 0
                 * logistics_model_id : 0
                 * is_invoice : 0
                 * is_repair : 0
                 * is_putaway : 0
                 * sale_count : 0
                 * createTime : string
                 * provider_id : 0
                 * rule_sku : string
                 * provider_fee : 0
                 * is_discount : 0
                 * member_discount : string
                 * goodsImgList : [{"seqid":0,"goods_id":0,"img_url":"string","createTime":"string"}]
                 * lists : [{"att_rule_name":"string","GoodsRuleAttrList":[{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]}]
                 * selectlists : [{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]
                 */

                private int seqid;
                private int category_id;
                private int group_id;
                private String goods_name;
                private int comment_count;
                /**
                 * The is_ fields are plain ints rather than booleans, so any int is accepted, not
                 * only 0 or 1, and the reader decides what counts as set.
                 */
                private int is_favorite;
                private int wx_fee;
                /**
                 * Prices and fees in this record are int, so they carry whole numbers only. For
                 * example, a stored 1999 is just 1999, with no decimal point applied anywhere in
                 * this code.
                 */
                private int original_price;
                /**
                 * Stock and limit_buy are plain ints. Nothing in these classes compares a cart
                 * line's count against them, so a quantity of 5 with goods_inventory 2 is held as
                 * is.
                 */
                private int goods_inventory;
                private String goods_barcode;
                private String goods_master_img;
                /**
                 * An int (0 in the sample), separate from goodsImgList, which holds the actual
                 * image entries.
                 */
                private int goods_other_imgs;
                private String goods_desc;
                private int limit_buy;
                private int logistics_area_id;
                /**
                 * The four logistics fields are independent ints. Nothing here picks a rule from
                 * them or derives a fee; the only fee at cart-line level is total_logistics_fee,
                 * which is stored, not computed.
                 */
                private int logistics_type;
                private int logistics_model_type;
                private int logistics_model_id;
                private int is_invoice;
                private int is_repair;
                private int is_putaway;
                private int sale_count;
                private String createTime;
                private int provider_id;
                /**
                 * The goods-level rule_sku. Each spec entry in lists and selectlists carries its
                 * own rule_sku, and nothing here ties the two together.
                 */
                private String rule_sku;
                private int provider_fee;
                private int is_discount;
                /**
                 * A String even though is_discount beside it is an int. Any numeric use needs
                 * parsing by the reader, and Integer.parseInt would throw NumberFormatException on
                 * non-numeric or null text.
                 */
                private String member_discount;
                /**
                 * Image entries for this goods, null until set. This list is distinct from
                 * goods_master_img, which is a single string.
                 */
                private List<GoodsImgListBean> goodsImgList;
                /**
                 * Spec groups, each with its own name and its own list of options in
                 * GoodsRuleAttrList.
                 */
                private List<ListsBean> lists;
                /**
                 * A flat list of option entries shaped like GoodsRuleAttrList items but of a
                 * distinct class, so an entry can't be moved between the two lists without copying
                 * it field by field.
                 */
                private List<SelectlistsBean> selectlists;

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

                public int getIs_discount() {
                    return is_discount;
                }

                public void setIs_discount(int is_discount) {
                    this.is_discount = is_discount;
                }

                public String getMember_discount() {
                    return member_discount;
                }

                public void setMember_discount(String member_discount) {
                    this.member_discount = member_discount;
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

                public int getProvider_fee() {
                    return provider_fee;
                }

                public void setProvider_fee(int provider_fee) {
                    this.provider_fee = provider_fee;
                }

                /**
                 * Returns the stored list as is, so code iterating it must handle null.
                 */
                public List<GoodsImgListBean> getGoodsImgList() {
                    return goodsImgList;
                }

                public void setGoodsImgList(List<GoodsImgListBean> goodsImgList) {
                    this.goodsImgList = goodsImgList;
                }

                /**
                 * To reach an option price, walk
                 * getLists().get(g).getGoodsRuleAttrList().get(o).getRule_price(). With two groups
                 * of three options each, that is six GoodsRuleAttrListBean objects spread over two
                 * ListsBean entries.
                 */
                public List<ListsBean> getLists() {
                    return lists;
                }

                public void setLists(List<ListsBean> lists) {
                    this.lists = lists;
                }

                public List<SelectlistsBean> getSelectlists() {
                    return selectlists;
                }

                public void setSelectlists(List<SelectlistsBean> selectlists) {
                    this.selectlists = selectlists;
                }

                /**
                 * One image row: its own seqid, the goods_id it belongs to, the img_url string and
                 * a creation time, all stored exactly as given.
                 */
                public static class GoodsImgListBean implements Serializable{
                    /**
                     * seqid : 0
                     * goods_id : 0
                     * img_url : string
                     * createTime : string
                     */

                    private int seqid;
                    private int goods_id;
                    /**
                     * Kept as a raw String, with no URL parsing or validation.
                     */
                    private String img_url;
                    private String createTime;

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
                 * A named spec group: att_rule_name labels it, and GoodsRuleAttrList holds its
                 * options.
                 */
                public static class ListsBean implements Serializable{
                    /**
                     * att_rule_name : string
                     * GoodsRuleAttrList : [{"seqid":0,"rule_sku":"string","rule_name":"string","rule_value":"string","rule_price":0,"goods_id":0,"fee_attr":0,"createTime":"string","provider_fee":0}]
                     */

                    private String att_rule_name;
                    /**
                     * Unlike every other field in this tree, this one keeps the capital G of the
                     * GoodsRuleAttrList key in the sample above, while its accessors are named
                     * getGoodsRuleAttrList and setGoodsRuleAttrList.
                     */
                    private List<GoodsRuleAttrListBean> GoodsRuleAttrList;

                    public String getAtt_rule_name() {
                        return att_rule_name;
                    }

                    public void setAtt_rule_name(String att_rule_name) {
                        this.att_rule_name = att_rule_name;
                    }

                    public List<GoodsRuleAttrListBean> getGoodsRuleAttrList() {
                        return GoodsRuleAttrList;
                    }

                    public void setGoodsRuleAttrList(List<GoodsRuleAttrListBean> GoodsRuleAttrList) {
                        this.GoodsRuleAttrList = GoodsRuleAttrList;
                    }

                    /**
                     * One option inside a spec group: a rule_name/rule_value pair with its own
                     * rule_sku, rule_price, fee_attr and provider_fee, all stored without checks.
                     */
                    public static class GoodsRuleAttrListBean implements Serializable {
                        /**
                         * seqid : 0
                         * rule_sku : string
                         * rule_name : string
                         * rule_value : string
                         * rule_price : 0
                         * goods_id : 0
                         * fee_attr : 0
                         * createTime : string
                         * provider_fee : 0
                         */

                        private int seqid;
                        private String rule_sku;
                        private String rule_name;
                        private String rule_value;
                        /**
                         * An int, so whole numbers only. Nothing here adds it to original_price or
                         * any other goods-level price; combining them is up to the reader.
                         */
                        private int rule_price;
                        private int goods_id;
                        private int fee_attr;
                        private String createTime;
                        private int provider_fee;

                        public int getSeqid() {
                            return seqid;
                        }

                        public void setSeqid(int seqid) {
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

                        public int getRule_price() {
                            return rule_price;
                        }

                        public void setRule_price(int rule_price) {
                            this.rule_price = rule_price;
                        }

                        public int getGoods_id() {
                            return goods_id;
                        }

                        public void setGoods_id(int goods_id) {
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

                        public int getProvider_fee() {
                            return provider_fee;
                        }

                        public void setProvider_fee(int provider_fee) {
                            this.provider_fee = provider_fee;
                        }
                    }
                }

                /**
                 * Has the same nine fields and types as GoodsRuleAttrListBean but is its own
                 * class. A change made to one class leaves the other as it was.
                 */
                public static class SelectlistsBean implements Serializable{
                    /**
                     * seqid : 0
                     * rule_sku : string
                     * rule_name : string
                     * rule_value : string
                     * rule_price : 0
                     * goods_id : 0
                     * fee_attr : 0
                     * createTime : string
                     * provider_fee : 0
                     */

                    private int seqid;
                    private String rule_sku;
                    private String rule_name;
                    private String rule_value;
                    private int rule_price;
                    private int goods_id;
                    private int fee_attr;
                    private String createTime;
                    private int provider_fee;

                    public int getSeqid() {
                        return seqid;
                    }

                    public void setSeqid(int seqid) {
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

                    public int getRule_price() {
                        return rule_price;
                    }

                    public void setRule_price(int rule_price) {
                        this.rule_price = rule_price;
                    }

                    public int getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(int goods_id) {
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

                    /**
                     * Like every getter in this tree, returns the field as stored, so a value
                     * never set reads 0.
                     */
                    public int getProvider_fee() {
                        return provider_fee;
                    }

                    public void setProvider_fee(int provider_fee) {
                        this.provider_fee = provider_fee;
                    }
                }
            }
        }
    }
}
