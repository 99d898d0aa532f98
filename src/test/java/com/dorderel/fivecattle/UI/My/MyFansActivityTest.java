/*
 * Robolectric tests check the fans screen and the referee screen for the seed user 1001 against
 * the test server's referral data. The fans screen is built from the intent the "我的" tab starts,
 * while the referee screen is built directly. Both need the app started and the user logged in
 * first, and both settle before the screen is read so the loaded data is shown.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MyFansActivityTest extends AppTestBase {

    /** The fan counts and the member / merchant lists of the users 1001 referred. */
    @Test
    public void fansCountsAndLists() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, MyTab.tap(R.id.tv_fans)).setup().get();
        settle();
        List<String> shown = texts(fans.getWindow().getDecorView());
        // One referred member is counted, and the lists hold one member row and one merchant row.
        assertTrue(shown.toString(), shown.containsAll(List.of("1(人)", "赵六", "王五商户")));
        assertEquals(View.VISIBLE, fans.findViewById(R.id.tv_right).getVisibility());
        MyTab.click(fans.findViewById(R.id.tv_right));
        // tv_right is visible and leads on to the referee screen.
        assertEquals(MyRefereeActivity.class.getName(), MyTab.started(fans).getComponent().getClassName());
    }

    /** The referee (李四, 1002) with the explanation dialog and the way to his community page. */
    @Test
    public void refereeShowsWhoReferredMe() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        MyRefereeActivity referee = Robolectric.buildActivity(MyRefereeActivity.class).setup().get();
        settle();
        assertTrue(texts(referee.getWindow().getDecorView()).containsAll(List.of("李四", "13900139000")));
        MyTab.click(referee.findViewById(R.id.iv_about));
        // The info icon opens a dialog, found as the latest dialog Robolectric records.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("我的推荐人说明"));
        MyTab.click(referee.findViewById(R.id.tv_community));
        Intent next = MyTab.started(referee);
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        // The community page receives the referee's id, 1002, as user_id.
        assertEquals(1002, next.getIntExtra("user_id", 0));
    }
}
