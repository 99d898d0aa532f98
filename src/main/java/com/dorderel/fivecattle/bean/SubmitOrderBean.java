/*
 * Models the result of submitting an order as an envelope of status, error_code and message around
 * a DataBean of amounts. data stays null until setData runs, so reading an amount through
 * getData() must check for null first, since getData().getActual_money() would otherwise throw
 * NullPointerException. DataBean is static nested and can be built without an enclosing
 * SubmitOrderBean.
 */
package com.dorderel.fivecattle.bean;

public class SubmitOrderBean {

    /**
     * status and error_code are plain ints that default to 0 when unset. This class gives their
     * values no meaning and never checks them against data.
     */
    private int status;
    private int error_code;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The amounts are independent doubles. Nothing here keeps actual_money consistent with
         * no_discount_price, discount_money or service_money, so any relation among them holds
         * only if whoever sets them keeps it.
         */
        private double  no_discount_price;
        private double discount_price;
        private double account_money;
        private double actual_money;
        private double service_money;
        private double save_money;
        private double discount_money;
        /**
         * is_open_yespay is an int defaulting to 0 when unset, and its values are not interpreted
         * here.
         */
        private int is_open_yespay;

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

        public double getActual_money() {
            return actual_money;
        }

        public void setActual_money(double actual_money) {
            this.actual_money = actual_money;
        }

        public double getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(double discount_money) {
            this.discount_money = discount_money;
        }

        public int getIs_open_yespay() {
            return is_open_yespay;
        }

        public void setIs_open_yespay(int is_open_yespay) {
            this.is_open_yespay = is_open_yespay;
        }
    }
}
