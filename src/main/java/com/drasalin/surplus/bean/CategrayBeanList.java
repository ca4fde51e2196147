/*
 * Wraps a single list of CategoryBean records; the getter returns the stored list itself, which is
 * null until set.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class CategrayBeanList {
    private List<CategoryBean> categryData;

    public List<CategoryBean> getCategryData() {
        return categryData;
    }

    public void setCategryData(List<CategoryBean> categryData) {
        this.categryData = categryData;
    }
}
