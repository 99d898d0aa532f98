/*
 * Robolectric tests check the fans-share screen in two cases. For the seed user, the test pages
 * through one QR card per paid order and shares the visible one. For user 1004, who has no paid
 * order, the screen shows the empty state with a button that leads to the main screen. The
 * expected card count is computed from the server's own order data rather than hard-coded.
 */
package com.dorderel.fivecattle.UI.My;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.nextScreen;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShareActivityTest extends AppTestBase {

    @Before
    public void appIsStarted() {
        appStarted();
    }

    /** Fans share: one QR card per paid order, paged with the arrows; 微信 shares the shown card. */
    @Test
    public void pagesTheOrderCardsAndSharesOne() {
        loggedInAsSeedUser();
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pager's adapter is set only once the order list arrives, so a non-null adapter marks
        // the load as done.
        await(() -> pager.getAdapter() != null);
        // The count covers orders of user 1001 whose paid_time is non-empty; unpaid orders get no
        // card.
        long paid = server.state().orders.count(o -> o.l("user_id") == 1001 && !o.s("paid_time").isEmpty());
        assertEquals(paid, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_qr_code).getVisibility());
        // On the first card the previous arrow is INVISIBLE rather than GONE, so the layout keeps
        // its place.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_previous).getVisibility());

        click(screen, R.id.ll_next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_previous).getVisibility());
        // The card is read as the pager's second child, the page that the next arrow just moved
        // to.
        View card = pager.getChildAt(1);
        String store = ((TextView) card.findViewById(R.id.tv_share_store_name)).getText().toString();
        // Either store name is accepted, since the test does not fix which paid order comes
        // second.
        assertTrue(store, store.equals("老城火锅") || store.equals("街角咖啡"));
        assertTrue(((TextView) card.findViewById(R.id.tv_share_effective_date)).getText().toString().startsWith("有效期至："));

        click(screen, R.id.weChat);
        Intent send = nextScreen(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text points at a QR image path on the server.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("images/share_qrcode_"));
    }

    /** Fans share: with no paid order the screen invites to consume and 去消费 returns to the main screen. */
    @Test
    public void noPaidOrderInvitesToConsume() {
        Context app = RuntimeEnvironment.getApplication();
        // Only user_id is written, and no load is awaited by a condition; settle() lets the
        // request finish before the empty state is checked.
        SharedPreferencesUtil.setInt(app, "user_id", 1004);
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_code).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_qr_code).getVisibility());
        click(screen, R.id.tv_go_pay);
        started(screen, NewMainActivity.class);
    }
}
