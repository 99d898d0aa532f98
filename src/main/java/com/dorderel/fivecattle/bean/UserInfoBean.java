/*
 * Holds a user's profile summary: an avatar picture, user name, mobile number, a version string
 * and several int counters, each behind a plain getter and setter with no validation.
 */
package com.dorderel.fivecattle.bean;

public class UserInfoBean {

    private String head_pic;
    private String user_name;
    private String mobile;
    /**
     * The counters, from red_dot_count through unevaluate_count, are primitive ints. An unset
     * counter therefore reads as 0 rather than null, and nothing stops a setter from storing a
     * negative value.
     */
    private int red_dot_count;
    private int collecte_count;
    private int evaluate_count;
    private int browse_count;
    private int article_count;
    private int unpaid_count;
    private int unused_count;
    private int unevaluate_count;
    /**
     * version is a String, so comparing two versions as text goes character by character:
     * "1.10".compareTo("1.9") is negative, placing 1.10 before 1.9.
     */
    private String version;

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

    public int getRed_dot_count() {
        return red_dot_count;
    }

    public void setRed_dot_count(int red_dot_count) {
        this.red_dot_count = red_dot_count;
    }

    public int getCollecte_count() {
        return collecte_count;
    }

    public void setCollecte_count(int collecte_count) {
        this.collecte_count = collecte_count;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(int browse_count) {
        this.browse_count = browse_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getUnpaid_count() {
        return unpaid_count;
    }

    public void setUnpaid_count(int unpaid_count) {
        this.unpaid_count = unpaid_count;
    }

    public int getUnevaluate_count() {
        return unevaluate_count;
    }

    public void setUnevaluate_count(int unevaluate_count) {
        this.unevaluate_count = unevaluate_count;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getUnused_count() {
        return unused_count;
    }

    public void setUnused_count(int unused_count) {
        this.unused_count = unused_count;
    }
}
