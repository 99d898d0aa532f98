/*
 * greenDAO entity that stores one cart per row. The goods list is saved through GoodsListConverter
 * as one JSON text column and turned back into a list when the row is loaded.
 */
package com.dorderel.fivecattle.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 一个店铺保存的购物车 (表 CART_GOODS)：店铺、优惠活动、保存时间 (毫秒，用于 20 分钟过期) 和商品列表。
 */
@Entity
public class CartGoods {
    /**
     * A null id on insert lets the database assign the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private int store_id;
    private int discount_id;
    /**
     * In milliseconds, 20 minutes is 1,200,000 of this value.
     */
    private long timestamp;
    /**
     * The list is not a table of its own. The converter serializes it into a single String column,
     * so the whole list is rewritten on each save.
     */
    @Convert(converter = GoodsListConverter.class, columnType = String.class)
    private List<CartGoodsInfo> list_goods;

    public CartGoods(Long id, int store_id, int discount_id, long timestamp, List<CartGoodsInfo> list_goods) {
        this.id = id;
        this.store_id = store_id;
        this.discount_id = discount_id;
        this.timestamp = timestamp;
        this.list_goods = list_goods;
    }

    public CartGoods() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(int discount_id) {
        this.discount_id = discount_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<CartGoodsInfo> getList_goods() {
        return list_goods;
    }

    public void setList_goods(List<CartGoodsInfo> list_goods) {
        this.list_goods = list_goods;
    }

    /** 商品列表与 JSON 文本互转，存进 LIST_GOODS 列 */
    public static class GoodsListConverter implements PropertyConverter<List<CartGoodsInfo>, String> {
        /**
         * One Gson instance per converter, reused for both directions.
         */
        private final Gson gson = new Gson();

        @Override
        public List<CartGoodsInfo> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps CartGoodsInfo as the element type, which erasure would otherwise
            // lose. A null column gives a null list, not an empty one.
            return databaseValue == null ? null : gson.fromJson(databaseValue, new TypeToken<List<CartGoodsInfo>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CartGoodsInfo> entityProperty) {
            // Example: a list of two goods becomes a JSON array of two objects; a null list is
            // stored as SQL NULL.
            return entityProperty == null ? null : gson.toJson(entityProperty);
        }
    }
}
