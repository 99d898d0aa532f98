package com.dorderel.fivecattle.UI.My.Customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorderel.fivecattle.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CustomerServiceActivityTest extends AppTestBase {

    /** J27 help: the screen hands over to the Qiyu chat (its stand-in says it is unavailable) and closes. */
    @Test
    public void handsOverToTheChatAndCloses() {
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
