/*
 * Holds a list of CustomerBean entries, each pairing an integer problem id with its question text,
 * with plain getters and setters on both levels.
 */
package com.dorderel.fivecattle.UI.My.Customer.model;

import java.util.List;

public class CustomerModel {

    List<CustomerBean> data;

    public List<CustomerBean> getData() {
        return data;
    }

    public void setData(List<CustomerBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CustomerModel instance.
     */
    public class CustomerBean {
        public int getProblem_id() {
            return problem_id;
        }

        public void setProblem_id(int problem_id) {
            this.problem_id = problem_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        private int problem_id;
        private String question;


    }
}
