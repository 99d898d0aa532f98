/*
 * Sends a form POST with the given parameters through OkHttpUtils and passes the reply text or the
 * error to the StringCallback.
 */
package com.dorderel.fivecattle.http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * 网络请求：所有接口都是表单 POST，回调在主线程。
 */
public class HttpUntil {

    public static void HttpPost(String url, Map<String, String> params, StringCallback callback) {
        OkHttpUtils.post().url(url).params(params).build().execute(callback);
    }
}
