/*
 * Maps a whole response into nested read-only holders. The outer class keeps status, message and a
 * DataBean, DataBean wraps one StoreInfoBean, and StoreInfoBean holds the store fields plus a
 * MeelData object and two lists of one-field wrappers. No class here has setters, so fields are
 * filled only by code that writes them directly, and each getter returns the stored value or
 * reference as it is.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of the store page's store info.
 */
public class StoreDetailInfoBean implements Serializable {

    private int status;
    private String message;
    /**
     * Reaching the store takes two hops, getData() and then getStore_info(), and either can be
     * null when the body lacks that part.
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
        private StoreInfoBean store_info;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public static class StoreInfoBean implements Serializable {
            private int source;
            /**
             * This status belongs to the store info and is separate from the response status on
             * the outer class, so the two are read independently.
             */
            private int status;
            /**
             * appointment_switch and collect_store are raw ints with no meaning given here, and an
             * unset value reads as 0.
             */
            private int appointment_switch;
            private int category_id;
            /**
             * category_id is an int but sec_category_id is a String, so the two need different
             * handling when compared or passed on.
             */
            private String sec_category_id;
            private int collect_store;
            private String store_name;
            private String store_logo;
            /**
             * store_score, the coordinates and the prices are Strings here, whereas
             * StoreDetailsBean keeps its score as a float and its coordinates as doubles. Code
             * placing this store on a map must first parse store_latitude and store_longitude.
             */
            private String store_score;
            private String store_address;
            private String store_latitude;
            private String store_longitude;
            private String store_mobile;
            private String store_telephone;
            private String average_price;
            private String month_count;
            private String business_hours;
            private String tips;
            /**
             * meel_data is a single nested object and is null when absent. This class never checks
             * meel_fee_switch against the goods fields beside it.
             */
            private MeelData meel_data;
            /**
             * Each picture and each tag is wrapped in its own one-field class, so a caller wanting
             * plain strings maps getPic() or getTag_name() over the list. The element type of
             * list_hotel_tag is ListHotelBean.
             */
            private List<ListStorePicsBean> list_store_pics;
            private List<ListHotelBean> list_hotel_tag;

            public int getSource() {
                return source;
            }

            public int getStatus() {
                return status;
            }

            public int getAppointment_switch() {
                return appointment_switch;
            }

            public int getCategory_id() {
                return category_id;
            }

            public String getSec_category_id() {
                return sec_category_id;
            }

            public int getCollect_store() {
                return collect_store;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_score() {
                return store_score;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getStore_latitude() {
                return store_latitude;
            }

            public String getStore_longitude() {
                return store_longitude;
            }

            public String getStore_mobile() {
                return store_mobile;
            }

            public String getStore_telephone() {
                return store_telephone;
            }

            public String getAverage_price() {
                return average_price;
            }

            public String getMonth_count() {
                return month_count;
            }

            public String getBusiness_hours() {
                return business_hours;
            }

            public String getTips() {
                return tips;
            }

            public MeelData getMeel_data() {
                return meel_data;
            }

            public List<ListStorePicsBean> getList_store_pics() {
                return list_store_pics;
            }

            public List<ListHotelBean> getList_hotel_tag() {
                return list_hotel_tag;
            }

            public static class MeelData implements Serializable {
                /**
                 * meel_fee_switch is a raw int that defaults to 0, and goods_price is text that
                 * needs parsing before any arithmetic.
                 */
                private int meel_fee_switch;
                private int goods_id;
                private String goods_name;
                private String goods_price;

                public int getMeel_fee_switch() {
                    return meel_fee_switch;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }
            }

            public static class ListStorePicsBean implements Serializable {
                private String pic;

                public String getPic() {
                    return pic;
                }
            }

            public static class ListHotelBean implements Serializable {
                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }
    }
}
