/*
 * Maps a whole response into three levels of read-only holders. The outer class keeps status,
 * message and one DataBean. DataBean keeps the discount fields and two goods lists, and each list
 * element is an activity or a discount goods line. None of the classes has setters, so fields are
 * filled only by code that writes them directly, and every getter returns the stored value or
 * reference as it is.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of the old store page's goods list.
 */
public class StoreDetailGoodsListBean implements Serializable {

    private int status;
    private String message;
    /**
     * data is a single object, not a list, and stays null until filled, so a caller needs a null
     * check before reaching the goods lists.
     */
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
        /**
         * This discount_price is an int, while each goods line keeps its own discount_price as a
         * String. They are separate fields, and nothing here relates them.
         */
        private int discount_price;
        private String discount_type;
        /**
         * ListDiscountGoodsBean adds goods_desc and month_count to the fields
         * ListActivityGoodsBean has. The two share no parent type, so code handling both lists
         * needs a branch for each type. Both lists are null until filled.
         */
        private List<ListActivityGoodsBean> list_activity_goods;
        private List<ListDiscountGoodsBean> list_discount_goods;

        public int getDiscount_id() {
            return discount_id;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public List<ListActivityGoodsBean> getList_activity_goods() {
            return list_activity_goods;
        }

        public List<ListDiscountGoodsBean> getList_discount_goods() {
            return list_discount_goods;
        }

        public static class ListActivityGoodsBean implements Serializable {
            private int goods_id;
            private String goods_name;
            private String goods_pic;
            /**
             * Prices are Strings, so totals or comparisons need parsing first. goods_count and
             * stock_count are separate ints, and nothing here checks one against the other.
             */
            private String goods_price;
            private String discount_price;
            private int goods_count;
            private int stock_count;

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

            public String getDiscount_price() {
                return discount_price;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public int getStock_count() {
                return stock_count;
            }
        }

        public static class ListDiscountGoodsBean implements Serializable {
            private int goods_id;
            private String goods_name;
            private String goods_desc;
            private String goods_pic;
            private String goods_price;
            /**
             * As in the activity goods, the prices are text and the three counts default to 0.
             * month_count is the one count found only on discount goods.
             */
            private String discount_price;
            private int goods_count;
            private int stock_count;
            private int month_count;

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
        }
    }
}
