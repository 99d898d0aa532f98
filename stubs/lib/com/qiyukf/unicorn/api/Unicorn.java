// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): the remote chat service is not rebuilt.
// This keeps the options and the current user; opening the service only tells the user it is unavailable.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static Context appContext;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static boolean updateOptions(YSFOptions ysfOptions) {
        options = ysfOptions;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "openServiceActivity " + title + " user=" + (userInfo == null ? null : userInfo.userId));
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
