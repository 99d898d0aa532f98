// Stand-in for okhttputils (com.zhy.http.okhttp): runs the OkHttp call and hands the result to the Callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final Exception buildError;

    public RequestCall(Request request, Exception buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    public <T> void execute(final Callback<T> callback) {
        // The id is always 0 in this stub; the library passes each callback the id set on its
        // request builder.
        final int id = 0;
        if (request == null) {
            deliver(() -> { if (callback != null) callback.onError(null, buildError, id); });
            return;
        }
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(() -> { if (callback != null) callback.onError(c, e, id); });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) throw new IOException("Canceled!");
                    if (!response.isSuccessful()) throw new IOException("request failed, response's code is : " + response.code());
                    final T result = callback == null ? null : callback.parseNetworkResponse(response, id);
                    deliver(() -> { if (callback != null) callback.onResponse(result, id); });
                } catch (Exception e) {
                    deliver(() -> { if (callback != null) callback.onError(c, e, id); });
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private static void deliver(Runnable r) {
        OkHttpUtils.getDelivery().post(r);
    }
}
