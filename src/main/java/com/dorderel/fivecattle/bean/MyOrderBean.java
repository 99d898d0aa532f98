/*
 * Holds one order's summary: ids, store logo and name, timestamps, counts, an int status, money
 * amounts, a share qrcode and discount fields. Every member is a private field with a plain getter
 * and setter, and nothing is checked or derived.
 */
package com.dorderel.fivecattle.bean;

public class MyOrderBean {
    private int order_id;
    private int store_id;
    private String store_logo;
    private String store_name;
    /**
     * Times such as overdue_time, add_time, now_time, cancel_time and paid_time are kept as
     * Strings exactly as given. Any time comparison, such as now_time against overdue_time, must
     * parse them first.
     */
    private String overdue_time;
    private String add_time;
    private int order_count;
    /**
     * order_status is a raw int. This class attaches no meaning to its values and reads 0 until
     * set.
     */
    private int order_status;
    /**
     * Money values are Strings and must be parsed before any arithmetic. Parsing them to
     * BigDecimal instead of double avoids rounding errors such as 0.1 + 0.2 giving
     * 0.30000000000000004.
     */
    private String actual_money;
    private String save_money;
    private String now_time;
    private String share_qrcode;
    private String cancel_time;
    private String paid_time;

    /**
     * discount_id and is_effective read 0 until set, so a 0 cannot be told apart from a value that
     * was never filled in.
     */
    private int discount_id;
    private int is_effective;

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

    public String getShare_qrcode() {
        return share_qrcode;
    }

    public void setShare_qrcode(String share_qrcode) {
        this.share_qrcode = share_qrcode;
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
}
