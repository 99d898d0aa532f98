/*
 * Holds one score and its label as read-only values. With getters only, both stay at their
 * defaults unless written directly.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * The label for one star score.
 */
public class ScoreEvaluateBean implements Serializable {

    private int score;
    private String evaluate;

    public int getScore() {
        return score;
    }

    public String getEvaluate() {
        return evaluate;
    }
}
