/*
 * Holds the id returned after adding to the cart; Gson leaves it 0 when the key is absent.
 */
package com.drasalin.surplus.bean;

/**
 * 加入购物车的返回
 */
public class ShopCarIdBean {

    private int id;

    public int getId() {
        return id;
    }
}
