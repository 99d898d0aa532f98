// Stand-in for ShareSDK (cn.sharesdk.framework): a sign-in/share platform. Remote sign-in is not rebuilt:
// showUser() answers, on the main thread, with the device's one local identity (kept in the PlatformDb).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * ShareSDK authorizes with the platform and fetches the profile from it; this stub ignores
     * account, makes a local account from the device id on first use and only ever calls
     * onComplete.
     */
    public void showUser(String account) {
        if (db.getUserId() == null) {
            String id = db.deviceUser();
            db.put("userID", "local_" + id.substring(0, 16));
            db.put("unionid", "local_" + id.substring(16));
            db.put("nickname", name + "用户");
            db.put("gender", "");
            db.put("icon", "");
            db.put("token", "");
        }
        final HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.getUserId());
        res.put("unionid", db.get("unionid"));
        res.put("nickname", db.getUserName());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }
}
