package com.drasalin.surplus.bean;

/**
 * 商品规格组（购物车页只留了列表，不读字段）
 */
public class ListsBean {
}
