/*
 * Holds four unread counts, for activity, notice, assistant and community, as ints. Each has a
 * plain getter and setter and reads 0 until set.
 */
package com.dorderel.fivecattle.bean;

public class MessageBean {
    private int activity_count;
    private int notice_count;
    private int assistant_count;
    private int community_count;

    public int getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(int notice_count) {
        this.notice_count = notice_count;
    }

    public int getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(int activity_count) {
        this.activity_count = activity_count;
    }

    public int getAssistant_count() {
        return assistant_count;
    }

    public void setAssistant_count(int assistant_count) {
        this.assistant_count = assistant_count;
    }

    public int getCommunity_count() {
        return community_count;
    }

    public void setCommunity_count(int community_count) {
        this.community_count = community_count;
    }
}
