/*
 * Tests the agent application form opened from the My tab. A name and a province, city and
 * district picked in turn are required, checked in that order, before a submit stores the
 * application and swaps the form for a success panel. The second test checks that picking a higher
 * level again after the lower ones keeps the submit refused, so no record reaches the server.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

public class JoinAgentActivityTest extends AppTestBase {

    /** Name and region picked province → city → district; the application is stored and success shows. */
    @Test
    public void applyToJoinAsAgent() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        JoinAgentActivity join = Robolectric.buildActivity(JoinAgentActivity.class, MyTab.tap(R.id.tv_join_agent)).setup().get();
        MyTab.click(join.findViewById(R.id.tv_commit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.edt_true_name)).setText("张三");
        // Opening the city picker before a province is chosen is refused with the province prompt,
        // so levels cannot be picked out of order.
        MyTab.click(join.findViewById(R.id.tv_select_city));
        assertEquals("请选择意向省份", ShadowToast.getTextOfLatestToast());
        MyTab.click(join.findViewById(R.id.tv_select_province));
        MyTab.pick("广东省");
        MyTab.click(join.findViewById(R.id.tv_commit));
        assertEquals("请选择意向城市", ShadowToast.getTextOfLatestToast());
        MyTab.click(join.findViewById(R.id.tv_select_city));
        MyTab.pick("深圳市");
        MyTab.click(join.findViewById(R.id.tv_select_district));
        MyTab.pick("南山区");
        MyTab.click(join.findViewById(R.id.tv_commit));
        settle();
        assertTrue(join.findViewById(R.id.ll_submit_success).isShown());
        // isShown needs the view and all its ancestors visible, so the form container must be
        // hidden after success.
        assertFalse(join.findViewById(R.id.ll_content).isShown());
        assertNotNull(viewWithText(join.getWindow().getDecorView(), "申请已提交"));
        Rec agent = server.state().agents.first(a -> a.l("user_id") == 1001);
        assertEquals("张三/广东省/深圳市/南山区", agent.s("true_name") + "/" + agent.s("province") + "/" + agent.s("city") + "/" + agent.s("district"));
    }

    /**
     * Opens the picker behind one level's view and picks the item with the given text; level is a
     * view id, not a depth.
     */
    private static void pick(JoinAgentActivity join, int level, String item) {
        MyTab.click(join.findViewById(level));
        MyTab.pick(item);
    }

    /** Rule: a city or province picked again after the district drops the lower levels; they must be picked again. */
    @Test
    public void changedCityOrProvinceMustBePickedAgain() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        JoinAgentActivity join = Robolectric.buildActivity(JoinAgentActivity.class, MyTab.tap(R.id.tv_join_agent)).setup().get();
        ((EditText) join.findViewById(R.id.edt_true_name)).setText("张三");
        pick(join, R.id.tv_select_province, "广东省");
        pick(join, R.id.tv_select_city, "深圳市");
        pick(join, R.id.tv_select_district, "南山区");
        // A city picked again after the district leads the submit to the city prompt.
        pick(join, R.id.tv_select_city, "广州市");
        MyTab.click(join.findViewById(R.id.tv_commit));
        assertEquals("请选择意向城市", ShadowToast.getTextOfLatestToast());
        pick(join, R.id.tv_select_district, "天河区");
        pick(join, R.id.tv_select_province, "北京市");
        // Clearing toasts makes the next assertion read a toast shown by this submit, not the
        // earlier one with the same text.
        ShadowToast.reset();
        MyTab.click(join.findViewById(R.id.tv_commit));
        assertEquals("请选择意向城市", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.state().agents.first(a -> a.l("user_id") == 1001));
    }
}
