package com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the copy of a list header that stays pinned at the top of the list. Its content is filled
 * through the data callback with the position of the header it stands for.
 */
public class StickyHeadContainer extends FrameLayout {
    private DataCallback mDataCallback;
    private int mOffset;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps on the pinned header must not reach the list rows below it.
        setClickable(true);
    }

    /** Moves the header content by offset px (negative: pushed up by the next header). */
    public void scrollChild(int offset) {
        if (mOffset == offset) return;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }

    public void reset() {
        scrollChild(0);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    void onDataChange(int stickyHeadPosition) {
        if (mDataCallback != null) mDataCallback.onDataChange(stickyHeadPosition);
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
