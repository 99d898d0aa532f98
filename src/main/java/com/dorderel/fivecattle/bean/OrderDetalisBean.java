/*
 * Holds one order's details as plain fields, each with a getter and setter, plus a nested
 * ListGoodsBean for each ordered item, kept in list_goods, and a ListHotelBeanBean kept in
 * reservation_info. No method computes or checks anything: each getter returns exactly what its
 * setter last stored, and a field never set keeps the Java default (0, 0.0 or null). Both the
 * outer class and ListGoodsBean implement Serializable, so an instance can be written out together
 * with its item list. Field declarations are spread between the accessors, and where they sit has
 * no effect on behaviour.
 */
package com.dorderel.fivecattle.bean;

import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.model.ListHotelBeanBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException. Serializing also needs every object reachable from the
 * fields, including reservation_info and each list_goods element, to be serializable, or
 * NotSerializableException is thrown.
 */
public class OrderDetalisBean implements Serializable {

    private String remark;
    private int order_id;
    private String order_sn;
    /**
     * overdue_time, paid_time, cancel_time, add_time and now_time are plain strings. Nothing here
     * parses or validates them, so ordering or comparing times is left to the caller.
     */
    private String overdue_time;
    private String paid_time;
    private String cancel_time;
    private int order_count;
    private String add_time;
    private int paid_type;
    private String store_name;
    private String store_logo;
    private int store_id;
    private double account_money;
    /**
     * actual_money is text, unlike the double amounts around it. Double.parseDouble on it throws
     * NumberFormatException for a non-numeric value and NullPointerException when it was never
     * set.
     */
    private String actual_money;
    private double service_money;
    private String now_time;
    private double discount_price;
    private double save_money;
    private String qrcode_pic;
    private String qrcode_url;
    /**
     * discount_type and the other int fields default to 0 when never set, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private int discount_type;
    private int order_number;
    private String table_number;
   private int from_youyusf;
   /**
    * refund_money is a float while the other numeric amounts are double, so mixing them widens the
    * float: 0.1f becomes 0.10000000149011612 as a double, not 0.1.
    */
   private  float refund_money;
   private  int can_refund_status;
    private  String can_refund_time;

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    private String appointment_time;

    public String getOrder_status_txt() {
        return order_status_txt;
    }

    public void setOrder_status_txt(String order_status_txt) {
        this.order_status_txt = order_status_txt;
    }

    private String order_status_txt;
    private String business_hours;
    /**
     * Held by reference: getReservation_info returns the same instance that was set, so changes
     * made through it show up in this bean.
     */
    private ListHotelBeanBean reservation_info;

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public ListHotelBeanBean getReservation_info() {
        return reservation_info;
    }

    public void setReservation_info(ListHotelBeanBean reservation_info) {
        this.reservation_info = reservation_info;
    }

    public int getFrom_youyusf() {
        return from_youyusf;
    }

    public void setFrom_youyusf(int from_youyusf) {
        this.from_youyusf = from_youyusf;
    }

    public float getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(float refund_money) {
        this.refund_money = refund_money;
    }
    public int getCan_refund_status() {
        return can_refund_status;
    }
    public void setCan_refund_status(int can_refund_status) {
        this.can_refund_status = can_refund_status;
    }
    public String getCan_refund_time() {
        return can_refund_time;
    }
    public void setCan_refund_time(String can_refund_time) {
        this.can_refund_time = can_refund_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    private String business_times;


    private int order_status;
    private String order_code;
    /**
     * Not initialised, so getList_goods returns null until setList_goods is called. The setter
     * stores the caller's list itself, so later changes to that list show through the getter.
     */
    private List<ListGoodsBean> list_goods;


    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOverdue_time() {
        return overdue_time;
    }

    public void setOverdue_time(String overdue_time) {
        this.overdue_time = overdue_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    /**
     * Typed as Object, so any value is accepted. A reader must check the runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object evaluate_time;


    public Object getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(Object evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getPaid_type() {
        return paid_type;
    }

    public void setPaid_type(int paid_type) {
        this.paid_type = paid_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public double getAccount_money() {
        return account_money;
    }

    public void setAccount_money(double account_money) {
        this.account_money = account_money;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public double getService_money() {
        return service_money;
    }

    public void setService_money(double service_money) {
        this.service_money = service_money;
    }

    public double getSave_money() {
        return save_money;
    }

    public void setSave_money(double save_money) {
        this.save_money = save_money;
    }

    public double getNo_discount_price() {
        return no_discount_price;
    }

    public void setNo_discount_price(double no_discount_price) {
        this.no_discount_price = no_discount_price;
    }

    private double no_discount_price;

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }


    public String getBusiness_times() {
        return business_times;
    }

    public void setBusiness_times(String business_times) {
        this.business_times = business_times;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getQrcode_pic() {
        return qrcode_pic;
    }

    public void setQrcode_pic(String qrcode_pic) {
        this.qrcode_pic = qrcode_pic;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public List<ListGoodsBean> getList_goods() {
        return list_goods;
    }

    public void setList_goods(List<ListGoodsBean> list_goods) {
        this.list_goods = list_goods;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public String getTable_number() {
        return table_number;
    }

    public void setTable_number(String table_number) {
        this.table_number = table_number;
    }

    public int getPeople_count() {
        return people_count;
    }

    public void setPeople_count(int people_count) {
        this.people_count = people_count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    private int people_count;
    private int category_id;


    /**
     * Static nested, so it needs no enclosing OrderDetalisBean instance. It also implements
     * Serializable, which lets a serialized order carry its list_goods items. Its discount_price
     * is separate from the outer field of the same name.
     */
    public static class ListGoodsBean implements Serializable {

        private int goods_id;
        private String goods_name;
        private int goods_num;
        /**
         * goods_price and discount_price are numbers while plat_price is text. A line total such
         * as goods_num 3 times goods_price 12.5, giving 37.5, can be computed directly, but
         * plat_price must be parsed first.
         */
        private double goods_price;
        private double discount_price;
        private String plat_price;
        private String goods_attributes;
        private String  goods_remark;

        public String getGoods_attributes() {
            return goods_attributes;
        }

        public void setGoods_attributes(String goods_attributes) {
            this.goods_attributes = goods_attributes;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public String getPlat_price() {
            return plat_price;
        }

        public void setPlat_price(String plat_price) {
            this.plat_price = plat_price;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }
    }
}
