/*
 * Pairs one CategoryBean with a list of CategoryBean items; nothing here ties the two together.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class ClassificationRightBean {
    /**
     * This public field is the same one the getter and setter use, so a direct write bypasses
     * setLeftBean and both paths see the change.
     */
    public CategoryBean leftBean;
    private List<CategoryBean> itemList;

    public List<CategoryBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CategoryBean> itemList) {
        this.itemList = itemList;
    }

    public CategoryBean getLeftBean() {
        return leftBean;
    }

    public void setLeftBean(CategoryBean leftBean) {
        this.leftBean = leftBean;
    }
}
