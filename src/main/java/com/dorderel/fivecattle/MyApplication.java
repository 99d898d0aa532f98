/*
 * Holds process-wide state for the app. onCreate stores the application and its context in static
 * fields, which the static getters return and which options and updateAvatar use. initSDK is a
 * separate call: it sets up the HTTP client, toasts, layout scaling, push and share libraries,
 * opens the local database and starts the customer-service SDK, so getDaoInstant returns null
 * until it has run. Two weak sets of activities let callers finish groups of screens. setBaseUrl
 * switches servers and clears the user's session data.
 */
package com.dorderel.fivecattle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.target.ViewTarget;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.dorderel.fivecattle.UI.Eluson.utils.GlideGifImagerLoader;
import com.dorderel.fivecattle.UI.Eluson.utils.UnicornImageLoader;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.DaoMaster;
import com.dorderel.fivecattle.bean.DaoSession;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance and getContext return null if called before the application
     * is created.
     */
    private static MyApplication mInstance;
    private static Context mContext;
    /**
     * Assigned only by setupDatabase, which runs inside initSDK.
     */
    private static DaoSession daoSession;
    /**
     * Static, so a second initSDK call in the same process skips setTagId.
     */
    private static boolean glideTagSet;
    /**
     * Both sets are created on first add and hold activities weakly, so a garbage-collected
     * activity drops out without an explicit remove.
     */
    private Set<Activity> mAllActivities;
    private Set<Activity> mAllStoreActivities;

    /**
     * Built once when the class loads, from the external storage root, and ends with a separator
     * so callers can append a file name.
     */
    public static String CACHE_URL = Environment.getExternalStorageDirectory() + File.separator + "FanBeiHua" + File.separator + "Cache" + File.separator;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
    }
    /**
     * Call only after onCreate, because the customer-service image loader is built from mContext.
     */
    public void initSDK() {

        // Every request made through OkHttpUtils gets 30-second connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        ToastUtils.init(this);

        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        MobSDK.init(this);
        // Reports the privacy policy as granted before the share SDK is used.
        MobSDK.submitPolicyGrantResult(true, null);

        setupDatabase();
        //过滤GlideView的setTag做的操作 (once per process: Glide refuses it after its first request)
        if (!glideTagSet) ViewTarget.setTagId(R.id.tag_glide);
        glideTagSet = true;

        // The options passed here choose the chat avatar from the saved head picture.
        Unicorn.init(this, "YOUR_UNICORN_APP_KEY", options(),  new UnicornImageLoader(MyApplication.mContext));

    }

    //在线客服UI，顶部标题居中
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_status_bar_notifier;
        options.gifImageLoader = new GlideGifImagerLoader(this);

        UICustomization uiCustomization = new UICustomization();
        // The saved value is a relative path. An empty or missing value falls back to a bundled
        // resource URI; otherwise the image base URL is prefixed, e.g. "a.png" becomes
        // IMGET_BASE_URL + "a.png".
        String shareHeadPic = SharedPreferencesUtil.getString(mContext, "head_pic", "");
        if (TextUtils.isEmpty(shareHeadPic)) {
            uiCustomization.rightAvatar = "android.resource://" + getContext().getPackageName() + "/2131558670";
        }else {
            uiCustomization.rightAvatar = HttpUrl.IMGET_BASE_URL + shareHeadPic;
        }

        uiCustomization.avatarShape = 0;
        uiCustomization.titleCenter = true;
        options.uiCustomization = uiCustomization;

        return options;
    }

    /**
     * Rebuilds the whole option set rather than editing the current one, so any field set in
     * options must be repeated here to survive. There is no empty-path fallback here: an empty
     * argument gives just the base URL.
     */
    public static void updateAvatar(String imPortraitUrl) {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_status_bar_notifier;
        options.gifImageLoader = new GlideGifImagerLoader(getContext());

        UICustomization uiCustomization = new UICustomization();
        uiCustomization.rightAvatar = HttpUrl.IMGET_BASE_URL + imPortraitUrl;
        uiCustomization.avatarShape = 0;
        uiCustomization.titleCenter = true;
        options.uiCustomization = uiCustomization;

        Unicorn.updateOptions(options);
    }

    private void setupDatabase() {
        //创建数据库 cart.db
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "cart.db", null);
        //获取可写数据库
        SQLiteDatabase database = helper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(database);
        //获取Dao 对象管理者
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    public static Context getContext(){
        return mContext;
    }
    /**
     * Adding the same activity twice has no effect because the backing collection is a set.
     */
    public void addActivity(Activity activity) {
        if (mAllActivities == null) {
            mAllActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
        }
        mAllActivities.add(activity);
    }
    public void addStoreActivity(Activity activity) {
        if (mAllStoreActivities == null) {
            mAllStoreActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
        }
        mAllStoreActivities.add(activity);
    }
    /**
     * Finishes each registered activity but leaves the set as it is; entries leave only when the
     * activities are collected.
     */
    public void removeActivity() {
        if (mAllActivities != null) {
            for (Activity act : mAllActivities) {
                act.finish();
            }
        }
    }
    public void removeStoreActivity() {
        if (mAllStoreActivities != null) {
            for (Activity act : mAllStoreActivities) {
                act.finish();
            }
        }
    }
    /**
     * Finishes the general set, not the store set, before killing the process.
     */
    public void exitApp() {
        if (mAllActivities != null) {
            synchronized (mAllActivities) {
                for (Activity act : mAllActivities) {
                    act.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * The new base and image URLs are saved first. Then the user is logged out, the push alias is
     * deleted with sequence number 1, and the local database is wiped.
     */
    public void setBaseUrl(String baseUrl, String imageUrl){
        SharedPreferencesUtil.setString(getContext(), "base_url", baseUrl);
        SharedPreferencesUtil.setString(getContext(), "base_image_url", imageUrl);
        UserInfo.outLogin();
        //删除推送设置
        JPushInterface.deleteAlias(mContext, 1);
        DBManager.deleteAllData();
    }

}
