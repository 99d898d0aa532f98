/*
 * Serializable response wrapper for a store's evaluations: a status, a message and a data block.
 * The data block holds three lists: evaluation types with their counts, the individual
 * evaluations, and tags with their counts. Every nested class has getters only.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of a store's evaluation list.
 */
public class EvaluationBean implements Serializable {

    /**
     * The meaning of each status value is not defined in this class.
     */
    private int status;
    private String message;
    /**
     * Stays null if the body had no data; callers should check before calling
     * getData().getList_evaluate().
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListTypeBean> list_type;
        private List<ListEvaluateBean> list_evaluate;
        private List<ListTagBean> list_tag;

        public List<ListTypeBean> getList_type() {
            return list_type;
        }

        public List<ListEvaluateBean> getList_evaluate() {
            return list_evaluate;
        }

        public List<ListTagBean> getList_tag() {
            return list_tag;
        }

        /**
         * Pairs an evaluation type's name with how many evaluations it has.
         */
        public static class ListTypeBean implements Serializable {
            private String evaluate_name;
            private int evaluate_count;

            public String getEvaluate_name() {
                return evaluate_name;
            }

            public int getEvaluate_count() {
                return evaluate_count;
            }
        }

        /**
         * One user's evaluation of the store.
         */
        public static class ListEvaluateBean implements Serializable {
            private String head_pic;
            private String user_name;
            private String add_time;
            private String content;
            private String evaluate;
            /**
             * The score is a float, so fractional scores are kept.
             */
            private float score;
            /**
             * tags and pics are single strings that this class does not split.
             */
            private String tags;
            private String pics;

            public String getHead_pic() {
                return head_pic;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getContent() {
                return content;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public float getScore() {
                return score;
            }

            public String getTags() {
                return tags;
            }

            public String getPics() {
                return pics;
            }
        }

        /**
         * Pairs a tag's name with how many times it was used.
         */
        public static class ListTagBean implements Serializable {
            private String tag_name;
            private int tag_count;

            public String getTag_name() {
                return tag_name;
            }

            public int getTag_count() {
                return tag_count;
            }
        }
    }
}
