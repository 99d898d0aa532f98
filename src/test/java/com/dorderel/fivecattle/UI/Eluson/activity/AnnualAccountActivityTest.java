/*
 * Plays the page's side of the JavaScript bridge without running any JavaScript. Messages are
 * passed straight to the Java object registered as WVJBInterface. The test then checks what the
 * app did in reply: its title, the script it evaluated, the share chooser and finishing.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AnnualAccountActivityTest extends AppTestBase {

    /** What the page's bridge script does: window.WebViewJavascriptBridge.callHandler(name, data, callback). */
    private static void pageCalls(WebView web, String message) throws Exception {
        // Robolectric's WebView shadow records the interfaces added with addJavascriptInterface,
        // so the bridge object can be fetched under the name the page would use.
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBInterface");
        java.lang.reflect.Method notice = bridge.getClass().getMethod("notice", String.class);
        // setAccessible lets the call through when the bridge class itself is not public, since
        // getMethod alone would still fail at invoke.
        notice.setAccessible(true);
        notice.invoke(bridge, message);
        settle();
    }

    /** The banner page gets {user_id, token} and sets the title; share goes to the share sheet; back closes. */
    @Test
    public void bannerPageTalksToTheAppThroughTheBridge() throws Exception {
        appStarted();
        loggedInAsSeedUser();
        String url = server.baseUrl() + "h5/activity.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnualAccountActivity.class).putExtra("link_url", url);
        AnnualAccountActivity activity = Robolectric.buildActivity(AnnualAccountActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_annual);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        pageCalls(web, "{\"handlerName\":\"getDataFromIOS\",\"data\":{\"name\":\"年度账单\"},\"callbackId\":\"cb_1\"}");
        assertTrue(texts(activity.findViewById(R.id.title_bar)).contains("年度账单"));
        // The reply to cb_1 is the JSON of the session's user id and token. It is escaped once as
        // a JSON string inside the script and again as a Java literal here.
        assertEquals("WebViewJavascriptBridge._handleResponse(\"cb_1\",\"{\\\"user_id\\\":1001,\\\"token\\\":\\\"seedtoken1001\\\"}\");",
                shadowOf(web).getLastEvaluatedJavascript());

        pageCalls(web, "{\"handlerName\":\"appShareLink\",\"data\":{\"imageUrl\":\"" + server.baseUrl() + "images/a.png\","
                + "\"title\":\"年度账单\",\"linkUrl\":\"" + url + "\",\"content\":\"看看我的年度账单\"},\"callbackId\":\"cb_2\"}");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the content and the link joined by a newline; the image URL is not
        // part of it.
        assertEquals("看看我的年度账单\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));

        pageCalls(web, "{\"handlerName\":\"backToHomePage\",\"data\":\"\",\"callbackId\":\"cb_3\"}");
        assertTrue(activity.isFinishing());
    }
}
