/*
 * Holds one area of a city: its citycode, name and nested districts, each of which holds only a
 * name. Every field is read-only.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An area of a city (NEARBY_LIST_AREA2_URL) with its districts.
 */
public class AreaBean implements Serializable {
    private String citycode;
    private String name;
    private List<DistrictsBean> districts;

    public String getCitycode() {
        return citycode;
    }

    public String getName() {
        return name;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public static class DistrictsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
