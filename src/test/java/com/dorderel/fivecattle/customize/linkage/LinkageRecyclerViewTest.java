/*
 * Builds a LinkageRecyclerView in a bare activity with three groups, each a header and four goods,
 * and checks that the group list and the goods list stay in step both ways. The test taps a group
 * row and checks where the goods scroll to. It then drags the goods back and checks which group
 * title is selected. drag sends a hand-built touch stream, and selectedTitle reads the selected
 * title among the group rows that are attached.
 */
package com.dorderel.fivecattle.customize.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.LinkagePrimaryAdapterConfig;
import com.dorderel.fivecattle.adapter.LinkageSecondaryAdapterConfig;
import com.dorderel.fivecattle.bean.GoodsGroupedItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerViewTest extends AppTestBase {

    /** The linkage list: a group title tap brings its goods to the top, and scrolling the goods moves the title mark. */
    @Test
    public void primaryAndSecondaryStayInStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GoodsGroupedItem> items = new ArrayList<>();
        // Each group adds a header and then four goods, so the headers sit at positions 0, 5 and
        // 10, and the third group's header is at 10.
        for (String group : new String[]{"招牌推荐", "锅底", "饮品"}) {
            items.add(new GoodsGroupedItem(true, group, ""));
            for (int i = 0; i < 4; i++) {
                items.add(new GoodsGroupedItem(new GoodsGroupedItem.ItemInfo(group, group + i, "", group + i, i, "", "", "10.00", 10, "8.00", 10, 0, 0, 0)));
            }
        }
        LinkageRecyclerView<GoodsGroupedItem.ItemInfo> linkage = new LinkageRecyclerView<>(activity);
        activity.setContentView(linkage);
        linkage.init(items, new LinkagePrimaryAdapterConfig(), new LinkageSecondaryAdapterConfig());
        settle();
        // The view's first two children are expected to be the group list and the goods list; the
        // casts fail otherwise.
        RecyclerView primary = (RecyclerView) linkage.getChildAt(0);
        RecyclerView secondary = (RecyclerView) linkage.getChildAt(1);
        LinearLayoutManager goods = (LinearLayoutManager) secondary.getLayoutManager();

        // Row 2 is the third group, so its tap must bring that group's header, at position 10, to
        // the top.
        primary.getChildAt(2).performClick();
        settle();
        assertEquals(10, goods.findFirstVisibleItemPosition());

        drag(secondary, 300);
        int top = goods.findFirstVisibleItemPosition();
        assertTrue("top " + top, top < 10);
        // A header row names its group through header, and a goods row through its info's group.
        assertEquals(items.get(top).isHeader ? items.get(top).header : items.get(top).info.getGroup(), selectedTitle(primary));
    }

    /** A finger drag down the goods list, as a user scrolls it back. */
    private static void drag(View list, int distance) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // With distance 300 the finger moves from y 100 to 400 in 31 steps of 10 pixels, 50 ms
        // apart; moving down scrolls the list back toward its start.
        for (int y = 100; y <= 100 + distance; y += 10) {
            t += 50;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        t += 50;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
        settle();
    }

    private static String selectedTitle(RecyclerView primary) {
        for (int i = 0; i < primary.getChildCount(); i++) {
            View row = primary.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            if (title.isSelected()) {
                return title.getText().toString();
            }
        }
        // If no attached row has a selected title the result is null, which fails the comparison
        // in the test.
        return null;
    }
}
