/*
 * Starts an animated scroll to one adapter position through a LinearSmoothScroller. Its snap
 * preference on both axes is the given mode, which decides whether the target row ends up aligned
 * at the start or the end, or is just brought into view.
 */
package com.dorderel.fivecattle.customize.groupedadapter;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scrolling of a RecyclerView to a row, snapping it as asked.
 */
public class RecyclerViewScrollHelper {

    /**
     * @param snapMode LinearSmoothScroller.SNAP_TO_START (-1), SNAP_TO_ANY (0) or SNAP_TO_END (1)
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, int snapMode, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returns without scrolling when no layout manager is attached or the position is
        // negative; positions past the end are not checked here.
        if (layoutManager == null || position < 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return snapMode;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return snapMode;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
