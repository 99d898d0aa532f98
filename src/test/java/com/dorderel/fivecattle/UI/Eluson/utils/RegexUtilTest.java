package com.dorderel.fivecattle.UI.Eluson.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexUtilTest {

    /** The "我的" page's mobile: the middle four digits of an 11-digit number hidden; nothing shown for none. */
    @Test
    public void mobileMiddleDigitsAreHidden() {
        assertEquals("138****8000", RegexUtil.phoneNoHide("13800138000"));
        assertEquals("", RegexUtil.phoneNoHide(""));
        assertEquals("", RegexUtil.phoneNoHide(null));
        assertEquals("1380013", RegexUtil.phoneNoHide("1380013"));
    }
}
