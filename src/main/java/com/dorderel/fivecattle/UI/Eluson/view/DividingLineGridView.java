/*
 * Measures a GridView tall enough for every row. After its cells are drawn, it paints a thin grey
 * line to the right of each cell not in the last column and below each cell that has another cell
 * under it.
 */
package com.dorderel.fivecattle.UI.Eluson.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A grid shown at full height inside a scrolling list, with thin lines between its cells.
 */
public class DividingLineGridView extends GridView {
    private final Paint mPaint = new Paint();

    public DividingLineGridView(Context context) {
        this(context, null);
    }

    public DividingLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffe5e5e5);
        // Half the screen density but never under one pixel: density 3 gives 1.5 px, density 1
        // gives 1 px.
        mPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density / 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large AT_MOST height lets the grid take the full height of all rows instead of
        // scrolling; the shift keeps the size clear of the two bits MeasureSpec uses for the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        if (columns <= 0) return;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View cell = getChildAt(i);
            // With 3 columns, cells 2, 5 and 8 end their rows and get no right line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), mPaint);
            }
            // With 7 cells in 3 columns, only cells 0 to 3 have a cell below them and get a bottom
            // line.
            if (i + columns < count) {
                canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), mPaint);
            }
        }
    }
}
