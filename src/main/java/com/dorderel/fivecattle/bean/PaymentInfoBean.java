/*
 * Carries the amounts for paying one order, keyed by order_id, with current_balance alongside the
 * order totals. Every field is a primitive with a plain getter and setter, and the class is
 * Serializable, so it can travel as one serialized object.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

public class PaymentInfoBean implements Serializable {

    private int order_id;
    /**
     * The amounts are doubles, so sums are binary approximations: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, and comparing a balance with a total using == can fail unless both are
     * rounded to cents first.
     */
    private double account_money;
    private double discount_price;
    private double service_money;
    private double save_money;
    private double no_discount_price;
    private double current_balance;
    /**
     * actual_money is a double here but a String in OrderDetalisBean, so copying between the two
     * beans needs a conversion.
     */
    private double actual_money;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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

    public double getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(double current_balance) {
        this.current_balance = current_balance;
    }

    public double getActual_money() {
        return actual_money;
    }

    public void setActual_money(double actual_money) {
        this.actual_money = actual_money;
    }
}
