package com.dorderel.fivecattle.tool;

import java.text.DecimalFormat;

/**
 * Distance between two coordinates, as text for the store pages.
 */
public class GPSUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Great-circle distance from (lat1, lng1) to (lat2, lng2): "850m" below one kilometre, else "1.25km".
     */
    public static String getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2))) * EARTH_RADIUS;
        if (s < 1000) {
            return Math.round(s) + "m";
        }
        return new DecimalFormat("#0.00").format(s / 1000) + "km";
    }
}
