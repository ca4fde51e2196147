/*
 * Stores one record of category_* and related fields with getters and setters, and no method
 * computes, checks or converts anything. The fields are declared between the methods, but Java
 * initialises them all alike: ints to 0 and Strings to null.
 */
package com.drasalin.surplus.bean;

public class CategoryBean {

    private int soft_id;

    public int getSoft_id() {
        return soft_id;
    }

    public void setSoft_id(int soft_id) {
        this.soft_id = soft_id;
    }
    /**
     * is_dg, classify and the is_*_show values are ints, so any number can be stored, not only 0
     * or 1, and an unset value reads as 0.
     */
    private int is_dg;
    private int classify;
    private int is_floor_show;
    private int is_promote_show;
    private int is_index_show;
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

    /**
     * flag is a free String; no set of allowed values is checked here.
     */
    private String flag;
    /**
     * seqid is a String while father_id is an int, so comparing seqid with father_id or any other
     * int id needs a conversion first, for example parsing "12" to 12.
     */
    private String seqid;
    private String category_name;
    private String category_logo;
    private int father_id;
    /**
     * depth is stored as given; nothing checks it against father_id or limits its range.
     */
    private int depth;
    private int is_app_index_show;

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
