package com.dorderel.fivecattle.community;

import com.dorderel.fivecattle.AppTestBase;

import org.junit.Before;

/**
 * AppTestBase plus one reset: ButterKnife's click debounce is a static flag turned back on by a post to the main
 * looper; a test that ends right after a bound click leaves it off (Robolectric drops the post), which would
 * swallow every bound click of the tests after it.
 */
public abstract class CommunityTestBase extends AppTestBase {
    @Before
    public void butterKnifeClicksOn() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
