/*
 * Robolectric tests drive the bank card screens end to end: the card list, the PIN pad, card
 * entry, the bank picker and card detail, all checked against the server field inherited from
 * AppTestBase. Each test builds every activity itself from the intent the previous screen started,
 * read through MyTab.started, so one screen's output is checked before the next runs. list() must
 * come first in a test, since it starts the app and logs in the seed user. pin() types a PIN and
 * settles. The server's card table is then read to confirm what the screens sent.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Rec;
import cn.com.bluemoon.cardocr.lib.CaptureActivity;

public class MyBankCarActivityTest extends AppTestBase {

    /**
     * Starts the app, signs in the seed user and opens the card list; settle() comes after the
     * build so the loaded cards are on screen before any test reads them.
     */
    private MyBankCarActivity list() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        MyBankCarActivity cards = Robolectric.buildActivity(MyBankCarActivity.class).setup().get();
        settle();
        return cards;
    }

    /**
     * Builds the PIN pad from the given intent and taps each digit; settle() afterwards lets the
     * pad act on the full PIN, so callers can check the toast, the finishing state or the next
     * screen.
     */
    private AuthenticationActivity pin(Intent intent, String pin) {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        MyTab.typeOnKeypad(auth, pin);
        settle();
        return auth;
    }

    /** The list, then add a card: PIN, holder and number (grouped by four), the bank; the list shows it. */
    @Test
    public void addBankCard() {
        MyBankCarActivity cards = list();
        assertTrue(texts(cards.getWindow().getDecorView()).containsAll(List.of("招商银行", "储蓄卡", "**** **** **** 6789")));
        ListView listView = cards.findViewById(R.id.listView);
        // The last row of the list is the add entry, so clicking it starts the PIN check rather
        // than opening a card's detail.
        MyTab.click(listView.getChildAt(listView.getChildCount() - 1));
        Intent auth = MyTab.started(cards);
        // type 1 marks this PIN check as the one for adding a card; the unbind path sends 2.
        assertEquals(1, auth.getIntExtra("type", 0));
        AuthenticationActivity pad = pin(auth, "123456");
        // The correct PIN finishes the pad, and the add screen it started is then built from its
        // intent.
        assertTrue(pad.isFinishing());
        AddBandCarActivity add = Robolectric.buildActivity(AddBandCarActivity.class, MyTab.started(pad)).setup().get();
        MyTab.click(add.findViewById(R.id.iv_camera));
        // Only the intent for the scanner is checked; that activity is never built, so the fields
        // are filled by hand next.
        assertEquals(CaptureActivity.class.getName(), MyTab.started(add).getComponent().getClassName());
        ((EditText) add.findViewById(R.id.edt_name)).setText("张三");
        EditText number = add.findViewById(R.id.edt_car_number);
        number.setText("6222021234567890128");
        // The field regroups the 19 digits in fours from the left as they are set: 6222 0212 3456
        // 7890, then a last group of 128.
        assertEquals("6222 0212 3456 7890 128", number.getText().toString());
        MyTab.click(add.findViewById(R.id.tv_next));
        Intent select = MyTab.started(add);
        // The spaced form is what reaches the bank picker, while the server stores the number
        // without spaces, as the lookup below shows.
        assertEquals("6222 0212 3456 7890 128", select.getStringExtra("bankNum"));

        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class, select).setup().get();
        settle();
        // rowOf finds the bank's clickable part; the click sends the binding, and settle lets the
        // reply arrive before the toast is read.
        MyTab.click(rowOf(banks, "中国工商银行"));
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Rec card = server.state().cards.first(c -> c.s("card_number").equals("6222021234567890128"));
        assertEquals("中国工商银行/张三", card.s("bank_name") + "/" + card.s("true_name"));
        Intent back = MyTab.started(banks);
        assertEquals(MyBankCarActivity.class.getName(), back.getComponent().getClassName());
        // The picker starts the list again; delivering that intent to the existing list through
        // onNewIntent mirrors returning to it, and the refreshed list must show the new card
        // masked to its last four digits.
        cards.onNewIntent(back);
        settle();
        assertTrue(texts(cards.getWindow().getDecorView()).contains("**** **** **** 0128"));
    }

    /** A card's details, then unbind it with the PIN; the card is gone. */
    @Test
    public void cardDetailAndUnbind() {
        MyBankCarActivity cards = list();
        ListView listView = cards.findViewById(R.id.listView);
        // Position 0 opens the first card's detail, the seed card ending 6789.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        BankCarDetalisActivity detail = Robolectric.buildActivity(BankCarDetalisActivity.class, MyTab.started(cards)).setup().get();
        settle();
        // The detail masks the number with three spaces between groups, unlike the single spaces
        // in the list.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("招商银行", "****   ****   ****   6789", "储蓄卡", "¥5万", "￥50万")));
        MyTab.click(detail.findViewById(R.id.iv_right));
        // iv_right opens a popup menu; its unbind entry is reached through the latest popup window
        // Robolectric records for the application.
        MyTab.click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_unBind));
        Intent auth = MyTab.started(detail);
        assertEquals(2, auth.getIntExtra("type", 0));
        AuthenticationActivity pad = pin(auth, "123456");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After the PIN, the server no longer holds card 1, and the pad goes back to the list.
        assertNull(server.state().cards.get(1));
        assertEquals(MyBankCarActivity.class.getName(), MyTab.started(pad).getComponent().getClassName());
    }

    /** Rules: a wrong PIN is refused; a number failing the card check does not go on to the bank. */
    @Test
    public void wrongPinOrCardNumberIsRefused() {
        list();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("showType", 2).putExtra("length", 6).putExtra("type", 1);
        // The intent is built by hand with the extras the pad reads, so the wrong PIN can be tried
        // without going through the list.
        AuthenticationActivity pad = pin(intent, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong PIN keeps the pad open and starts nothing.
        assertFalse(pad.isFinishing());
        assertNull(MyTab.started(pad));
        // Built with no intent, since the PIN step is not part of this check.
        AddBandCarActivity add = Robolectric.buildActivity(AddBandCarActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_car_number)).setText("6222021234567890123");
        MyTab.click(add.findViewById(R.id.tv_next));
        assertEquals("请输入正确卡号", ShadowToast.getTextOfLatestToast());
        assertNull(MyTab.started(add));
    }

    /** The bank list's row (ll_item) that shows the bank's name. */
    private static android.view.View rowOf(SelectBankActivity banks, String name) {
        android.view.ViewGroup list = banks.findViewById(R.id.ll_select_bank);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i).findViewById(R.id.ll_item);
        }
        // Failing with the bank's name makes a missing bank show plainly in the test report.
        throw new AssertionError(name + " not listed");
    }
}
