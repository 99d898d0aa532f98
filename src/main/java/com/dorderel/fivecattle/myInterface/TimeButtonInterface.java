/*
 * A single method, TimeOver, that takes no arguments and returns nothing.
 */
package com.dorderel.fivecattle.myInterface;

/**
 * TimeButton 倒计时结束的回调。
 */
public interface TimeButtonInterface {
    void TimeOver();
}
