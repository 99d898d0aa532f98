package com.dorderel.fivecattle.UI.Store;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.target.ViewTarget;
import com.dorderel.fivecattle.AppTestBase;

import org.junit.After;
import org.robolectric.util.ReflectionHelpers;

/**
 * AppTestBase with two library statics that outlive a test in the shared sandbox set back as a new process has
 * them: Glide's once-only tag flag (else the next initSDK throws) and ButterKnife's click debounce (re-armed by a
 * main-looper post that a finished test leaves unrun).
 */
public abstract class StoreTestBase extends AppTestBase {

    public static void freshLibraryStatics() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void resetLibraryStatics() {
        freshLibraryStatics();
    }
}
