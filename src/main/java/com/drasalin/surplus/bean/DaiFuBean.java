/*
 * Holds a String list, whose first entry is the payment link.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 代付的返回：data[0] 是付款链接
 */
public class DaiFuBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
