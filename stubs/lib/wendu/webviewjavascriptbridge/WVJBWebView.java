// Stand-in for WebViewJavascriptBridge (wendu.webviewjavascriptbridge): a WebView whose pages call Java handlers
// by name through window.WebViewJavascriptBridge.callHandler(name, data, callback); the answer goes back to the
// page callback. Handlers run on the main thread.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {
    /**
     * Page-side registerHandler does nothing here, and there is no Java callHandler, so Java
     * cannot call page handlers as the library allows.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){if(typeof data=='function'){cb=data;data=null;}"
            + "var id=cb?'cb_'+(++n):null;if(id)cbs[id]=cb;WVJBInterface.notice(JSON.stringify({handlerName:name,data:data===undefined?null:data,callbackId:id}));},"
            + "registerHandler:function(){},_handleResponse:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);}};"
            + "var q=window.WVJBCallbacks;delete window.WVJBCallbacks;if(q)for(var i=0;i<q.length;i++)q[i](window.WebViewJavascriptBridge);})();";
    private final Map<String, WVJBHandler> handlers = new HashMap<>();

    public WVJBWebView(Context context) {
        this(context, null);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notice(String message) {
                post(() -> dispatch(message));
            }
        }, "WVJBInterface");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                evaluateJavascript(BRIDGE_JS, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return url.startsWith("wvjbscheme://") || url.contains("__bridge_loaded__");
            }
        });
    }

    public void registerHandler(String name, WVJBHandler handler) {
        if (name != null) handlers.put(name, handler);
    }

    private void dispatch(String message) {
        try {
            JSONObject m = new JSONObject(message);
            WVJBHandler handler = handlers.get(m.optString("handlerName"));
            final String callbackId = m.isNull("callbackId") ? null : m.getString("callbackId");
            Object data = m.isNull("data") ? null : m.get("data");
            if (data instanceof String) {
                String s = ((String) data).trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    try {
                        data = new JSONTokener(s).nextValue();
                    } catch (JSONException ignored) {
                    }
                }
            }
            if (handler == null) return;
            handler.handler(data, result -> {
                if (callbackId == null) return;
                String json = result == null ? "null"
                        : result instanceof JSONObject || result instanceof JSONArray || result instanceof Number || result instanceof Boolean
                        ? result.toString() : JSONObject.quote(result.toString());
                post(() -> evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + "," + json + ");", null));
            });
        } catch (JSONException e) {
            android.util.Log.e("WVJBWebView", "bad bridge message: " + message, e);
        }
    }

    public interface WVJBResponseCallback<T> {
        void onResult(T result);
    }

    public interface WVJBHandler<T, R> {
        void handler(T data, WVJBResponseCallback<R> callback);
    }
}
