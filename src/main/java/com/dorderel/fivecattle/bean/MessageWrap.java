/*
 * Carries a single int position that cannot change. The constructor is private, so instances come
 * only from getInstance, which returns a new object on every call.
 */
package com.dorderel.fivecattle.bean;

public class MessageWrap {
    public final int position;

    public static MessageWrap getInstance(int position) {
        return new MessageWrap(position);
    }

    private MessageWrap(int position) {
        this.position = position;
    }
}
