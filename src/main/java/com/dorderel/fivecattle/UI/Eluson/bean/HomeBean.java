/*
 * Holds the home page response as one Serializable tree: a weather block, lists of categories,
 * ads, headline texts, discount stores and picked stores, plus the travel flag. Every nested type
 * implements Serializable too, because Java serialization fails on any reachable field whose type
 * is not serializable, so the whole bean can be written out in one piece. Nothing in these classes
 * sets a field; they only expose getters.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the home page (GET_HOME_INFO). is_show_travel 1 shows the tourism entry.
 */
public class HomeBean implements Serializable {
    private WeatherBean weather;
    /**
     * Each category row carries a first-level and a second-level id next to its name and picture.
     */
    private List<ListCategoryBean> list_category;
    private List<ListAdBean> list_ad;
    private List<ListHeadlinesBean> list_headlines;
    /**
     * Stores of the discount strip, each carrying a numeric discount rather than text.
     */
    private List<ListStoreSaveBean> list_store_save;
    /**
     * Stores of the picked strip, described by a text line instead of a discount.
     */
    private List<ListStoreChoiceBean> list_store_choice;
    /**
     * Kept as an int, not a boolean, so callers compare it with 1.
     */
    private int is_show_travel;

    public WeatherBean getWeather() {
        return weather;
    }

    public List<ListCategoryBean> getList_category() {
        return list_category;
    }

    public List<ListAdBean> getList_ad() {
        return list_ad;
    }

    public List<ListHeadlinesBean> getList_headlines() {
        return list_headlines;
    }

    public List<ListStoreSaveBean> getList_store_save() {
        return list_store_save;
    }

    public List<ListStoreChoiceBean> getList_store_choice() {
        return list_store_choice;
    }

    public int getIs_show_travel() {
        return is_show_travel;
    }

    /**
     * Both values are plain strings, and nothing here parses them.
     */
    public static class WeatherBean implements Serializable {
        private String wea;
        private String tem;

        public String getWea() {
            return wea;
        }

        public String getTem() {
            return tem;
        }
    }

    public static class ListCategoryBean implements Serializable {
        private int category_id;
        private int sec_category_id;
        private String category_name;
        private String category_pic;

        public int getCategory_id() {
            return category_id;
        }

        public int getSec_category_id() {
            return sec_category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_pic() {
            return category_pic;
        }
    }

    /**
     * An ad holds two strings: its picture address and its link address.
     */
    public static class ListAdBean implements Serializable {
        private String ad_pic;
        private String link_url;

        public String getAd_pic() {
            return ad_pic;
        }

        public String getLink_url() {
            return link_url;
        }
    }

    /**
     * A headline is a single text line.
     */
    public static class ListHeadlinesBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class ListStoreSaveBean implements Serializable {
        private int store_id;
        private String store_name;
        private String store_logo;
        /**
         * A double, so the caller that shows it decides how many decimals to print.
         */
        private double discount;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public double getDiscount() {
            return discount;
        }
    }

    /**
     * Same id, name and logo as the discount store, with store_desc in place of discount.
     */
    public static class ListStoreChoiceBean implements Serializable {
        private int store_id;
        private String store_name;
        private String store_logo;
        private String store_desc;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_desc() {
            return store_desc;
        }
    }
}
