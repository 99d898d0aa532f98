/*
 * Runs on every list draw. It finds the adapter position of the nearest sticky-type row at or
 * above the first visible row, asks the StickyHeadContainer to refill its content when that
 * position changes, and measures how far the next sticky row on screen pushes the pinned copy up.
 * The offset and the no-header case go only to the OnStickyChangeListener; the container itself is
 * not moved here.
 */
package com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the last header row (rows of the sticky view type) above the first visible row in a
 * StickyHeadContainer laid over the list, and pushes it up as the next header arrives.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mContainer;
    private final int mStickyHeadType;
    /**
     * Last header position sent to the container, or -1; it lets onDataChange fire only when the
     * header changes.
     */
    private int mStickyHeadPosition = -1;
    private OnStickyChangeListener mListener;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        mListener = onStickyChangeListener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        // If the first child has no adapter position (-1), the loop below never runs and the
        // no-header path is taken.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headPosition = -1;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                headPosition = i;
                break;
            }
        }
        if (headPosition < 0) {
            // Resetting to -1 makes the same header refill the container when it comes back.
            mStickyHeadPosition = -1;
            if (mListener != null) mListener.onInVisible();
            return;
        }
        if (headPosition != mStickyHeadPosition) {
            mStickyHeadPosition = headPosition;
            mContainer.onDataChange(headPosition);
        }
        int offset = 0;
        int headHeight = mContainer.getHeight();
        // Starts at 1 so the first visible row, which may be the pinned header itself, is not
        // taken as the next header.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == mStickyHeadType) {
                // Example: with a header 40 px tall, a next header whose top is at 25 px gives
                // offset -15; a top at 40 px or lower keeps 0.
                if (child.getTop() < headHeight) offset = child.getTop() - headHeight;
                break;
            }
        }
        if (mListener != null) mListener.onScrollable(offset);
    }
}
