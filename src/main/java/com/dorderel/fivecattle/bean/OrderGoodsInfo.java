/*
 * Holds one goods line's id, count, type and attributes. It is built empty and filled by setters,
 * or built whole by the four-argument constructor. It has no getters, so its fields are read only
 * by code that reads them directly.
 */
package com.dorderel.fivecattle.bean;

/**
 * One goods line of an order submit, serialized to the discount_goods JSON.
 */
public class OrderGoodsInfo {
    /**
     * goods_id is a long, so an int goods_id from the store beans widens into it without loss.
     */
    private long goods_id;
    private int goods_num;
    private int goods_type;
    private String goods_attributes;

    public OrderGoodsInfo() {
    }

    public OrderGoodsInfo(long goods_id, int goods_num, int goods_type, String goods_attributes) {
        this.goods_id = goods_id;
        this.goods_num = goods_num;
        this.goods_type = goods_type;
        this.goods_attributes = goods_attributes;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setGoods_attributes(String goods_attributes) {
        this.goods_attributes = goods_attributes;
    }
}
