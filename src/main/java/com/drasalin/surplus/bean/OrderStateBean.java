/*
 * Wraps only an int trading status.
 */
package com.drasalin.surplus.bean;

/**
 * 订单支付状态，trading_status 1 已支付
 */
public class OrderStateBean {

    public static class DataBean {

        private int trading_status;

        public int getTrading_status() {
            return trading_status;
        }
    }
}
