/*
 * Checks the web bridge of DeerTourismActivity. It finds the WebView inside ll_tourism and checks
 * the URL last loaded into it. It then calls the object registered under the JavaScript name
 * eluson, as the page would, and expects a ProductDetailsActivity Intent whose goods_id comes from
 * the JSON id.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.bean.AndroidTourismInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DeerTourismActivityTest extends AppTestBase {

    /**
     * Depth-first search that returns the first WebView in the view tree, checking the view itself
     * before its children; returns null when the tree has none.
     */
    private static WebView webIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The tourism page loads in the web view; its JS call eluson.ToAndroidActivity opens the goods detail. */
    @Test
    public void pageCallOpensTheGoodsDetail() {
        appStarted();
        DeerTourismActivity activity = Robolectric.buildActivity(DeerTourismActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeerTourismActivity.class)).setup().get();
        WebView web = webIn(activity.findViewById(R.id.ll_tourism));
        assertEquals("https://user.tourism.example/#/travel/vip", shadowOf(web).getLastLoadedUrl());

        ((AndroidTourismInterface) shadowOf(web).getJavascriptInterface("eluson")).ToAndroidActivity("{\"id\":\"101\"}");
        // The JSON id is the string 101 while the extra is read as the int 101, so the bridge must
        // parse the id before starting the activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dorderel.fivecattle.UI.Store.ProductDetailsActivity", intent.getComponent().getClassName());
        assertEquals(101, intent.getIntExtra("goods_id", 0));
    }
}
