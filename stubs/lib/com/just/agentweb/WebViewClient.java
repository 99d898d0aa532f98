// Stand-in for AgentWeb (com.just.agentweb): the WebViewClient apps subclass; with interceptUnkownUrl the
// WebView does not try to open links whose scheme it cannot load.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return interceptUnknownUrl && isUnknown(request.getUrl().getScheme());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return interceptUnknownUrl && isUnknown(android.net.Uri.parse(url).getScheme());
    }

    private static boolean isUnknown(String scheme) {
        return scheme == null || !(scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript"));
    }
}
