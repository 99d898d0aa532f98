/*
 * Response envelope for a store's goods: status, message and a list of category groups, each
 * holding its goods. TypeAdapter draws the category column from each group's category, group_id
 * and group_count. Goods entries carry their own group fields and a count, which code can set
 * after loading.
 */
package com.dorderel.fivecattle.base;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of the store goods list: goods grouped by category.
 */
public class DiscountedGoodsBean implements Serializable {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category group together with its goods list.
     */
    public static class DataBean implements Serializable {
        private String category;
        private String introduce;
        private int goods_type;
        /**
         * TypeAdapter highlights the group whose group_id equals its mSelectTypeId, which starts
         * at 1.
         */
        private int group_id;
        /**
         * It becomes TypeAdapter's badge, shown only when above zero: 0 hides it and 3 shows "3".
         * The setter lets code change it and then redraw.
         */
        private int group_count;
        private List<ListGoodsBean> list_goods;

        public String getCategory() {
            return category;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getGroup_count() {
            return group_count;
        }

        public void setGroup_count(int group_count) {
            this.group_count = group_count;
        }

        public List<ListGoodsBean> getList_goods() {
            return list_goods;
        }

        /**
         * One goods entry inside a group. Its price fields are text, like the rest of the prices
         * here.
         */
        public static class ListGoodsBean implements Serializable {
            private int goods_id;
            private String goods_name;
            private String goods_desc;
            private String goods_pic;
            private String goods_price;
            private String plat_price;
            private int stock_count;
            private int goods_count;
            private int month_count;
            private String goods_attributes;
            /**
             * goods_type also exists on the group; this one can be set per goods.
             */
            private int goods_type;
            /**
             * The only quantity on a goods entry that code can change; the stock and sales counts
             * are read-only.
             */
            private int count;
            /**
             * ListGoodsBean is a static nested class with no reference back to its DataBean, so
             * these settable fields are how a goods entry can carry its group's id, name and
             * description.
             */
            private int group_id;
            private String group_name;
            private String group_desc;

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

            public String getPlat_price() {
                return plat_price;
            }

            public int getStock_count() {
                return stock_count;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public int getMonth_count() {
                return month_count;
            }

            public String getGoods_attributes() {
                return goods_attributes;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getGroup_desc() {
                return group_desc;
            }

            public void setGroup_desc(String group_desc) {
                this.group_desc = group_desc;
            }
        }
    }
}
