/*
 * Read-only holder for one store evaluation: it has no setters or constructor arguments, so its
 * fields are filled from outside the shown methods and read through getters. It is Serializable,
 * so instances can be written with Java serialization.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * One user evaluation of a store.
 */
public class StoreEvaluationBean implements Serializable {

    private String head_pic;
    private String user_name;
    private String add_time;
    private String content;
    private String evaluate;
    private float score;
    /**
     * pics is one String, not a list, so any split into several picture addresses happens outside
     * this class.
     */
    private String pics;

    public String getHead_pic() {
        return head_pic;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public float getScore() {
        return score;
    }

    public String getPics() {
        return pics;
    }
}
