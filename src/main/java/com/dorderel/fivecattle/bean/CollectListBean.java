/*
 * Serializable record of one store row, used for both favourites and visit history. Besides the
 * store's display and location fields, it carries a local check flag that the setters let callers
 * change.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A favourite store (collect_id) or a visited store (visit_id); check is the local selection.
 */
public class CollectListBean implements Serializable {

    /**
     * An int, so an unset id reads as 0 rather than null.
     */
    private int collect_id;
    /**
     * Same as collect_id: it defaults to 0 when absent.
     */
    private int visit_id;
    private int store_id;
    private String store_logo;
    private String store_name;
    /**
     * The score is a float and the average price a double, both numbers, unlike the string prices
     * in the goods beans.
     */
    private float store_score;
    private double average_price;
    private String store_area;
    private String store_desc;
    /**
     * Latitude and longitude are doubles that default to 0.0 when unset, which is a real
     * coordinate, so 0.0 cannot be told apart from missing.
     */
    private double store_latitude;
    private double store_longitude;
    /**
     * Defaults to false. Because the class is Serializable, the current value travels with the
     * object when it is serialized.
     */
    private boolean check;

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public int getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(int visit_id) {
        this.visit_id = visit_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public float getStore_score() {
        return store_score;
    }

    public void setStore_score(float store_score) {
        this.store_score = store_score;
    }

    public double getAverage_price() {
        return average_price;
    }

    public void setAverage_price(double average_price) {
        this.average_price = average_price;
    }

    public String getStore_area() {
        return store_area;
    }

    public void setStore_area(String store_area) {
        this.store_area = store_area;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public void setStore_desc(String store_desc) {
        this.store_desc = store_desc;
    }

    public double getStore_latitude() {
        return store_latitude;
    }

    public void setStore_latitude(double store_latitude) {
        this.store_latitude = store_latitude;
    }

    public double getStore_longitude() {
        return store_longitude;
    }

    public void setStore_longitude(double store_longitude) {
        this.store_longitude = store_longitude;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
