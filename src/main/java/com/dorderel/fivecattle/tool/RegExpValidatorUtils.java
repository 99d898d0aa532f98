/*
 * Checks user input against fixed patterns: 11-digit mobile numbers that start with 1 and then 3
 * to 9, email addresses, and bank card numbers. Each method returns false for null rather than
 * throwing.
 */
package com.dorderel.fivecattle.tool;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、邮箱、银行卡号。
 */
public class RegExpValidatorUtils {

    private static final String PHONE = "^1[3-9]\\d{9}$";
    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean isPhone(String str) {
        return str != null && Pattern.matches(PHONE, str);
    }

    public static boolean isEmail(String str) {
        return str != null && Pattern.matches(EMAIL, str);
    }

    /** 15~19 位数字（可按四位分组空格）并通过 Luhn 校验 */
    public static boolean isBankCard(String str) {
        str = str == null ? null : str.replace(" ", "");
        if (str == null || !str.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        // Walks from the rightmost digit, with n counting positions from the right. Every second
        // digit (n odd) is doubled, and a doubled value above 9 loses 9, e.g. 8 → 16 → 7.
        for (int i = str.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = str.charAt(i) - '0';
            if (n % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
