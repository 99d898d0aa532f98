package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * An evaluation tag of a store.
 */
public class EvaluationTagBean implements Serializable {

    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }
}
