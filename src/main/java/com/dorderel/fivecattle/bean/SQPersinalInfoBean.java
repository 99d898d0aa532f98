/*
 * Holds one profile's avatar, name, signature and three counts as mutable fields with paired
 * getters and setters. Nothing derives or checks one field from another.
 */
package com.dorderel.fivecattle.bean;

/**
 * A community profile: name, signature and counts.
 */
public class SQPersinalInfoBean {

    private String head_pic;
    private String user_name;
    private String signature;
    /**
     * The counts are ints that default to 0 when unset, so a missing count and a real zero look
     * the same. None of them is bounded, so a negative value is stored as given.
     */
    private int subscribe_count;
    private int article_count;
    private int fans_count;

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }
}
