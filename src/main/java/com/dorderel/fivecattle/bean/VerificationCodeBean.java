/*
 * Read-only holder for an order's verification data: store, codes, status and a list of goods
 * rows. Each goods row is a nested Serializable bean, so the whole object, list included, can go
 * through Java serialization.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order's verification code and its goods.
 */
public class VerificationCodeBean implements Serializable {

    private int category_id;
    private String store_name;
    private String order_code;
    private String mobile;
    /**
     * qrcode_pic is a String like the other text fields; nothing here turns it into an image.
     */
    private String qrcode_pic;
    private String order_sn;
    /**
     * order_status is a primitive int and reads 0 when never set.
     */
    private int order_status;
    private String add_time;
    /**
     * list_goods stays null when never filled, so callers check for null before iterating.
     */
    private List<ListGoodsBean> list_goods;

    public int getCategory_id() {
        return category_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQrcode_pic() {
        return qrcode_pic;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<ListGoodsBean> getList_goods() {
        return list_goods;
    }

    /**
     * The nested bean must be Serializable too, or serializing the outer object with a filled list
     * throws NotSerializableException.
     */
    public static class ListGoodsBean implements Serializable {
        private String goods_name;
        private int goods_num;

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }
    }
}
