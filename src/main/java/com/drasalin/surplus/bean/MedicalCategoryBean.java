/*
 * Holds one category record: name, logo, picture and url as Strings, with father_id, depth and a
 * set of int flags, each read and written unchanged through plain accessors. Nothing here builds
 * or checks a tree, since father_id and depth are only stored numbers.
 */
package com.drasalin.surplus.bean;

public class MedicalCategoryBean {
    private String category_name;
    private String category_logo;
    /**
     * father_id and depth read 0 when unset, so a missing value looks the same as an explicit 0.
     * If father_id is matched against a String seqid, convert first:
     * String.valueOf(12).equals("12") is true, and 12 == "12" does not compile.
     */
    private int father_id;
    private int depth;
    private String seqid;
    /**
     * The display flags are ints and are compared numerically, whereas flags such as is_putaway in
     * GoodsBean are Strings.
     */
    private int is_floor_show;
    private int is_promote_show;
    private int is_promote_show_other;
    private int is_index_show;
    private int is_app_index_show;
    private int is_app_or_pc_menu;
    private int classify;
    private int is_dg;
    private int soft_id;
    private String flag;

    /**
     * The category_pic and category_url accessors come before the fields are declared; that is
     * legal, since instance fields are visible throughout the class body.
     */
    public String getCategory_pic() {
        return category_pic;
    }

    public void setCategory_pic(String category_pic) {
        this.category_pic = category_pic;
    }

    public String getCategory_url() {
        return category_url;
    }

    public void setCategory_url(String category_url) {
        this.category_url = category_url;
    }

    private String category_pic;
    private String category_url;

    public int getSoft_id() {
        return soft_id;
    }

    public void setSoft_id(int soft_id) {
        this.soft_id = soft_id;
    }

    public int getIs_dg() {
        return is_dg;
    }

    public void setIs_dg(int is_dg) {
        this.is_dg = is_dg;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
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
}
