/*
 * Holds one first-level category and its second-level categories as read from JSON. The outer
 * fields only have getters, while ListSecondBean also has setters, so code can build or edit
 * second-level entries as well as read them.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category (LIST_CATEGORY) with its second-level categories.
 */
public class CategoryBean implements Serializable {
    private int category_id;
    private String category_name;
    private String category_pic;
    /**
     * May be null when the data has no list; GvSecCategoryAdapter treats null as empty.
     */
    private List<ListSecondBean> list_second;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_pic() {
        return category_pic;
    }

    public List<ListSecondBean> getList_second() {
        return list_second;
    }

    /**
     * A second-level category; main_id/main_name name its first-level category.
     */
    public static class ListSecondBean implements Serializable {
        /**
         * The second-level id, separate from the outer category_id.
         */
        private int category_id;
        private String category_name;
        private int main_id;
        private String main_name;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getMain_id() {
            return main_id;
        }

        public void setMain_id(int main_id) {
            this.main_id = main_id;
        }

        public String getMain_name() {
            return main_name;
        }

        public void setMain_name(String main_name) {
            this.main_name = main_name;
        }
    }
}
