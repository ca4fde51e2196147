/*
 * Holds a pre-order reply's strings, exposed only through the getter.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 预订单：data[0] 是实付金额（元）
 */
public class PreOrderBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
