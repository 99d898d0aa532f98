/*
 * Read-only holder for one hotel booking line: goods id, type and name, date-and-room text,
 * resident and mobile, expected arrival time, check-in instructions and invoice text. It has
 * getters only, so its fields are filled by reflection or deserialization. Being Serializable, it
 * can be passed between screens.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.model;

import java.io.Serializable;

/**
 * A hotel order's reservation info.
 */
public class ListHotelBeanBean implements Serializable {

    private int goods_id;
    private int goods_type;
    private String goods_name;
    private String date_room_desc;
    private String resident;
    private String mobile;
    private String estimated_time;
    private String check_in_instructions;
    private String for_invoices;

    public int getGoods_id() {
        return goods_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getDate_room_desc() {
        return date_room_desc;
    }

    public String getResident() {
        return resident;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEstimated_time() {
        return estimated_time;
    }

    public String getCheck_in_instructions() {
        return check_in_instructions;
    }

    public String getFor_invoices() {
        return for_invoices;
    }
}
