/*
 * One Robolectric test checks the invitation share screen for the seed user. It waits for the
 * inviter's phone number loaded from the server, then taps the WeChat button and inspects the
 * share intent wrapped in the chooser that the screen starts.
 */
package com.dorderel.fivecattle.UI.My;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.await;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareActivity2Test extends AppTestBase {

    /** Invite: the poster shows the inviter; 微信好友 shares the stand-in's invitation link. */
    @Test
    public void sharesTheInvitationLink() {
        appStarted();
        loggedInAsSeedUser();
        ShareActivity2 screen = Robolectric.buildActivity(ShareActivity2.class).setup().get();
        TextView inviter = screen.findViewById(R.id.tv_share2_mobile);
        // The inviter line is filled only after the server answers, so the test waits until it is
        // non-empty.
        await(() -> inviter.getText().length() > 0);
        assertEquals("邀请人：13800138000", inviter.getText().toString());

        click(screen, R.id.tv_share2_wechat);
        // The started intent is a chooser, and the actual ACTION_SEND travels inside it as
        // EXTRA_INTENT.
        Intent chooser = nextScreen(screen);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the ending is compared, so any lead-in text before the link leaves the test
        // passing; the link carries user_id 1001.
        assertTrue(text, text.endsWith(server.baseUrl() + "h5/share.html?user_id=1001"));
    }
}
