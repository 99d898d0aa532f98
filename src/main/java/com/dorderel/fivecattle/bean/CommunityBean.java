/*
 * Serializable record of one community notice, holding who acted, on whom, the content and its
 * time. Every field has a getter and a setter, and the class has no other logic.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A community notice: someone commented on, replied to, liked or answered the user's post (type 1) or question.
 */
public class CommunityBean implements Serializable {

    /**
     * id, type and category are ints, so each reads 0 when unset.
     */
    private int id;
    /**
     * The numeric codes for type and category are not defined in this class; the class comment
     * names only the value 1.
     */
    private int type;
    private int category;
    private String user_name;
    private String other_name;
    private String head_pic;
    private String content;
    /**
     * A single String even when a notice has several pictures; this class does not parse it.
     */
    private String pics;
    /**
     * Kept as the text that was given; no date parsing is done here.
     */
    private String add_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOther_name() {
        return other_name;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
