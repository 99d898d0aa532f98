/*
 * Holds one store row that CategoryStoreActivity parses with Gson from the data array of its
 * response. Fields keep the JSON key names and only have getters; keys missing from a row leave 0
 * or null.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A store of a category's store list (LIST_STORE_NEW).
 */
public class CategoryStoreBean implements Serializable {
    /**
     * Passed as the store_id extra when a row is tapped.
     */
    private int store_id;
    private String store_logo;
    private String store_name;
    /**
     * A string, unlike the numeric average_price and distance.
     */
    private String store_score;
    private double average_price;
    private int month_count;
    private String store_area;
    private String store_desc;
    private double distance;
    private double discount;
    /**
     * Its own tag type, separate from CarefullyChosenBean.ListStoreTagBean though shaped the same.
     */
    private List<ListStoreTagBean> list_store_tag;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_score() {
        return store_score;
    }

    public double getAverage_price() {
        return average_price;
    }

    public int getMonth_count() {
        return month_count;
    }

    public String getStore_area() {
        return store_area;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public double getDistance() {
        return distance;
    }

    public double getDiscount() {
        return discount;
    }

    public List<ListStoreTagBean> getList_store_tag() {
        return list_store_tag;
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
}
