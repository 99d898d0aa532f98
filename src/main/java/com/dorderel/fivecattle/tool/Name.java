package com.dorderel.fivecattle.tool;

/**
 * String constants IMAGE_1 to IMAGE_9 hold the zero-based indexes "0" to "8", each one less than
 * the number in its name.
 */
public interface Name {
    public static final String IMAGE_1 = "0";
    public static final String IMAGE_2 = "1";
    public static final String IMAGE_3 = "2";
    public static final String IMAGE_4 = "3";
    public static final String IMAGE_5 = "4";
    public static final String IMAGE_6 = "5";
    public static final String IMAGE_7 = "6";
    public static final String IMAGE_8 = "7";
    public static final String IMAGE_9 = "8";
}
