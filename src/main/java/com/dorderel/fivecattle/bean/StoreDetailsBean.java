/*
 * Holds a store page's data: store info plus lists of goods, evaluations and evaluation tags, with
 * each element type a nested read-only holder. Unlike the response wrappers beside it, this class
 * has no status or message. With no setters anywhere, fields are filled only by code that writes
 * them directly, and the getters return stored values and references as they are.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the oldest store page.
 */
public class StoreDetailsBean implements Serializable {

    private StoreInfoBean store_info;
    /**
     * The three lists stay null until filled, so each needs a null check before iteration. They
     * are independent of each other, so their sizes need not match.
     */
    private List<ListGoodsBean> list_goods;
    private List<ListEvaluateBean> list_evaluate;
    private List<ListEvaluateTagBean> list_evaluate_tag;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public List<ListGoodsBean> getList_goods() {
        return list_goods;
    }

    public List<ListEvaluateBean> getList_evaluate() {
        return list_evaluate;
    }

    public List<ListEvaluateTagBean> getList_evaluate_tag() {
        return list_evaluate_tag;
    }

    public static class StoreInfoBean implements Serializable {
        private String store_name;
        private String store_logo;
        /**
         * Numeric store values use primitive types. The score is a float, and the coordinates,
         * average price and discount price are doubles, so no parsing is needed. An absent value
         * reads as 0.0, which for the coordinates is a real position.
         */
        private float store_score;
        private String store_address;
        private double store_latitude;
        private double store_longitude;
        private String store_mobile;
        private double average_price;
        private String business_hours;
        private int collect_store;
        private double discount_price;
        private String discount_type;
        /**
         * effective_start and effective_end are kept as text with no parsing or order check, so a
         * start after the end is stored unchanged.
         */
        private String effective_start;
        private String effective_end;
        private String tips;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public float getStore_score() {
            return store_score;
        }

        public String getStore_address() {
            return store_address;
        }

        public double getStore_latitude() {
            return store_latitude;
        }

        public double getStore_longitude() {
            return store_longitude;
        }

        public String getStore_mobile() {
            return store_mobile;
        }

        public double getAverage_price() {
            return average_price;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public int getCollect_store() {
            return collect_store;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getEffective_start() {
            return effective_start;
        }

        public String getEffective_end() {
            return effective_end;
        }

        public String getTips() {
            return tips;
        }
    }

    public static class ListGoodsBean implements Serializable {
        /**
         * Each goods line carries its own discount_id beside goods_id, and its prices are doubles.
         * Nothing here checks discount_price against goods_price.
         */
        private int goods_id;
        private int discount_id;
        private String goods_name;
        private String goods_desc;
        private String goods_pic;
        private double goods_price;
        private double discount_price;
        /**
         * goods_count and stock_count are separate ints with no bound between them, and both
         * default to 0.
         */
        private int goods_count;
        private int stock_count;

        public int getGoods_id() {
            return goods_id;
        }

        public int getDiscount_id() {
            return discount_id;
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

        public double getGoods_price() {
            return goods_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public int getStock_count() {
            return stock_count;
        }
    }

    public static class ListEvaluateBean implements Serializable {
        private String head_pic;
        private String user_name;
        private String add_time;
        private String content;
        /**
         * evaluate is a text label beside a float score. Nothing here derives one from the other,
         * so the two can disagree.
         */
        private String evaluate;
        private float score;
        /**
         * pics is one String, not a list, so any splitting into separate images is done by the
         * caller.
         */
        private String pics;

        public String getHead_pic() {
            return head_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public float getScore() {
            return score;
        }

        public String getPics() {
            return pics;
        }
    }

    public static class ListEvaluateTagBean implements Serializable {
        private String tag_name;
        /**
         * tag_count is a plain int read together with its tag_name. Nothing here sums the counts
         * or ties them to the size of list_evaluate.
         */
        private int tag_count;

        public String getTag_name() {
            return tag_name;
        }

        public int getTag_count() {
            return tag_count;
        }
    }
}
