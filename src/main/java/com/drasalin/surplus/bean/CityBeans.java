package com.drasalin.surplus.bean;

/**
 * 城市（CityListBean 的元素，不读字段）
 */
public class CityBeans {
}
