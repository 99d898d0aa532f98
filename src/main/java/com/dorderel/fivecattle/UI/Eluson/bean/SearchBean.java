/*
 * Holds one hot store name, read through its single getter.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.io.Serializable;

/**
 * A hot store name (LIST_HOT_STORE).
 */
public class SearchBean implements Serializable {
    private String store_name;

    public String getStore_name() {
        return store_name;
    }
}
