package com.drasalin.surplus.bean;

/**
 * 删除消息的返回，不读字段
 */
public class ResultDataBean {
}
