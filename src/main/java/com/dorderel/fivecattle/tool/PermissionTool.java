package com.dorderel.fivecattle.tool;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests, through AndPermission.
 */
public class PermissionTool {

    public interface PermissionCheckCallBack {
        void onHasPermission();

        default void onUserHasAlreadyTurnedDown(String... permission) {
        }

        default void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        }
    }

    /**
     * Calls onHasPermission when every permission is held; otherwise reports the missing ones,
     * split by whether the system would still show its request dialog.
     */
    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> denied = new ArrayList<>();
        boolean rationale = false;
        for (String p : permissions) {
            if (!AndPermission.hasPermissions(activity, p)) {
                denied.add(p);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (denied.isEmpty()) {
            callBack.onHasPermission();
        } else if (rationale) {
            callBack.onUserHasAlreadyTurnedDown(denied.toArray(new String[0]));
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied.toArray(new String[0]));
        }
    }

    /**
     * Asks the user for the permissions; the answer goes to the activity's onRequestPermissionsResult(requestCode).
     */
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Runs callBack.onHasPermission at once when every permission is held, else after the user grants them all.
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode, PermissionCheckCallBack callBack) {
        if (AndPermission.hasPermissions(activity, permissions)) {
            callBack.onHasPermission();
            return;
        }
        AndPermission.with(activity).runtime().permission(permissions)
                .onGranted(data -> callBack.onHasPermission())
                .onDenied(data -> {
                    String[] denied = data.toArray(new String[0]);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                        callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
                    } else {
                        callBack.onUserHasAlreadyTurnedDown(denied);
                    }
                })
                .start();
    }
}
