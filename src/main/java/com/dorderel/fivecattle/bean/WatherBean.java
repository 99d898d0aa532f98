/*
 * Wraps a single tem string with a plain getter and setter.
 */
package com.dorderel.fivecattle.bean;

public class WatherBean {

    private String tem;

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }
}
