/*
 * Holds one comment row, with a getter and a setter for every field, so code holding the row can
 * change any value in place.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A comment on an article or an answer, with the reply to it when there is one.
 */
public class ArticleCommentBean implements Serializable {

    private int comment_id;
    /**
     * The commenter's id, separate from comment_id, which identifies the comment.
     */
    private int user_id;
    private String user_name;
    private String head_pic;
    private String content;
    /**
     * Kept as text; nothing here parses it into a date.
     */
    private String add_time;
    private int like_count;
    /**
     * A second counter separate from like_count; both are plain ints that the setters can change.
     */
    private int like2_count;
    /**
     * reply_content and reply_user_name describe the same reply and are meant to be read together.
     */
    private String reply_content;
    private String reply_user_name;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getLike2_count() {
        return like2_count;
    }

    public void setLike2_count(int like2_count) {
        this.like2_count = like2_count;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getReply_user_name() {
        return reply_user_name;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }
}
