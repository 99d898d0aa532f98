/*
 * Holds the values used when sharing an order: a mobile number, saved and account amounts, a share
 * QR code, an effective date, a store name and a share link, each behind a plain getter and
 * setter.
 */
package com.dorderel.fivecattle.bean;

public class OrderShareBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }



    /**
     * save_money is a boxed Double, so it stays null until set, and assigning getSave_money() to a
     * double then throws NullPointerException. account_money, by contrast, is a String.
     */
    private Double save_money;
    private String account_money;

    public Double getSave_money() {
        return save_money;
    }

    public void setSave_money(Double save_money) {
        this.save_money = save_money;
    }


    private String share_qrcode;
    private String effective_date;
    private String store_name;
    private String share_url;

    public String getShare_qrcode() {
        return share_qrcode;
    }

    public void setShare_qrcode(String share_qrcode) {
        this.share_qrcode = share_qrcode;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }
}
