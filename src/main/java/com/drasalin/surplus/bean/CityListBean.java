/*
 * Wraps one list of CityBeans records, stored and returned by reference and null until setCitys
 * runs.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 市区列表
 */
public class CityListBean {

    private List<CityBeans> citys;

    public List<CityBeans> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBeans> citys) {
        this.citys = citys;
    }
}
