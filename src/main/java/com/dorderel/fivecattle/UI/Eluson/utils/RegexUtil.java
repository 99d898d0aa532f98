package com.dorderel.fivecattle.UI.Eluson.utils;

import android.text.TextUtils;

/**
 * Text masks for display.
 */
public class RegexUtil {

    /** Hides the middle four digits of an 11-digit mobile number: 13812345678 -> 138****5678. */
    public static String phoneNoHide(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
