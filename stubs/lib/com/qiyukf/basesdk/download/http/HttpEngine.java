// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.download.http): a blocking HTTP download (HttpURLConnection)
// of the request's URL into its file, resuming at the offset when the server allows it; cancel() stops it.
package com.qiyukf.basesdk.download.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpEngine {
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public static HttpEngine create() {
        return new HttpEngine();
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    public void execute(Request request) {
        DownloadListener l = request.listener;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.key).openConnection();
            connection = c;
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (request.offset > 0) c.setRequestProperty("Range", "bytes=" + request.offset + "-");
            int code = c.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                if (l != null) l.onFail("http status " + code);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? request.offset : 0, length = c.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            File file = new File(request.path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            if (l != null) l.onStart(total);
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[8192];
                for (int n; !canceled && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (l != null) l.onProgress(done, total);
                }
            }
            if (l != null) {
                if (canceled) l.onCancel();
                else l.onOK(request.path);
            }
        } catch (Exception e) {
            if (l != null) {
                if (canceled) l.onCancel();
                else l.onFail(String.valueOf(e));
            }
        } finally {
            HttpURLConnection c = connection;
            if (c != null) c.disconnect();
            connection = null;
        }
    }

    public static class Request {
        final String key, path;
        final long offset;
        final DownloadListener listener;

        private Request(Builder b) {
            key = b.key;
            path = b.path;
            offset = b.offset;
            listener = b.listener;
        }

        public static class Builder {
            private final String key, path;
            private long offset;
            private DownloadListener listener;

            public Builder(String key, String path) {
                this.key = key;
                this.path = path;
            }

            public Builder setListener(DownloadListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setOffset(long offset) {
                this.offset = offset;
                return this;
            }

            public Request build() {
                return new Request(this);
            }
        }
    }
}
