/*
 * Models a response as a three-level tree of plain mutable beans. The top level holds a status, a
 * result code and a list of DataBean entries. Each DataBean holds seventeen scalar fields plus a
 * list of GoodsCategoryBean entries. Each GoodsCategoryBean repeats fifteen of those scalars and
 * has no child list, so the nesting stops there. Every field sits behind a bare getter and setter,
 * and no method validates, copies or computes a value.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class DaiGouBean {

    /**
     * status and result_code are both Strings, so any check against them has to compare with
     * equals rather than with ==, and both read null when never set.
     */
    private String status;
    private String result_code;
    /**
     * Null until setData runs; an empty list and a missing list are distinct states that callers
     * must each handle.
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
     * Returns the live list, so edits a caller makes to it edit this response's data directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Being a static nested class, DataBean can be created without any outer DaiGouBean and keeps
     * no reference to one; its only link to a parent is membership in a data list.
     */
    public static class DataBean {

        private String english_name;
        private String bg_pic;
        /**
         * An int here, whereas DaShiInfoAllBean stores seqid as a String, so the two cannot be
         * compared without converting one side.
         */
        private int seqid;
        private String category_name;
        private String category_logo;
        /**
         * category_pc_logo is a separate String from category_logo; setting one leaves the other
         * untouched, so each must be filled on its own.
         */
        private String category_pc_logo;
        /**
         * father_id and depth are stored as given: nothing here checks that father_id matches the
         * seqid of an enclosing record, or that depth agrees with how deep the object sits in the
         * goodsCategory nesting.
         */
        private int father_id;
        private int depth;
        private int is_floor_show;
        private int is_promote_show;
        private int is_index_show;
        /**
         * Like the other is_ flags, this is a plain int with no range check, so values other than
         * 0 and 1 pass through unchanged.
         */
        private int is_app_index_show;
        private int is_app_or_pc_menu;
        private int is_promote_show_other;
        private int soft_id;
        /**
         * flag and classify are unchecked ints that read 0 until set, so a stored 0 and a missing
         * value look the same.
         */
        private int flag;
        private int classify;
        /**
         * The child categories of this entry, null until setGoodsCategory runs; elements are
         * GoodsCategoryBean objects, which have no list of their own.
         */
        private List<GoodsCategoryBean> goodsCategory;

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getBg_pic() {
            return bg_pic;
        }

        public void setBg_pic(String bg_pic) {
            this.bg_pic = bg_pic;
        }

        public int getSeqid() {
            return seqid;
        }

        public void setSeqid(int seqid) {
            this.seqid = seqid;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_logo() {
            return category_logo;
        }

        public void setCategory_logo(String category_logo) {
            this.category_logo = category_logo;
        }

        public String getCategory_pc_logo() {
            return category_pc_logo;
        }

        public void setCategory_pc_logo(String category_pc_logo) {
            this.category_pc_logo = category_pc_logo;
        }

        public int getFather_id() {
            return father_id;
        }

        public void setFather_id(int father_id) {
            this.father_id = father_id;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getIs_floor_show() {
            return is_floor_show;
        }

        public void setIs_floor_show(int is_floor_show) {
            this.is_floor_show = is_floor_show;
        }

        public int getIs_promote_show() {
            return is_promote_show;
        }

        public void setIs_promote_show(int is_promote_show) {
            this.is_promote_show = is_promote_show;
        }

        public int getIs_index_show() {
            return is_index_show;
        }

        public void setIs_index_show(int is_index_show) {
            this.is_index_show = is_index_show;
        }

        public int getIs_app_index_show() {
            return is_app_index_show;
        }

        public void setIs_app_index_show(int is_app_index_show) {
            this.is_app_index_show = is_app_index_show;
        }

        public int getIs_app_or_pc_menu() {
            return is_app_or_pc_menu;
        }

        public void setIs_app_or_pc_menu(int is_app_or_pc_menu) {
            this.is_app_or_pc_menu = is_app_or_pc_menu;
        }

        public int getIs_promote_show_other() {
            return is_promote_show_other;
        }

        public void setIs_promote_show_other(int is_promote_show_other) {
            this.is_promote_show_other = is_promote_show_other;
        }

        public int getSoft_id() {
            return soft_id;
        }

        public void setSoft_id(int soft_id) {
            this.soft_id = soft_id;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        /**
         * Returns the stored list reference, not a copy, so callers share and can mutate it.
         */
        public List<GoodsCategoryBean> getGoodsCategory() {
            return goodsCategory;
        }

        /**
         * Stores the reference as passed, so the caller and this bean share one list from then on.
         */
        public void setGoodsCategory(List<GoodsCategoryBean> goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        /**
         * Carries DataBean's scalars except english_name and bg_pic, and declares no list field,
         * so a tree built from these types is at most three levels deep.
         */
        public static class GoodsCategoryBean {

            /**
             * Declared first but accessed through the last getter and setter pair; member order in
             * a Java class has no effect on how the field is stored or initialised.
             */
            private int soft_id;
            /**
             * An int, matching DataBean's seqid type rather than the String seqid of
             * DaShiInfoAllBean.
             */
            private int seqid;
            private String category_name;
            private String category_logo;
            private String category_pc_logo;
            /**
             * As in DataBean, father_id and depth are not cross-checked against the enclosing
             * DataBean's seqid or depth.
             */
            private int father_id;
            private int depth;
            private int is_floor_show;
            private int is_promote_show;
            private int is_index_show;
            private int is_app_index_show;
            private int is_app_or_pc_menu;
            private int is_promote_show_other;
            /**
             * flag and classify behave as in DataBean: plain ints that default to 0 and accept any
             * value.
             */
            private int flag;
            private int classify;

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCategory_logo() {
                return category_logo;
            }

            public void setCategory_logo(String category_logo) {
                this.category_logo = category_logo;
            }

            public String getCategory_pc_logo() {
                return category_pc_logo;
            }

            public void setCategory_pc_logo(String category_pc_logo) {
                this.category_pc_logo = category_pc_logo;
            }

            public int getFather_id() {
                return father_id;
            }

            public void setFather_id(int father_id) {
                this.father_id = father_id;
            }

            public int getDepth() {
                return depth;
            }

            public void setDepth(int depth) {
                this.depth = depth;
            }

            public int getIs_floor_show() {
                return is_floor_show;
            }

            public void setIs_floor_show(int is_floor_show) {
                this.is_floor_show = is_floor_show;
            }

            public int getIs_promote_show() {
                return is_promote_show;
            }

            public void setIs_promote_show(int is_promote_show) {
                this.is_promote_show = is_promote_show;
            }

            public int getIs_index_show() {
                return is_index_show;
            }

            public void setIs_index_show(int is_index_show) {
                this.is_index_show = is_index_show;
            }

            public int getIs_app_index_show() {
                return is_app_index_show;
            }

            public void setIs_app_index_show(int is_app_index_show) {
                this.is_app_index_show = is_app_index_show;
            }

            public int getIs_app_or_pc_menu() {
                return is_app_or_pc_menu;
            }

            public void setIs_app_or_pc_menu(int is_app_or_pc_menu) {
                this.is_app_or_pc_menu = is_app_or_pc_menu;
            }

            public int getIs_promote_show_other() {
                return is_promote_show_other;
            }

            public void setIs_promote_show_other(int is_promote_show_other) {
                this.is_promote_show_other = is_promote_show_other;
            }

            public int getSoft_id() {
                return soft_id;
            }

            public void setSoft_id(int soft_id) {
                this.soft_id = soft_id;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getClassify() {
                return classify;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }
        }
    }
}
