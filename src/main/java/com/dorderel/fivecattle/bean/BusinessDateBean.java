/*
 * Holds one business day with its time slots. Each slot carries a discount_id and a price as text.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One business day and its discounted time slots.
 */
public class BusinessDateBean implements Serializable {

    private String begin_date;
    /**
     * An int here, while CartBean's field of the same name is a String, so comparing the two needs
     * a conversion.
     */
    private int discount_type;
    private List<ListTimesBean> list_times;

    public String getBegin_date() {
        return begin_date;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public List<ListTimesBean> getList_times() {
        return list_times;
    }

    public static class ListTimesBean implements Serializable {
        private String begin_time;
        /**
         * The same field name that CartBean and CartGoods use for the discount a cart belongs to.
         */
        private int discount_id;
        private String discount_price;

        public String getBegin_time() {
            return begin_time;
        }

        public int getDiscount_id() {
            return discount_id;
        }

        public String getDiscount_price() {
            return discount_price;
        }
    }
}
