/*
 * Robolectric check of the first-run guide, which seeds one cart row through DBManager and then
 * builds GuideActivity. Setup alone must empty the stored cart. The ViewPager must hold three
 * pages, with the go button hidden until the last one is current. Tapping go must set the
 * "default" preference, start NewMainActivity and finish the guide.
 */
package com.dorderel.fivecattle.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class GuideActivityTest extends AppTestBase {

    /** The guide clears the stored cart; 立即体验 shows on the last of three pages and opens the main screen. */
    @Test
    public void guideClearsTheCartAndOpensTheMainScreen() {
        appStarted();
        CartGoods cart = new CartGoods();
        cart.setStore_id(1);
        cart.setTimestamp(System.currentTimeMillis());
        cart.setList_goods(new ArrayList<>());
        // One row is stored before the guide is built, so the emptiness check after setup shows
        // that the guide cleared an existing cart rather than finding nothing.
        DBManager.insertData(cart);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(DBManager.SearchCartGoods().isEmpty());
        ViewPager pages = guide.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        View go = guide.findViewById(R.id.go);
        assertEquals(View.INVISIBLE, go.getVisibility());
        // Page indexes start at 0, so index 2 is the third and last of the three pages counted
        // above.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());

        go.performClick();
        assertTrue(SharedPreferencesUtil.getBoolean(guide, "default", false));
        assertEquals(NewMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
