/*
 * Serializable record of a hot search word; it keeps both name fields, each with a getter and a
 * setter.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A hot search word: hot_name for articles, store_name for stores.
 */
public class ListHotStoreBean implements Serializable {

    private String hot_name;
    /**
     * Holds the store-side name, while hot_name holds the other kind; one object may fill either
     * field.
     */
    private String store_name;

    public String getHot_name() {
        return hot_name;
    }

    public void setHot_name(String hot_name) {
        this.hot_name = hot_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
