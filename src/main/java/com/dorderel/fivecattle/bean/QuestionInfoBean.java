/*
 * Holds one question with its user, title, reward and answer count, plus a list of answers, each
 * held by the nested static ListAnswerBean. Both levels are mutable holders with paired getters
 * and setters. Java serialization of the outer class also needs the List instance and every
 * element in it to be serializable, and the nested class implements Serializable to meet that.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question with its reward and one page of answers (get_question_info).
 */
public class QuestionInfoBean implements Serializable {

    private int user_id;
    private String user_name;
    private String title;
    /**
     * integral is the reward as an int, unlike the String point amounts in the points beans, so no
     * parsing is needed. An unset reward reads as 0.
     */
    private int integral;
    /**
     * answer_count is a separate field from list_answer. When the list holds one page, the count
     * can exceed the list's size, so use answer_count for the total and the list size for what is
     * loaded.
     */
    private int answer_count;
    /**
     * list_answer has no initializer and stays null until set.
     */
    private List<ListAnswerBean> list_answer;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public List<ListAnswerBean> getList_answer() {
        return list_answer;
    }

    public void setList_answer(List<ListAnswerBean> list_answer) {
        this.list_answer = list_answer;
    }

    /**
     * One answer of the question.
     */
    public static class ListAnswerBean implements Serializable {

        /**
         * answer_id identifies the answer, and user_id here is that answer's user. The outer
         * user_id belongs to the question, so the two need not match.
         */
        private int answer_id;
        private int user_id;
        private String user_name;
        private String head_pic;
        private String content;
        private String pics;
        private String add_time;
        /**
         * The three counts are plain ints that default to 0. Nothing here keeps them in step with
         * one another or with is_like.
         */
        private int comment_count;
        private int like_count;
        private int browse_count;
        /**
         * is_like is a raw int with no meaning given in this class. Changing it does not change
         * like_count, so a caller toggling it must update like_count itself to keep the two
         * consistent.
         */
        private int is_like;

        public int getAnswer_id() {
            return answer_id;
        }

        public void setAnswer_id(int answer_id) {
            this.answer_id = answer_id;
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

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(int browse_count) {
            this.browse_count = browse_count;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
