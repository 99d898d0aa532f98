/*
 * Data holder for an order list screen: four per-status counts plus the list of orders itself.
 * Each ListOrderBean is a plain record of one order's store, status, money, time and profit
 * fields, with only getters and setters. The one exception is getIs_profit, which turns the stored
 * int flag into display text. Money amounts and times are kept as strings exactly as set, so any
 * arithmetic or date parsing happens in the caller; already_profit alone is a double.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.util.List;

public class OrderBean {

    /**
     * Counts per order state are held separately from list_order, and they read 0 when never set.
     */
    private int refund_count;
    private int unpaid_count;
    private int unused_count;
    private int unevaluate_count;
    /**
     * The orders themselves; null until setList_order is called.
     */
    private List<ListOrderBean> list_order;

    public int getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(int refund_count) {
        this.refund_count = refund_count;
    }

    public int getUnpaid_count() {
        return unpaid_count;
    }

    public void setUnpaid_count(int unpaid_count) {
        this.unpaid_count = unpaid_count;
    }

    public int getUnused_count() {
        return unused_count;
    }

    public void setUnused_count(int unused_count) {
        this.unused_count = unused_count;
    }

    public int getUnevaluate_count() {
        return unevaluate_count;
    }

    public void setUnevaluate_count(int unevaluate_count) {
        this.unevaluate_count = unevaluate_count;
    }

    public List<ListOrderBean> getList_order() {
        return list_order;
    }

    public void setList_order(List<ListOrderBean> list_order) {
        this.list_order = list_order;
    }

    /**
     * One order row. Ids and status codes are ints whose meanings are not defined in this class,
     * and they read 0 when unset.
     */
    public static class ListOrderBean {
        private int order_id;
        private int store_id;
        private String store_logo;
        private String store_name;
        private String share_qrcode;
        /**
         * A status code stored as an int; no values are interpreted here.
         */
        private int order_status;
        private int order_count;
        /**
         * The amount is kept as text exactly as set; parse it before any calculation.
         */
        private String actual_money;
        /**
         * The time fields are plain strings with no format enforced here. Comparing them, for
         * example now_time against overdue_time, needs parsing by the caller.
         */
        private String add_time;
        private String now_time;
        private String overdue_time;
        /**
         * Stored as an int flag; unlike is_profit, its getter returns the raw int.
         */
        private int is_effective;
        private int discount_id;
        private String appointment_time;
        private String save_money;
        private String cancel_time;
        private String paid_time;
        /**
         * A raw int flag; its getter returns text instead (see getIs_profit).
         */
        private int is_profit;
        /**
         * Profit already earned, held as a double; it is the only floating-point value in the
         * record.
         */
        private double already_profit;
        private int profit_order;

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getOverdue_time() {
            return overdue_time;
        }

        public void setOverdue_time(String overdue_time) {
            this.overdue_time = overdue_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        public void setShare_qrcode(String share_qrcode) {
            this.share_qrcode = share_qrcode;
        }

        public String getActual_money() {
            return actual_money;
        }

        public void setActual_money(String actual_money) {
            this.actual_money = actual_money;
        }

        public String getSave_money() {
            return save_money;
        }

        public void setSave_money(String save_money) {
            this.save_money = save_money;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getPaid_time() {
            return paid_time;
        }

        public void setPaid_time(String paid_time) {
            this.paid_time = paid_time;
        }

        public int getDiscount_id() {
            return discount_id;
        }

        public void setDiscount_id(int discount_id) {
            this.discount_id = discount_id;
        }

        public int getIs_effective() {
            return is_effective;
        }

        public void setIs_effective(int is_effective) {
            this.is_effective = is_effective;
        }

        /**
         * Maps the flag to display text: 1 gives "是", and any other value, such as 0 or 2, gives
         * "否". The initial value is always replaced by one of the two branches. The getter returns
         * a String while the setter takes an int, so the pair does not form a matching bean
         * property.
         */
        public String getIs_profit() {
            String re = "是";
            if (is_profit == 1) {
                re = "是";
            } else {
                re = "否";
            }
            return re;
        }

        /**
         * Stores the raw flag, which is read back only through the string conversion in
         * getIs_profit.
         */
        public void setIs_profit(int is_profit) {
            this.is_profit = is_profit;
        }

        public double getAlready_profit() {
            return already_profit;
        }

        public void setAlready_profit(double already_profit) {
            this.already_profit = already_profit;
        }

        public int getProfit_order() {
            return profit_order;
        }

        public void setProfit_order(int profit_order) {
            this.profit_order = profit_order;
        }
    }
}
