/*
 * Holds the status code, message and data block of an order-submission reply; data carries the new
 * order id and the amount to pay. Being Serializable, it can be put in an Intent or a Bundle.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.model;

import java.io.Serializable;

/**
 * Whole body of a submitted hotel order.
 */
public class HotelSubnitModel implements Serializable {

    private int status;
    private String message;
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
        private int order_id;
        private double actual_money;

        public int getOrder_id() {
            return order_id;
        }

        public double getActual_money() {
            return actual_money;
        }
    }
}
