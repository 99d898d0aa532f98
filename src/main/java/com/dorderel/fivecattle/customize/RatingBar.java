/*
 * Draws five stars as paths, filling each from the left in proportion to the current score with a
 * clip, so a half score shows a half star. setStar rounds the score to halves and clamps it to 0
 * to 5. Once a listener is set the view is clickable, and a tap sets a whole number of stars and
 * reports it.
 */
package com.dorderel.fivecattle.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to the score (halves shown); when clickable (a listener is set), a tap sets the score.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Always a multiple of 0.5 between 0 and 5, as setStar enforces.
     */
    private float mStar_count;
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFullPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setStar(float star) {
        // Rounds to halves then clamps: 3.3 gives round(6.6)/2 = 3.5, 4.7 gives 4.5, -1 gives 0
        // and 7 gives 5.
        mStar_count = Math.max(0, Math.min(COUNT, Math.round(star * 2) / 2f));
        invalidate();
    }

    /**
     * Makes the bar take taps; a later setClickable(false) makes it display-only again.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
        // setClickable(true) turns on the tap handling in onTouchEvent.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Default height is 14dp plus padding, unless the parent dictates otherwise.
        int h = resolveSize((int) (14 * d) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int size = h - getPaddingTop() - getPaddingBottom();
        // Default width is five stars plus four 4dp gaps. At density 2: 5*28 + 4*8 = 172 pixels
        // plus padding.
        int w = resolveSize(size * COUNT + (int) (4 * d) * (COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * Star side is the smaller of the inner height and a fifth of the inner width, so five stars
     * always fit.
     */
    private float starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Skips drawing before the view has a usable size.
        if (size <= 0) {
            return;
        }
        // Spreads the stars so the first starts at the left padding and the last ends at the right
        // one.
        float step = (getWidth() - getPaddingLeft() - getPaddingRight() - size) / (COUNT - 1);
        buildStar(size);
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * step, getPaddingTop());
            canvas.drawPath(mStar, mEmptyPaint);
            // Fill fraction for star i: with a score of 3.5, star 3 gets 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, mStar_count - i));
            if (fill > 0) {
                // The clip keeps only the left part of the full star; restore undoes both the clip
                // and the translate for the next star.
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(mStar, mFullPaint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        mStar.reset();
        float r = size / 2, c = size / 2;
        // Ten points 36 degrees apart starting at the top, alternating the outer radius and an
        // inner radius of 0.45 of it, make the five points.
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : r * 0.45f;
            float x = c + (float) (rr * Math.cos(a)), y = c + (float) (rr * Math.sin(a));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // A display-only bar returns false so the parent gets the touch.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
            // Each fifth of the inner width is one star and ceil rounds up: a tap at 1.5 fifths
            // gives 2. Taps at or before the left edge give 0 or less and are clamped to 1, so a
            // tap always sets 1 to 5 whole stars.
            int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / step);
            setStar(Math.max(1, Math.min(COUNT, star)));
            if (mListener != null) {
                mListener.onRatingChange(mStar_count);
            }
            // performClick lets click listeners and accessibility click handling run for the tap.
            performClick();
        }
        // Every event is consumed while clickable, because without taking ACTION_DOWN the view
        // would not get ACTION_UP.
        return true;
    }
}
