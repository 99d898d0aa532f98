/*
 * Models the rows of a multi-type city picker list. Each constructor fixes the row's kind and
 * fills only the fields that kind reads. getItemType hands that kind to the adapter so it can pick
 * a layout. Fields the chosen constructor does not set stay null or false.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the city picker: a section header (1), a grid of city names (2, recent or hot) or a
 * single city (3).
 */
public class CityPickerMultiItem implements MultiItemEntity {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_CITY = 3;

    private int itemType;
    private String headText;
    private List<String> list;
    private boolean isHistory;
    private String cityName;

    public CityPickerMultiItem(String headText) {
        itemType = TYPE_HEAD;
        this.headText = headText;
    }

    /**
     * A grid row always takes TYPE_GRID; isHistory tells the recent-city grid from the hot-city
     * grid.
     */
    public CityPickerMultiItem(List<String> list, boolean isHistory) {
        itemType = TYPE_GRID;
        this.list = list;
        this.isHistory = isHistory;
    }

    /**
     * The type is taken as given, not checked, so the caller must pass TYPE_CITY for a single-city
     * row.
     */
    public CityPickerMultiItem(String cityName, int itemType) {
        this.itemType = itemType;
        this.cityName = cityName;
    }

    public String getHeadText() {
        return headText;
    }

    public List<String> getList() {
        return list;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
