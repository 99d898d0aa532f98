/*
 * Serializable response wrapper for the list of saved residents: a status, a message and a list of
 * entries, each with an id, a name and a mobile number.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole body of the saved residents list.
 */
public class GetHotelUserInfoBean implements Serializable {

    private int status;
    private String message;
    /**
     * Stays null when the body had no data.
     */
    private List<GetPopInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GetPopInfo> getData() {
        return data;
    }

    public static class GetPopInfo implements Serializable {
        /**
         * An int that reads 0 when unset.
         */
        private int residents_id;
        private String true_name;
        private String mobile;

        public int getResidents_id() {
            return residents_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
