/*
 * Static access to the login and location values saved through SharedPreferencesUtil with the
 * application context. Each getter calls SharedPreferencesUtil on every use and keeps no copy
 * here, so values written at login or by outLogin show up at once. Strings default to "" and the
 * two flags to false.
 */
package com.dorderel.fivecattle.base;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 当前登录用户和定位信息，读取 LoginActivity、定位和选城市时保存的值。user_id 为 0 表示未登录，未定位时经纬度为 "0"。
 */
public class UserInfo {

    public static int getUserId() {
        return SharedPreferencesUtil.getInt(MyApplication.getContext(), "user_id", 0);
    }

    public static String getToken() {
        return getString("token");
    }

    public static String getPhone() {
        return getString("phone");
    }

    public static String getCity() {
        return getString("city");
    }

    public static String getArea() {
        return getString("area");
    }

    public static String getStreet() {
        return getString("street");
    }

    public static String getLatitude() {
        return SharedPreferencesUtil.getString(MyApplication.getContext(), "latitude", "0");
    }

    public static String getLongitude() {
        return SharedPreferencesUtil.getString(MyApplication.getContext(), "longitude", "0");
    }

    public static boolean isLoginPwd() {
        // Only a stored 1 counts as set; 0, a missing key or any other number reads false.
        return SharedPreferencesUtil.getInt(MyApplication.getContext(), "is_login_pwd", 0) == 1;
    }

    public static boolean isPayPwd() {
        return SharedPreferencesUtil.getInt(MyApplication.getContext(), "is_payment_pwd", 0) == 1;
    }

    /**
     * 退出登录：清空登录时保存的用户信息和客服用户，城市和定位保留。
     */
    public static void outLogin() {
        // Writing 0 and "" instead of removing the keys makes each getter return the same value as
        // when nothing was ever saved.
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "user_id", 0);
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_login_pwd", 0);
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_payment_pwd", 0);
        // is_band_weixin, nick_name and head_pic are reset too, though no getter here reads them.
        SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin", 0);
        SharedPreferencesUtil.setString(MyApplication.getContext(), "phone", "");
        SharedPreferencesUtil.setString(MyApplication.getContext(), "nick_name", "");
        SharedPreferencesUtil.setString(MyApplication.getContext(), "token", "");
        SharedPreferencesUtil.setString(MyApplication.getContext(), "head_pic", "");
        Unicorn.setUserInfo(null);
    }

    private static String getString(String key) {
        return SharedPreferencesUtil.getString(MyApplication.getContext(), key, "");
    }
}
