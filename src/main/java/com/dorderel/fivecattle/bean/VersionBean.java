package com.dorderel.fivecattle.bean;

/**
 * The latest app version (GET_VERSION_INFO_URL) and the APK address.
 */
public class VersionBean {
    private String android_version;
    private String android_download;

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_download() {
        return android_download;
    }
}
