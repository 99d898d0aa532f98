// Stand-in for ShareSDK (cn.sharesdk.framework): a platform's stored account data (in shared preferences
// when MobSDK has a context, else in memory), and the device's own WeChat user, which outlives removeAccount.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlatformDb {
    private final String platformName;
    private final Map<String, String> memory = new HashMap<>();
    private static String deviceUser;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    private SharedPreferences prefs() {
        Context c = MobSDK.getContext();
        return c == null ? null : c.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        SharedPreferences p = prefs();
        return p != null ? p.getString(key, null) : memory.get(key);
    }

    void put(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(key, value).apply();
        else memory.put(key, value);
    }

    void removeAccount() {
        SharedPreferences p = prefs();
        if (p != null) p.edit().clear().apply();
        memory.clear();
    }

    /** The device's WeChat user, made once and kept apart from the account data removeAccount clears. */
    String deviceUser() {
        Context c = MobSDK.getContext();
        SharedPreferences p = c == null ? null : c.getSharedPreferences("sharesdk_device", Context.MODE_PRIVATE);
        String id = p != null ? p.getString("user", null) : deviceUser;
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            if (p != null) p.edit().putString("user", id).apply();
            else deviceUser = id;
        }
        return id;
    }

    public String getToken() {
        return get("token");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }
}
