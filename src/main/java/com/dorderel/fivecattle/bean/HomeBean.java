/*
 * Serializable data for a home page made of four lists: categories, banner ads, headlines and
 * recommended stores, each in its own nested class. The class has getters only, apart from the ad
 * picture setter.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the old home page (HOME_MAIN): categories, banner ads, headlines and recommended stores.
 */
public class HomeBean implements Serializable {
    /**
     * Each of the four lists stays null when it is absent, not empty.
     */
    private List<ListCategoryBean> list_category;
    private List<ListAdBean> list_ad;
    private List<ListHeadlinesBean> list_headlines;
    private List<ListRecommendBean> list_recommend;

    public List<ListCategoryBean> getList_category() {
        return list_category;
    }

    public List<ListAdBean> getList_ad() {
        return list_ad;
    }

    public List<ListHeadlinesBean> getList_headlines() {
        return list_headlines;
    }

    public List<ListRecommendBean> getList_recommend() {
        return list_recommend;
    }

    /**
     * category_id is an int that reads 0 when unset.
     */
    public static class ListCategoryBean implements Serializable {
        private int category_id;
        private String category_name;
        private String category_pic;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_pic() {
            return category_pic;
        }
    }

    /**
     * A banner entry holding a picture and a link; ad_pic is the only field in this file with a
     * setter.
     */
    public static class ListAdBean implements Serializable {
        private String ad_pic;
        /**
         * Kept as the text that was given; this class does not check it.
         */
        private String link_url;

        public String getAd_pic() {
            return ad_pic;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }

        public String getLink_url() {
            return link_url;
        }
    }

    /**
     * Holds a single headline's text.
     */
    public static class ListHeadlinesBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * Holds a recommended store's id, name and logo.
     */
    public static class ListRecommendBean implements Serializable {
        private int store_id;
        private String store_name;
        private String store_logo;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }
    }
}
