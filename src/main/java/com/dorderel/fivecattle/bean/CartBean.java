/*
 * Response envelope for a cart: status, message and one DataBean. The DataBean names the discount
 * and lists goods as id and quantity pairs. All fields are read-only.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of an order's cart.
 */
public class CartBean implements Serializable {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int discount_id;
        private String discount_price;
        /**
         * A String here, while BusinessDateBean keeps discount_type as an int.
         */
        private String discount_type;
        private List<ListDiscountGoodsBean> list_discount_goods;

        public int getDiscount_id() {
            return discount_id;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public List<ListDiscountGoodsBean> getList_discount_goods() {
            return list_discount_goods;
        }

        /**
         * One goods id with its quantity in this cart.
         */
        public static class ListDiscountGoodsBean implements Serializable {
            private int goods_id;
            private int goods_num;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
