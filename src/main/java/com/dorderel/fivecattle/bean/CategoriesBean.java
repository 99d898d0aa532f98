/*
 * Serializable holder for a first-level category with its id, name, picture and second-level
 * children. It has only getters, so nothing in this class assigns the fields.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level store or article category with its second-level categories.
 */
public class CategoriesBean implements Serializable {
    private int category_id;
    private String category_name;
    private String category_pic;
    /**
     * Has no empty-list default; it stays null when unset.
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
     * Static nested, so an instance serializes on its own without a reference to the outer
     * category.
     */
    public static class ListSecondBean implements Serializable {
        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
