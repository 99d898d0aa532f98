/*
 * Robolectric test for WeChat binding on the account and security screen. The first tap on the
 * WeChat row binds, and the test checks the label, the is_band_weixin preference and the server's
 * openid. A second tap asks for confirmation, and confirming unbinds and resets all three.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class AccountAndSecurityActivityTest extends AppTestBase {

    /** 微信 binds the sign-in identity to the account, then unbinds it after the confirm dialog. */
    @Test
    public void bindsAndUnbindsWechat() {
        appStarted();
        loggedInAsSeedUser();
        Context app = RuntimeEnvironment.getApplication();
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        TextView label = account.findViewById(R.id.tv_wechat_type);
        // Before binding, the label invites the user to bind.
        assertEquals("去绑定", label.getText().toString());

        // toastAfter taps the row and returns the toast that the tap produces.
        assertEquals("绑定成功", toastAfter(account, R.id.ll_wechat));
        assertEquals("已绑定", label.getText().toString());
        assertEquals(1, SharedPreferencesUtil.getInt(app, "is_band_weixin", 0));
        // The openid stored on the server must equal the user id ShareSDK saved for the WeChat
        // platform.
        assertEquals(ShareSDK.getPlatform(Wechat.NAME).getDb().getUserId(), server.state().users.get(1001).s("openid"));

        click(account, R.id.ll_wechat);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(true, texts(confirm).contains("确定要解除已绑定的微信？"));
        // Records the toast count so the wait below ends only on a new toast, not on the earlier
        // 绑定成功.
        int shown = ShadowToast.shownToastCount();
        click(confirm.findViewById(R.id.tv_cc_confirm));
        Steps.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("去绑定", label.getText().toString());
        // The default of 1 makes this pass only if 0 was actually written.
        assertEquals(0, SharedPreferencesUtil.getInt(app, "is_band_weixin", 1));
        assertEquals("", server.state().users.get(1001).s("openid"));
        // The confirm dialog must be dismissed after the unbind completes.
        assertFalse(confirm.isShowing());
    }
}
