/*
 * Plain record of one user in a fans list, holding id, name, avatar, mobile and join time, with
 * getters and setters. Unlike most beans here it does not implement Serializable.
 */
package com.dorderel.fivecattle.bean;

/**
 * A referred user (member) or merchant in the fans list.
 */
public class FansListBean {

    /**
     * An int, so it reads 0 when unset.
     */
    private int user_id;
    private String user_name;
    private String head_pic;
    private String mobile;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String add_time;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
