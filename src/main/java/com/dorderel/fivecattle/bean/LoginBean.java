/*
 * Holds one session as plain mutable state. Each private field has a matching getter and setter,
 * and no method reads or changes any other field, so the order of calls never matters. Unset int
 * fields read as 0 and unset String fields read as null.
 */
package com.dorderel.fivecattle.bean;

/**
 * The session handed back by login, register and WeChat login.
 */
public class LoginBean {

    private int user_id;
    private String token;
    private String mobile;
    private String user_name;
    private String head_pic;
    /**
     * is_login_pwd, is_payment_pwd and is_band_weixin are stored as raw ints, and this class gives
     * no meaning to any value, so 0 is both the default and a value the sender may have set.
     */
    private int is_login_pwd;
    private int is_payment_pwd;
    private int is_band_weixin;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getIs_login_pwd() {
        return is_login_pwd;
    }

    public void setIs_login_pwd(int is_login_pwd) {
        this.is_login_pwd = is_login_pwd;
    }

    public int getIs_payment_pwd() {
        return is_payment_pwd;
    }

    public void setIs_payment_pwd(int is_payment_pwd) {
        this.is_payment_pwd = is_payment_pwd;
    }

    public int getIs_band_weixin() {
        return is_band_weixin;
    }

    public void setIs_band_weixin(int is_band_weixin) {
        this.is_band_weixin = is_band_weixin;
    }
}
