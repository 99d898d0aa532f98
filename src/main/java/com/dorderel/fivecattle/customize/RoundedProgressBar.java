/*
 * Draws a full-width rounded track and, over it, a rounded fill whose length is progress divided
 * by max progress, clamped to the range 0..1. Both setters store the value and invalidate, so the
 * next onDraw recomputes the fill. The height defaults to 6 dp unless the parent fixes it.
 */
package com.dorderel.fivecattle.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar showing progress (remaining stock) out of maxProgress.
 */
public class RoundedProgressBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxProgress = 100;
    private int mProgress;

    public RoundedProgressBar(Context context) {
        this(context, null);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#FFE0D6"));
        mProgressPaint.setColor(Color.parseColor("#FF5A2E"));
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 6 dp is converted to pixels, and resolveSize lets an exact or smaller parent height win
        // over it.
        int h = (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, r, r, mTrackPaint);
        // A max of zero or below gives no fill instead of dividing by zero. For example, 30 of 120
        // gives 0.25, and 150 of 100 clamps to 1.
        float ratio = mMaxProgress <= 0 ? 0 : Math.max(0, Math.min(1, mProgress / (float) mMaxProgress));
        if (ratio > 0) {
            // The fill is at least as wide as it is tall, so its rounded ends still form a full
            // circle at tiny ratios; with width 200 and height 12, ratio 0.02 gives 4 px, which is
            // raised to 12.
            mRect.set(0, 0, Math.max(getHeight(), getWidth() * ratio), getHeight());
            canvas.drawRoundRect(mRect, r, r, mProgressPaint);
        }
    }
}
