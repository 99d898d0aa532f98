// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.download.http): the engine running one key's download.
package com.qiyukf.basesdk.download.http;

public class DownloadSession {
    final HttpEngine engine;

    public DownloadSession(HttpEngine engine) {
        this.engine = engine;
    }
}
