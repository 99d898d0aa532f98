/*
 * Response envelope for a store's licence data: status, message and one DataBean. The DataBean
 * holds text fields and a picture list. All fields are read-only.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of a store's business licence info.
 */
public class BusinessQualificationBean implements Serializable {

    private int status;
    private String message;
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
        /**
         * Text as received; nothing here parses it into dates.
         */
        private String valid_period;
        private String business;
        private String reg_num;
        private String person;
        private String address;
        private String name;
        /**
         * Each picture is wrapped in a ListPicBean, so callers read getPic() from each element
         * rather than getting plain strings.
         */
        private List<ListPicBean> list_pic;

        public String getValid_period() {
            return valid_period;
        }

        public String getBusiness() {
            return business;
        }

        public String getReg_num() {
            return reg_num;
        }

        public String getPerson() {
            return person;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public List<ListPicBean> getList_pic() {
            return list_pic;
        }

        public static class ListPicBean implements Serializable {
            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
