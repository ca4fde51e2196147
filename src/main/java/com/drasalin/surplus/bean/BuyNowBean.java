/*
 * Response for buying immediately. DataBean carries the cart id, the address list and the cart
 * summary with shipping cost.
 */
package com.drasalin.surplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 立即购买的返回：购物车 id、地址列表、运费（分）
 */
public class BuyNowBean {

    /**
     * Static, so it can be created without an outer BuyNowBean.
     */
    public static class DataBean {

        private int id;
        private List<AddresslistBean> addresslist;
        private EtShoppingCarBean etShoppingCar;

        public int getId() {
            return id;
        }

        public List<AddresslistBean> getAddresslist() {
            return addresslist;
        }

        public EtShoppingCarBean getEtShoppingCar() {
            return etShoppingCar;
        }

        /**
         * Declares no fields, so each entry carries no address data of its own. Like
         * EtShoppingCarBean, it is Serializable and can be placed in an Intent or Bundle.
         */
        public static class AddresslistBean implements Serializable {
        }

        public static class EtShoppingCarBean implements Serializable {

            /**
             * Shipping cost in cents, 0 when unset.
             */
            private int total_logistics_fee;

            public int getTotal_logistics_fee() {
                return total_logistics_fee;
            }
        }
    }
}
