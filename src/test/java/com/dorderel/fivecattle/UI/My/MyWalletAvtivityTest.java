/*
 * One Robolectric test opens the wallet from the "我的" tab and checks the balance, the earned total
 * and the signed income and expense amounts. It then follows 提现 to the withdrawal screen. The
 * balance reaches that screen as a string extra, in the same form the wallet shows it but without
 * the currency sign.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MyWalletAvtivityTest extends AppTestBase {

    /** The wallet shows the balance, income and expense records, and hands the balance to 提现. */
    @Test
    public void walletShowsBalanceAndRecords() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        Intent intent = MyTab.tap(R.id.tv_wallet);
        // The tab entry must start the wallet itself before the wallet is built from that intent.
        assertEquals(MyWalletAvtivity.class.getName(), intent.getComponent().getClassName());
        MyWalletAvtivity wallet = Robolectric.buildActivity(MyWalletAvtivity.class, intent).setup().get();
        settle();
        List<String> shown = texts(wallet.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("¥500.0", "累计收益：120.00", "推荐奖励", "+120.00", "-106.00")));
        View withdraw = wallet.findViewById(R.id.tv_withdraw);
        assertEquals(View.VISIBLE, withdraw.getVisibility());
        MyTab.click(withdraw);
        Intent next = MyTab.started(wallet);
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // 500.0 keeps the one decimal of the "¥500.0" label, not the two decimals shown on the
        // records.
        assertEquals("500.0", next.getStringExtra("amount"));
    }
}
