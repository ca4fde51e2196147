package com.drasalin.surplus.bean;

/**
 * 代购商品详情（代购商品页只留了列表，不读字段）
 */
public class CommodityDetailBean {
}
