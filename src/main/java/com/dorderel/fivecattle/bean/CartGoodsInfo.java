/*
 * Plain greenDAO entity for one item in a cart, holding goods identity, quantity, display text,
 * prices, type and attributes. CartGoods holds a list of these, which CartGoodsDao stores through
 * its converter.
 */
package com.dorderel.fivecattle.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * 购物车里的一件商品 (表 CART_GOODS_INFO)，也以 JSON 形式存在 CartGoods.list_goods 里。
 */
@Entity
public class CartGoodsInfo {
    /**
     * A boxed Long, so it can be null; the int fields read 0 when never set.
     */
    private Long goods_id;
    private int goods_num;
    private String goods_name;
    private String goods_desc;
    private String goods_pic;
    /**
     * Both prices are kept as strings, so any sum or comparison needs the caller to parse them
     * first.
     */
    private String goods_price;
    private String discount_price;
    private int goods_type;
    private String goods_attributes;

    /**
     * Takes every field in declaration order, so you can build a full instance in one call.
     */
    public CartGoodsInfo(Long goods_id, int goods_num, String goods_name, String goods_desc, String goods_pic,
                         String goods_price, String discount_price, int goods_type, String goods_attributes) {
        this.goods_id = goods_id;
        this.goods_num = goods_num;
        this.goods_name = goods_name;
        this.goods_desc = goods_desc;
        this.goods_pic = goods_pic;
        this.goods_price = goods_price;
        this.discount_price = discount_price;
        this.goods_type = goods_type;
        this.goods_attributes = goods_attributes;
    }

    /**
     * Leaves the String and Long fields null and the int fields 0, to be filled later through the
     * setters.
     */
    public CartGoodsInfo() {
    }

    public Long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Long goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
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

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_attributes() {
        return goods_attributes;
    }

    public void setGoods_attributes(String goods_attributes) {
        this.goods_attributes = goods_attributes;
    }
}
