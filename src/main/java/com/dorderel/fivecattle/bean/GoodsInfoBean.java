/*
 * Serializable record of one goods item, holding its names, pictures, three prices, sales, stock
 * and count figures, and a count that callers may set. Only some fields have setters, so the rest
 * keep whatever values they were given.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * Goods details; also one line of the menu's cart panel.
 */
public class GoodsInfoBean implements Serializable {

    /**
     * An int here, while CartGoodsInfo uses a nullable Long, so moving an id between the two needs
     * a conversion.
     */
    private int goods_id;
    private String goods_name;
    private String goods_desc;
    private String goods_remark;
    private String goods_pics;
    /**
     * The goods, platform and discount prices are all strings; parse them before doing any
     * arithmetic.
     */
    private String goods_price;
    private String plat_price;
    private String discount_price;
    /**
     * month_count, stock_count and goods_count have getters only, so nothing in this class changes
     * them.
     */
    private int month_count;
    private int stock_count;
    private int goods_count;
    /**
     * The only count with a setter: for example, setCount(2) changes count and leaves goods_count
     * and stock_count as they were.
     */
    private int count;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public String getGoods_pics() {
        return goods_pics;
    }

    public void setGoods_pics(String goods_pics) {
        this.goods_pics = goods_pics;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getPlat_price() {
        return plat_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getMonth_count() {
        return month_count;
    }

    public int getStock_count() {
        return stock_count;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
