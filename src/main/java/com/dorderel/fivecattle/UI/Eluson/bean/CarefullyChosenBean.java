/*
 * Holds one carefully chosen store as read from JSON, with nested types for its tags and goods.
 * Fields carry the JSON key names and only have getters, so this code never sets them; keys absent
 * from the data leave 0 or null.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A carefully chosen store (LIST_STORE_CHOICE_MORE) with a few of its goods and a customer comment.
 */
public class CarefullyChosenBean implements Serializable {
    private int store_id;
    private String store_logo;
    private String store_name;
    /**
     * A number here, while the goods prices below are strings.
     */
    private double discount;
    private String evaluate;
    private int month_count;
    /**
     * Every nested type is Serializable too, so the whole bean can travel in an Intent extra.
     */
    private List<ListStoreTagBean> list_store_tag;
    /**
     * The goods that GvCarefullyChosenGoodsAdapter shows on the card.
     */
    private List<ListGoodsBean> list_goods;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public int getMonth_count() {
        return month_count;
    }

    public List<ListStoreTagBean> getList_store_tag() {
        return list_store_tag;
    }

    public List<ListGoodsBean> getList_goods() {
        return list_goods;
    }

    /**
     * A store tag shown as a chip.
     */
    public static class ListStoreTagBean implements Serializable {
        private String tag_name;

        public String getTag_name() {
            return tag_name;
        }
    }

    /**
     * One good of the store; goods_price is kept as text and shown as is.
     */
    public static class ListGoodsBean implements Serializable {
        private int goods_id;
        private String goods_name;
        private String goods_pic;
        private String goods_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
