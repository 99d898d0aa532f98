/*
 * Draws a column of index strings in equal-height slots and turns the finger's vertical position
 * into a slot. A down or move event that reaches a new slot highlights it, shows its text in the
 * overlay and calls the listener once per change. Lifting or cancelling clears the highlight and
 * hides the overlay. mCurrentIndex is the state that drawing and touch handling share.
 */
package com.dorderel.fivecattle.UI.Eluson.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside the city list. Touching or sliding over an entry reports it and shows
 * it in the overlay text view until the finger lifts.
 */
public class SideIndexBar extends View {
    private List<String> mIndexItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = 0xff666666;
    private int mTouchedColor = 0xffff5a5f;
    /**
     * -1 means no slot is touched, so onDraw highlights nothing.
     */
    private int mCurrentIndex = -1;
    private TextView mOverlay;
    private OnIndexTouchedChangedListener mListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null list becomes empty, and any old highlight is dropped because its position may not
     * exist in the new list.
     */
    public void setIndexItems(List<String> items) {
        mIndexItems = items == null ? new ArrayList<>() : items;
        mCurrentIndex = -1;
        invalidate();
    }

    /**
     * Both setters return this so they can be chained.
     */
    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlay = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexItems.isEmpty()) return;
        // Each entry gets an equal share of the height, e.g. 270 px over 27 entries gives 10 px
        // slots.
        float itemHeight = (float) getHeight() / mIndexItems.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Puts the text's vertical centre at the slot's middle. Ascent is negative, so with a 10
        // px slot, ascent -8 and descent 2, the baseline is 5 + 3 = 8 px into the slot.
        float baseline = itemHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mIndexItems.size(); i++) {
            mPaint.setColor(i == mCurrentIndex ? mTouchedColor : mTextColor);
            canvas.drawText(mIndexItems.get(i), getWidth() / 2f, itemHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to index, touches are left to the default handling.
        if (mIndexItems.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Same slot maths as drawing: y 135 on a 270 px bar with 27 entries gives 135 /
                // 270 * 27 = 13.5, cast to 13.
                int index = (int) (event.getY() / getHeight() * mIndexItems.size());
                // Clamps a finger dragged above or below the bar to the first or last entry, e.g.
                // y -20 gives -2, clamped to 0.
                index = Math.max(0, Math.min(mIndexItems.size() - 1, index));
                // Moving within one slot triggers no callback or redraw.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    String item = mIndexItems.get(index);
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(item);
                    }
                    if (mListener != null) mListener.onIndexChanged(item, index);
                    invalidate();
                }
                // Returning true for the down event is what keeps the following move and up events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Back to no highlight, matching the -1 used by setIndexItems.
                mCurrentIndex = -1;
                if (mOverlay != null) mOverlay.setVisibility(GONE);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Receives the touched entry's text and its position in the list.
     */
    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
