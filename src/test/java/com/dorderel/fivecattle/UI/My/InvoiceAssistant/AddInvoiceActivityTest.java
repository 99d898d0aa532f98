/*
 * Covers the form for adding an invoice title, reached from the title list. The first test clicks
 * the list's header row, fills every company field and saves. It then checks the server record and
 * feeds RESULT_OK back to the list so the list reloads and shows the new title. The second test
 * builds the form directly and walks its checks: an empty name, then a company name without a tax
 * number, then the personal option, which hides the tax number and saves with only a name.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

public class AddInvoiceActivityTest extends AppTestBase {

    /**
     * Sets an edit text's content by view id; the cast fails if the id belongs to another kind of
     * view.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The list's header opens the form; a company title is saved and the list shows it on RESULT_OK. */
    @Test
    public void addCompanyTitle() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        InvoiceAssistantActicity list = Robolectric.buildActivity(InvoiceAssistantActicity.class).setup().get();
        settle();
        ListView listView = list.findViewById(R.id.listView);
        // Child 0 is the list's header row, which opens the form rather than an existing title.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        // The form is started for a result, so the same intent is later handed back through
        // receiveResult to deliver the form's result to the list.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class, intent).setup().get();
        type(add, R.id.edt_head_name, "广州示例贸易有限公司");
        type(add, R.id.edt_tax_number, "91440101MA5G000003");
        type(add, R.id.edt_unit_address, "广州市天河区1号");
        type(add, R.id.edt_phone, "020-88001234");
        type(add, R.id.edt_bank_name, "中国银行广州分行");
        type(add, R.id.edt_bank_account, "6200000001");
        MyTab.click(add.findViewById(R.id.tv_save));
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Rec saved = server.state().invoices.first(i -> i.s("head_name").equals("广州示例贸易有限公司"));
        // Three fields are joined with slashes so one comparison checks that each was stored
        // unchanged.
        assertEquals("91440101MA5G000003/020-88001234/6200000001", saved.s("tax_number") + "/" + saved.s("phone") + "/" + saved.s("bank_account"));

        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(texts(listView).contains("广州示例贸易有限公司"));
    }

    /** Rules: the name is required, a company also needs its tax number, a person does not. */
    @Test
    public void requiredFields() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class).setup().get();
        MyTab.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_head_name, "某公司");
        MyTab.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        // The count stays at the two seeded titles, so both refused saves sent nothing.
        assertEquals(2, server.state().invoices.size());
        MyTab.click(add.findViewById(R.id.rb_personal));
        // assertNull on a message string reports that message if the tax number field is still
        // shown after switching to personal.
        assertNull(add.findViewById(R.id.edt_tax_number).isShown() ? "tax number shown" : null);
        type(add, R.id.edt_head_name, "");
        MyTab.click(add.findViewById(R.id.tv_save));
        assertEquals("请输入个人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_head_name, "李四");
        MyTab.click(add.findViewById(R.id.tv_save));
        settle();
        assertEquals("个人", server.state().invoices.first(i -> i.s("head_name").equals("李四")).s("head_type"));
    }
}
