/*
 * Holds the whole goods list response as a list of groups, each with a list of goods rows giving
 * an id and an attributes string. All three levels implement Serializable so the full tree can go
 * through Java serialization.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of the goods list, read for its groups' specs.
 */
public class XggSxBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListGoodsBean> list_goods;

        public List<ListGoodsBean> getList_goods() {
            return list_goods;
        }

        public static class ListGoodsBean implements Serializable {
            private int goods_id;
            /**
             * goods_attributes is kept as a raw String; no parsing happens in this class.
             */
            private String goods_attributes;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_attributes() {
                return goods_attributes;
            }
        }
    }
}
