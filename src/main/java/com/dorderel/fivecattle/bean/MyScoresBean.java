/*
 * Holds three score values, current_consume, current_interest and current_welfare, with plain
 * getters and setters. Each is null until set.
 */
package com.dorderel.fivecattle.bean;

public class MyScoresBean {
    /**
     * Scores are Strings, so callers must parse them before comparing or adding them.
     */
    private String current_consume;
    private String current_interest;
    private String current_welfare;

    public String getCurrent_consume() {
        return current_consume;
    }

    public void setCurrent_consume(String current_consume) {
        this.current_consume = current_consume;
    }

    public String getCurrent_interest() {
        return current_interest;
    }

    public void setCurrent_interest(String current_interest) {
        this.current_interest = current_interest;
    }

    public String getCurrent_welfare() {
        return current_welfare;
    }

    public void setCurrent_welfare(String current_welfare) {
        this.current_welfare = current_welfare;
    }
}
