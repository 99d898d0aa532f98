// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.download.http): passes a download's events on to every
// request still registered for its key.
package com.qiyukf.basesdk.download.http;

import java.util.ArrayList;
import java.util.List;

public class DefaultDownloadListener implements DownloadListener {
    private final String key;
    private final String path;

    public DefaultDownloadListener(String key, String path) {
        this.key = key;
        this.path = path;
    }

    private List<DownloadListener> targets() {
        List<DownloadListener> out = new ArrayList<>();
        List<DownloadRequest> requests = HttpDownloadManager.getInstance().getListeners(key);
        if (requests == null) return out;
        synchronized (requests) {
            for (DownloadRequest r : new ArrayList<>(requests)) {
                if (!r.isCanceled() && r.getCallback() != null) out.add(r.getCallback());
            }
        }
        return out;
    }

    @Override
    public void onStart(long total) {
        for (DownloadListener l : targets()) l.onStart(total);
    }

    @Override
    public void onProgress(long current, long total) {
        for (DownloadListener l : targets()) l.onProgress(current, total);
    }

    @Override
    public void onOK(String p) {
        for (DownloadListener l : targets()) l.onOK(p != null ? p : path);
    }

    @Override
    public void onFail(String error) {
        for (DownloadListener l : targets()) l.onFail(error);
    }

    @Override
    public void onCancel() {
        for (DownloadListener l : targets()) l.onCancel();
    }
}
