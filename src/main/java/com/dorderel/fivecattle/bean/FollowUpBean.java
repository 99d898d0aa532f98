/*
 * Serializable record of a refund request, holding the reason, amount, application time, payment
 * type and its pictures, with getters only.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A refund request and its pictures.
 */
public class FollowUpBean implements Serializable {

    private String reason;
    /**
     * A double, so it may show binary rounding in money arithmetic.
     */
    private double amount;
    private String apply_time;
    /**
     * An int code whose values are not defined in this class.
     */
    private int paid_type;
    private List<FollowListBean> list_refund_pics;

    public String getReason() {
        return reason;
    }

    public double getAmount() {
        return amount;
    }

    public String getApply_time() {
        return apply_time;
    }

    public int getPaid_type() {
        return paid_type;
    }

    public List<FollowListBean> getList_refund_pics() {
        return list_refund_pics;
    }

    /**
     * Holds one refund picture in the list.
     */
    public static class FollowListBean implements Serializable {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
