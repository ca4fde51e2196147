package com.drasalin.surplus.bean;

/**
 * 获取短信验证码的返回，不读字段
 */
public class RegisterOneBean {
}
