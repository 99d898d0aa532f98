/*
 * Holds three wallet amounts as doubles, each with a plain getter and setter and each 0.0 until
 * set.
 */
package com.dorderel.fivecattle.bean;

public class MyWalletBean {
    /**
     * These are binary doubles, so adding 0.1 and 0.2 gives 0.30000000000000004. Values should be
     * rounded before they are shown.
     */
    private double current_balance;
    private double yesterday_income;
    private double total_income;

    public double getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(double current_balance) {
        this.current_balance = current_balance;
    }

    public double getYesterday_income() {
        return yesterday_income;
    }

    public void setYesterday_income(double yesterday_income) {
        this.yesterday_income = yesterday_income;
    }

    public double getTotal_income() {
        return total_income;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }
}
