// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.download.http): download progress callbacks.
package com.qiyukf.basesdk.download.http;

public interface DownloadListener {
    void onStart(long total);

    void onProgress(long current, long total);

    void onOK(String path);

    void onFail(String error);

    void onCancel();
}
