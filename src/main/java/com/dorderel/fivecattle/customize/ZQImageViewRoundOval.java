/*
 * Clips the image's drawing to a path rebuilt on every draw. For TYPE_CIRCLE this is a centred
 * circle whose diameter equals the shorter side; for any other type it is a rectangle with 6 dp
 * corners. setType redraws only when the type actually changes.
 */
package com.dorderel.fivecattle.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle (TYPE_CIRCLE, the default) or to a rounded rectangle (TYPE_ROUND).
 */
public class ZQImageViewRoundOval extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private int mType = TYPE_CIRCLE;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        if (mType != type) {
            mType = type;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        if (mType == TYPE_CIRCLE) {
            // For a 200×100 view this gives a circle of radius 50 centred at (100, 50).
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            float r = 6 * getResources().getDisplayMetrics().density;
            mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        }
        // Saving and restoring confines the clip to the image drawing, so later drawing on the
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
