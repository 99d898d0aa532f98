/*
 * Goes from store 1's tips tab to the business qualification screen and checks each labelled line
 * against the test server's seed data. It then taps the licence picture and checks that the
 * preview gets the single licence path. StoreActivityTest.open and CommentFragmentTest.tab open
 * the store and select the page, and both settle pending work.
 */
package com.dorderel.fivecattle.UI.Store;

import com.dorderel.fivecattle.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BusinessQualificationActivityTest extends AppTestBase {

    /** The tips tab opens the store's business info; the licence picture opens the preview. */
    @Test
    public void showsTheStoresBusinessInfoAndLicence() {
        StoreActivity store = StoreActivityTest.open(1);
        // Pager index 2 is the tips page; tab returns that fragment's view, and the business entry
        // is clicked inside it.
        CommentFragmentTest.tab(store, 2, TipsFragment.class).findViewById(R.id.tv_business_qualification).performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        BusinessQualificationActivity info = Robolectric.buildActivity(BusinessQualificationActivity.class, next).setup().get();
        settle();
        // The texts are gathered from the whole decor view, so the check does not depend on which
        // child view holds each line.
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("单位名称：老城火锅（南山店）有限公司", "经营地址：深圳市南山区科技园南路18号",
                "法定代表人：陈老板", "许可证号：91440300MA5F000001", "主体业态：餐饮服务", "有效期：2021-01-01至2031-01-01")));
        // iv_license stays gone on this screen; the licence picture appears through
        // iv_business_license, which the tap below uses.
        assertEquals(View.GONE, info.findViewById(R.id.iv_license).getVisibility());

        info.findViewById(R.id.iv_business_license).performClick();
        // The preview receives a one-element list holding the store's licence path exactly as the
        // server stores it.
        assertEquals(Collections.singletonList("images/store_1_licence.png"),
                shadowOf(info).getNextStartedActivity().getStringArrayListExtra("imageList"));
    }
}
