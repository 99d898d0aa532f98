/*
 * Holds one evaluation with its author, text, rating, tags, pictures and the store it belongs to,
 * all as mutable fields with paired getters and setters and no logic between them.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * One of my store evaluations.
 */
public class MyCommentBean implements Serializable {

    private String head_pic;
    private String user_name;
    private String add_time;
    private String content;
    /**
     * score is a float, so a fractional value such as 4.5 is kept, and an unset score reads as
     * 0.0f.
     */
    private float score;
    /**
     * tags and pics are each a single String, not a list, and nothing here splits them, so any
     * separator format is for the caller to handle.
     */
    private String tags;
    private String pics;
    /**
     * store_id defaults to 0 when unset, which a caller cannot tell apart from a real id of 0.
     */
    private int store_id;
    private String store_name;
    private String store_address;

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }
}
