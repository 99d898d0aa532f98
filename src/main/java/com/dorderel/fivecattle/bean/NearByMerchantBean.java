/*
 * Maps a whole response into nested read-only holders: status, message and a list of stores. The
 * outer class wraps the list, and the nested DataBean holds one store's fields. Neither class has
 * setters or an argument constructor, so fields are filled only by code that writes them directly.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of the recommended stores list.
 */
public class NearByMerchantBean implements Serializable {

    private int status;
    private String message;
    /**
     * data stays null until filled, so a caller reading it needs a null check.
     */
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

    public static class DataBean implements Serializable {
        private int store_id;
        private String store_logo;
        private String store_name;
        private float store_score;
        private String average_price;
        private String month_count;
        private String store_area;
        private String store_desc;
        /**
         * distance is a double while store_score is a float. The class applies no unit or rounding
         * to either.
         */
        private double distance;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public float getStore_score() {
            return store_score;
        }

        public String getAverage_price() {
            return average_price;
        }

        public String getMonth_count() {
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
    }
}
