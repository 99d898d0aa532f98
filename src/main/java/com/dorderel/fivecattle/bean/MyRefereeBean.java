/*
 * Holds one referrer's id, avatar, name, phone and registration type as mutable fields with paired
 * getters and setters, with no logic.
 */
package com.dorderel.fivecattle.bean;

/**
 * The user who referred me; register_type 2 is a merchant.
 */
public class MyRefereeBean {

    private int user_id;
    private String head_pic;
    private String user_name;
    private String mobile;
    /**
     * register_type is a raw int, and only the value named in the class comment has a meaning
     * given to it. An unset value reads as 0.
     */
    private int register_type;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRegister_type() {
        return register_type;
    }

    public void setRegister_type(int register_type) {
        this.register_type = register_type;
    }
}
