/*
 * Opens invoice title details in two ways. One is by clicking the company row in the list, which
 * passes invoice id 2. The other is an intent built directly for the personal title, with id 1 and
 * a personal head type. The first test also opens the menu sheet, saves the QR code and waits for
 * one non-empty image file in the pictures folder. The second checks that the personal view shows
 * the name and phone and hides the tax number row.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class InvoiceDetalisActivityTest extends AppTestBase {

    /** A company title's details from its row, and its QR code saved to the gallery. */
    @Test
    public void detailAndSaveQrCode() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        InvoiceAssistantActicity list = Robolectric.buildActivity(InvoiceAssistantActicity.class).setup().get();
        settle();
        android.widget.ListView listView = list.findViewById(R.id.listView);
        // Child 1 is the first title row after the header; the click goes to its inner item view,
        // not to the list item.
        MyTab.click(listView.getChildAt(1).findViewById(R.id.rl_item));
        Intent intent = MyTab.started(list);
        assertEquals(2, intent.getIntExtra("invoice_id", 0));
        InvoiceDetalisActivity detail = Robolectric.buildActivity(InvoiceDetalisActivity.class, intent).setup().get();
        settle();
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("公司名称", "深圳市示例科技有限公司", "91440300MA5G000002",
                "0755-86001234", "深圳市南山区科技园1号", "招商银行深圳分行", "755900000010001")));

        // External storage is reported as mounted before the save is requested, so the save path
        // sees storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyTab.click(detail.findViewById(R.id.iv_right));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MyTab.click(sheet.findViewById(R.id.tv_save));
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/exbuy_image");
        // Waits for the success toast instead of a single settle, and lists the folder only after
        // that toast has appeared.
        settleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dir.listFiles();
        // Exactly one file shows the single save wrote one image, and a positive length rules out
        // an empty file.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** A personal title shows the user's own phone and no tax number. */
    @Test
    public void personalTitleShowsOwnPhone() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetalisActivity.class)
                .putExtra("invoice_id", 1).putExtra("head_type", "个人");
        InvoiceDetalisActivity detail = Robolectric.buildActivity(InvoiceDetalisActivity.class, intent).setup().get();
        settle();
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("抬头名称", "张三", "13800138000")));
        assertTrue(!detail.findViewById(R.id.ll_tax_number).isShown());
    }
}
