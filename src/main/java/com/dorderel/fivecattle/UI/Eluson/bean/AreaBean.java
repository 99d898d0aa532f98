package com.dorderel.fivecattle.UI.Eluson.bean;

import java.io.Serializable;

/**
 * A district of a city (LIST_AREA).
 */
public class AreaBean implements Serializable {
    private String area;

    public String getArea() {
        return area;
    }
}
