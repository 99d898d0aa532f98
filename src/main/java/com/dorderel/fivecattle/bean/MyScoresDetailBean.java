/*
 * Pairs three points totals with a list of records. The outer class keeps the totals and the list,
 * and the nested static class holds one record. Both are plain mutable holders with paired getters
 * and setters.
 */
package com.dorderel.fivecattle.bean;

import java.util.List;

/**
 * Points totals and one page of points records.
 */
public class MyScoresDetailBean {

    /**
     * The totals are kept as Strings, so a caller must parse them before any arithmetic, and a
     * non-numeric value would make that parse fail.
     */
    private String current_integral;
    private String total_integral;
    private String used_integral;
    /**
     * list_integral has no initializer, so it is null until set, and a caller iterating it needs a
     * null check first.
     */
    private List<ListIntegralBean> list_integral;

    public String getCurrent_integral() {
        return current_integral;
    }

    public void setCurrent_integral(String current_integral) {
        this.current_integral = current_integral;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getUsed_integral() {
        return used_integral;
    }

    public void setUsed_integral(String used_integral) {
        this.used_integral = used_integral;
    }

    public List<ListIntegralBean> getList_integral() {
        return list_integral;
    }

    public void setList_integral(List<ListIntegralBean> list_integral) {
        this.list_integral = list_integral;
    }

    /**
     * One points record: type 1 gained, else spent.
     */
    public static class ListIntegralBean {

        /**
         * integral is text, and its direction comes from type rather than from this value. Under
         * the class rule, any type other than 1, including the default 0, counts as spent.
         */
        private String integral;
        private int type;
        private String remark;
        private String add_time;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
