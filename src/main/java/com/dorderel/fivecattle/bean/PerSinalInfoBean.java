/*
 * Holds a user's avatar, name, sex, birthday and signature as mutable fields with paired getters
 * and setters, with no logic.
 */
package com.dorderel.fivecattle.bean;

/**
 * Personal info: sex 0 unset, 1 male, 2 female; birthday as text.
 */
public class PerSinalInfoBean {

    private String head_pic;
    private String user_name;
    /**
     * sex defaults to 0 when never set, which the class rule reads as unset. Values outside 0 to 2
     * are stored as they are.
     */
    private int sex;
    private String birthday;
    private String signature;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
