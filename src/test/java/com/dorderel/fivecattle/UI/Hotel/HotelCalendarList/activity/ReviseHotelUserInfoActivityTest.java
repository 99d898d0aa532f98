/*
 * Resident editing and deletion, reached the way a user reaches them. editFirstResident books a
 * one-night stay, opens the saved-residents popup and taps 编辑 on the first row. It then builds
 * ReviseHotelUserInfoActivity from the started intent. Each test checks the server's residents
 * table under key 1 and that the editor finishes after saving or deleting.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReviseHotelUserInfoActivityTest extends AppTestBase {

    /** The resident editor as the residents list's "编辑" opens it. */
    private static ReviseHotelUserInfoActivity editFirstResident() {
        HotelSubnitOderActivity order = HotelSubnitOderActivityTest.book(1);
        order.findViewById(R.id.get_xx_img).performClick();
        settle();
        RecyclerView residents = order.mPopWindow.getContentView().findViewById(R.id.fj_number_user_info_recyc);
        // The 编辑 control sits inside the row, so its own click is used rather than the row's,
        // which would fill the guest fields instead.
        residents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_tv).performClick();
        Intent intent = shadowOf(order).getNextStartedActivity();
        assertEquals(ReviseHotelUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        ReviseHotelUserInfoActivity edit = Robolectric.buildActivity(ReviseHotelUserInfoActivity.class, intent).setup().get();
        // The editor must open prefilled with the chosen resident's name, proving the intent
        // carried that resident.
        assertEquals("张三", ((EditText) edit.findViewById(R.id.name_edt)).getText().toString());
        return edit;
    }

    /** A changed name and phone are saved to the resident. */
    @Test
    public void changeIsSaved() {
        ReviseHotelUserInfoActivity edit = editFirstResident();
        ((EditText) edit.findViewById(R.id.name_edt)).setText("张三丰");
        ((EditText) edit.findViewById(R.id.phone_edt)).setText("13800138001");
        edit.findViewById(R.id.ok_tv).performClick();
        settle();
        // Key 1 in the residents table is the resident that the first popup row showed.
        assertEquals("张三丰", server.state().residents.get(1).s("true_name"));
        assertEquals("13800138001", server.state().residents.get(1).s("mobile"));
        assertEquals(true, edit.isFinishing());
    }

    /** Delete removes the resident. */
    @Test
    public void deleteRemovesTheResident() {
        ReviseHotelUserInfoActivity edit = editFirstResident();
        edit.findViewById(R.id.dele).performClick();
        settle();
        // After delete, the record under key 1 is gone, so get returns null.
        assertNull(server.state().residents.get(1));
        assertEquals(true, edit.isFinishing());
    }
}
