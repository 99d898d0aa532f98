// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.download.http): one caller's request for a download
// (key = URL) into a file; its callback hears the download's events until it is cancelled.
package com.qiyukf.basesdk.download.http;

public class DownloadRequest {
    private final String key, path;
    private final long offset;
    private final DownloadListener callback;
    private volatile boolean canceled;

    public DownloadRequest(String key, String path, long offset, DownloadListener callback) {
        this.key = key;
        this.path = path;
        this.offset = offset;
        this.callback = callback;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public long getOffset() {
        return offset;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    DownloadListener getCallback() {
        return callback;
    }
}
