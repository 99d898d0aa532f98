/*
 * Tests the invoice title list: row finds a laid-out row by its head name, and isDefault reads the
 * default badge from that row. One test moves the default from the personal title to the company
 * one, then deletes the personal title through the confirm dialog. The other cancels a delete,
 * then deletes the default title and checks that the default passes to the title left.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class InvoiceAssistantActicityTest extends AppTestBase {

    /** The invoice row (header excluded) that shows the head name. */
    private static View row(InvoiceAssistantActicity list, String headName) {
        ListView listView = list.findViewById(R.id.listView);
        // Starts at 1 to skip the header at child 0. Only rows currently laid out as children are
        // searched, and null means no such row.
        for (int i = 1; i < listView.getChildCount(); i++) {
            if (texts(listView.getChildAt(i)).contains(headName)) return listView.getChildAt(i);
        }
        return null;
    }

    private static boolean isDefault(View row) {
        // A row counts as default when any text in it equals the default badge text.
        return texts(row).contains("默认");
    }

    /** The titles; set the company one as default (the other loses it); delete one after confirming. */
    @Test
    public void listSetDefaultAndDelete() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        Intent intent = MyTab.tap(R.id.tv_invoice_assistant);
        InvoiceAssistantActicity list = Robolectric.buildActivity(InvoiceAssistantActicity.class, intent).setup().get();
        settle();
        assertTrue(isDefault(row(list, "张三")));
        View company = row(list, "深圳市示例科技有限公司");
        assertTrue(texts(company).contains("税号  91440300MA5G000002"));
        MyTab.click(company.findViewById(R.id.set_default));
        settle();
        assertTrue(isDefault(row(list, "深圳市示例科技有限公司")));
        assertTrue(!isDefault(row(list, "张三")));
        // Record 1 held the default before; its flag drops to 0 on the server, not only in the
        // list.
        assertEquals(0, server.state().invoices.get(1).i("is_default"));

        MyTab.click(row(list, "张三").findViewById(R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("确定删除?"));
        MyTab.click(confirm.findViewById(R.id.tv_cc_confirm));
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(row(list, "张三"));
        // The record is removed outright here, so the lookup by key returns null.
        assertNull(server.state().invoices.get(1));
    }

    /** Rule: deleting the default title hands the default to one that is left; cancel deletes nothing. */
    @Test
    public void deletingTheDefaultKeepsOneDefault() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        InvoiceAssistantActicity list = Robolectric.buildActivity(InvoiceAssistantActicity.class).setup().get();
        settle();
        MyTab.click(row(list, "张三").findViewById(R.id.delete));
        MyTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_cancel));
        settle();
        // Still two records after the cancel shows that the dismissed dialog sent no delete.
        assertEquals(2, server.state().invoices.size());
        MyTab.click(row(list, "张三").findViewById(R.id.delete));
        MyTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cc_confirm));
        settle();
        assertTrue(isDefault(row(list, "深圳市示例科技有限公司")));
    }
}
