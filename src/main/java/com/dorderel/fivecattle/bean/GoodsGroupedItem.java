/*
 * Builds items for a grouped list from goods data. One constructor passes a boolean flag plus
 * header and text strings straight to BaseGroupedItem, and the other passes an ItemInfo. ItemInfo
 * keeps BaseGroupedItem.ItemInfo's header, title and content and adds the goods fields as plain
 * mutable properties.
 */
package com.dorderel.fivecattle.bean;

import com.dorderel.fivecattle.customize.linkage.bean.BaseGroupedItem;

public class GoodsGroupedItem extends BaseGroupedItem<GoodsGroupedItem.ItemInfo> {
    public GoodsGroupedItem(boolean isHeader, String header, String text) {
        super(isHeader, header, text);
    }

    public GoodsGroupedItem(GoodsGroupedItem.ItemInfo info) {
        super(info);

    }

    /**
     * Adds goods data to the header, title and content strings kept by the base ItemInfo.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String goods_name;
        /**
         * goods_id is an int here but a nullable Long in CartGoodsInfo, so copying a stored cart
         * row into this class needs a null check before unboxing.
         */
        private int goods_id;
        private String goods_pic;
        private String goods_desc;
        /**
         * Prices are kept as text, exactly as given, and no arithmetic is done on them in this
         * class.
         */
        private String goods_price;
        private int goods_count;
        private String discount_price;
        private int stock_count;
        private int month_count;
        private int count;
        /**
         * is_fanbuy is an int, not a boolean, so any value can be stored and this class gives the
         * numbers no meaning.
         */
        private int is_fanbuy;

        /**
         * Only the base strings are set. The goods strings stay null and the goods counts stay 0
         * until their setters are called.
         */
        public ItemInfo(String header, String title, String content) {
            super(header, title, content);
        }

        /**
         * Arguments are assigned one by one in the order listed. The four ints from stock_count to
         * is_fanbuy sit side by side, so passing them in the wrong order still compiles and
         * silently stores wrong values.
         */
        public ItemInfo(String header, String title, String content, String goods_name, int goods_id, String goods_pic, String goods_desc, String goods_price, int goods_count, String discount_price, int stock_count, int month_count, int count, int is_fanbuy) {
            super(header, title, content);
            this.goods_name = goods_name;
            this.goods_id = goods_id;
            this.goods_pic = goods_pic;
            this.goods_desc = goods_desc;
            this.goods_price = goods_price;
            this.goods_count = goods_count;
            this.discount_price = discount_price;
            this.stock_count = stock_count;
            this.month_count = month_count;
            this.count = count;
            this.is_fanbuy = is_fanbuy;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public int getStock_count() {
            return stock_count;
        }

        public void setStock_count(int stock_count) {
            this.stock_count = stock_count;
        }

        public int getMonth_count() {
            return month_count;
        }

        public void setMonth_count(int month_count) {
            this.month_count = month_count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIs_fanbuy() {
            return is_fanbuy;
        }

        public void setIs_fanbuy(int is_fanbuy) {
            this.is_fanbuy = is_fanbuy;
        }
    }
}
