package com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration;

/**
 * Told by StickyItemDecoration how far the sticky header is pushed up (0 or a negative offset in
 * px), or that no header lies above the first visible row.
 */
public interface OnStickyChangeListener {
    void onScrollable(int offset);

    void onInVisible();
}
