/*
 * Carries one message's id, title, content, picture and time as mutable fields with paired getters
 * and setters. Java serialization of it works because every field is an int or a String.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A notice or an activity message.
 */
public class MessageListBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String pic;
    /**
     * add_time is kept as text and never parsed, so any check of its format falls to the reader.
     */
    private String add_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
