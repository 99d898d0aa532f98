/*
 * A self-drawn on/off switch whose state changes only through clicks; each click flips the state,
 * redraws and tells the listener the new value. onDraw paints a pill-shaped track coloured by
 * state, with a white knob at the left end when off and the right end when on. The default size is
 * 48×28 dp.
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
 * An on/off switch; each tap flips it and tells the listener.
 */
public class ToggleButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mToggleOn = false;
    private OnToggleChanged mListener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers its own click listener, so a later external setOnClickListener would
        // replace the toggling.
        setOnClickListener(v -> {
            mToggleOn = !mToggleOn;
            invalidate();
            if (mListener != null) {
                mListener.onToggle(mToggleOn);
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        mListener = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // 48×28 dp is the preferred size, and resolveSize lets exact or smaller parent limits
        // override it.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so the track's ends are semicircles.
        float h = getHeight(), r = h / 2f;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(mToggleOn ? Color.parseColor("#4CD964") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the active end. Its radius is the track radius
        // minus 2 dp, leaving a 2 dp ring of track colour around it.
        canvas.drawCircle(mToggleOn ? getWidth() - r : r, r, r - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}
