/*
 * A question record that extends FindGoodsBean. It inherits the author, content, pictures,
 * counters and flags, and adds a question id, an answer id, a title, tags and an integral value.
 * Because it is a subclass, it can go into any list or method that takes FindGoodsBean and is
 * Serializable through its parent.
 */
package com.dorderel.fivecattle.bean;


/**
 * A question of the Q&A list with its first answer and counts; the lists handle its rows as FindGoodsBean.
 */
public class ListQuestionBean extends FindGoodsBean {

    /**
     * Separate from the inherited article_id, so code that reads only the parent fields does not
     * see this id.
     */
    private int question_id;
    /**
     * An int that reads 0 when unset.
     */
    private int answer_id;
    private String title;
    /**
     * A single string; this class does not split it.
     */
    private String tags;
    /**
     * An int that reads 0 when unset.
     */
    private int integral;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
