/*
 * Holds one goods row as deserialized. Prices are kept as strings and counts as ints. count is the
 * only field with a setter, so it is the one value code can change on a loaded row. Being
 * Serializable lets the row travel in Intent or Bundle extras.
 */
package com.dorderel.fivecattle.base;

import java.io.Serializable;

/**
 * One goods row of a business menu.
 */
public class BusinessGoodsBean implements Serializable {

    private int goods_id;
    private String goods_name;
    private String goods_desc;
    private String goods_pic;
    /**
     * Both prices are text, so any sum or comparison has to parse them first.
     */
    private String goods_price;
    private String discount_price;
    private int goods_count;
    private int stock_count;
    private int month_count;
    private int count;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getStock_count() {
        return stock_count;
    }

    public int getMonth_count() {
        return month_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
