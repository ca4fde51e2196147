/*
 * Holds one category record as plain mutable state: twelve scalar fields plus a list of
 * DaShiInfoBean entries. Each field is reached only through its own getter and setter pair, and
 * none of them checks, copies or derives anything.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class DaShiInfoAllBean {

    /**
     * Every int field starts at 0 and every String or List field starts at null until its setter
     * runs, so a reader cannot tell an unset number from a stored 0.
     */
    private int classify;
    private int soft_id;
    private int is_dg;
    /**
     * seqid is a String here, while the seqid fields in DaiGouBean's nested types are ints, so
     * moving a value between them needs an explicit conversion.
     */
    private String seqid;
    private String category_name;
    private String category_logo;
    private int father_id;
    private int depth;
    /**
     * The is_ fields are plain ints: nothing limits them to 0 and 1, so any number passed to a
     * setter is stored and returned unchanged.
     */
    private int is_floor_show;
    private int is_promote_show;
    private int is_index_show;
    private int is_app_index_show;
    private List<DaShiInfoBean> dashi;

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * this bean; it is null until setDashi is called.
     */
    public List<DaShiInfoBean> getDashi() {
        return dashi;
    }

    /**
     * Keeps the given reference without copying it, so later changes the caller makes to that list
     * are visible here, and passing null clears the field.
     */
    public void setDashi(List<DaShiInfoBean> dashi) {
        this.dashi = dashi;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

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
