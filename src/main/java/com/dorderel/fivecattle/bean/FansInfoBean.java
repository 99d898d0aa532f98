/*
 * Holds two integer counts, member_count and merchant_count, each with a plain getter and setter.
 * Both read 0 until they are set.
 */
package com.dorderel.fivecattle.bean;

public class FansInfoBean {
    private int member_count;
    private int merchant_count;

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getMerchant_count() {
        return merchant_count;
    }

    public void setMerchant_count(int merchant_count) {
        this.merchant_count = merchant_count;
    }
}
