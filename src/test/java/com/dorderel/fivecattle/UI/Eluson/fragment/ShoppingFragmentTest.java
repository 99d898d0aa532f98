/*
 * Shows the H5 mall fragment in NewMainActivity's fragment frame and checks how it reacts to the
 * login state. When logged in, its web view loads the mall URL carrying the user id. When logged
 * out, it starts the login screen and writes isloin into the "loin" preferences. showMall builds
 * the main screen fresh each time, so each test starts from app-start state.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.NewMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShoppingFragmentTest extends AppTestBase {

    /** The H5 mall fragment shown in the main screen's fragment frame, as NewMainActivity keeps it. */
    private static NewMainActivity showMall(ShoppingFragment mall) {
        appStarted();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        settle();
        // replace removes whatever fragment NewMainActivity put in the frame, so only the mall is
        // shown; commitNow makes its view exist when the method returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, mall).commitNow();
        return main;
    }

    /** Logged in, the mall page opens with the user's id. */
    @Test
    public void loggedInOpensTheMallWithTheUserId() {
        loggedInAsSeedUser();
        ShoppingFragment mall = new ShoppingFragment();
        showMall(mall);
        WebView web = mall.getView().findViewById(R.id.web_view);
        // The web view's shadow records the last URL passed to loadUrl, and 1001 is the seed
        // user's id.
        assertEquals("https://mini.shop.example/web/#/?user_id=1001", shadowOf(web).getLastLoadedUrl());
    }

    /** Logged out, the mall asks for the login and marks where it came from. */
    @Test
    public void loggedOutGoesToTheLogin() {
        NewMainActivity main = showMall(new ShoppingFragment());
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other activities may be started while the main screen sets up, so started intents are
        // drained until the login one; if none is found, next ends up null and the next line
        // throws.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 means the value 1 must have been written by the mall.
        assertEquals(1, main.getSharedPreferences("loin", Context.MODE_PRIVATE).getInt("isloin", 0));
    }
}
