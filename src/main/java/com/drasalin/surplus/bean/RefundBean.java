package com.drasalin.surplus.bean;

/**
 * 退款记录（评论页只留了列表，不读字段）
 */
public class RefundBean {
}
