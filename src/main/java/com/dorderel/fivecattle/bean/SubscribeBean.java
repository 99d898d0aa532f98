/*
 * Mutable holder for one user in a subscription or fans list, with a getter and setter for each of
 * its four fields. It is Serializable, so it can be written with Java serialization.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A user in a subscription or fans list.
 */
public class SubscribeBean implements Serializable {

    /**
     * user_id is a primitive int, so an instance whose id was never set reads 0 rather than null.
     */
    private int user_id;
    private String user_name;
    private String head_pic;
    private String signature;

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
