package com.dorderel.fivecattle.UI.Store;

import com.bumptech.glide.request.target.ViewTarget;
import com.dorderel.fivecattle.AppTestBase;

/** Test helper for the order screens: the app started (initSDK) and the seed user logged in, once per test. */
public abstract class OrderTestBase extends AppTestBase {

    /** initSDK sets Glide's tag id, which Glide refuses once an earlier test in this JVM has loaded a picture. */
    protected static void signedIn() {
        try {
            java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        appStarted();
        loggedInAsSeedUser();
    }
}
