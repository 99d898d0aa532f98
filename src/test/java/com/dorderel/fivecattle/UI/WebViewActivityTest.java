/*
 * Starts WebViewActivity with url and title extras. Through the WebView's shadow, it checks that
 * exactly that url was the last one loaded and that the title view shows the title extra.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.http.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebViewActivityTest extends AppTestBase {

    /** The page named by the url extra is loaded and the title extra shows above it. */
    @Test
    public void loadsTheUrlItIsGivenUnderItsTitle() {
        String url = HttpUrl.BASE_URL + "h5/agreement.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "用户协议");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        // getLastLoadedUrl reports the last loadUrl call recorded by the shadow, so no real page
        // is fetched.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
