/*
 * ViewGroup that lays pictures out as square cells: setUrlList copies the addresses, rebuilds one
 * ImageView per shown picture and starts loading each, then onMeasure and onLayout place them in
 * rows. Column count comes from the number of children; each cell is a third of the inner width,
 * or two thirds for a single picture. Taps report the row position, index, address, full list and
 * view to the listener.
 */
package com.dorderel.fivecattle.customize.NineGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine pictures in a grid of three columns (two columns for four pictures);
 * a tap reports the row, the picture's index and the url list.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    /**
     * Own copy of the addresses, so later changes to the caller's list do not reach the click
     * handlers.
     */
    private final ArrayList<String> mUrlList = new ArrayList<>();
    /**
     * When true, more than nine pictures are shown, still in three columns.
     */
    private boolean mIsShowAll = false;
    /**
     * Used as pixels with no dp conversion, both between cells and between rows.
     */
    private float mSpacing = 3;
    /**
     * Read at click time, but the transition names are fixed when setUrlList runs, so set it
     * before setUrlList.
     */
    private int mItemPosition;
    private OnItemPictureClickListener mListener;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    public void setSpacing(float spacing) {
        mSpacing = spacing;
    }

    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    public void setListener(OnItemPictureClickListener listener) {
        mListener = listener;
    }

    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        // All views are rebuilt on each call rather than reused.
        removeAllViews();
        int count = mIsShowAll ? mUrlList.size() : Math.min(MAX_COUNT, mUrlList.size());
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Names like "3_0" (row 3, first picture) let a shared-element transition find this
            // view.
            imageView.setTransitionName(mItemPosition + "_" + i);
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemPictureClick(mItemPosition, index, mUrlList.get(index), mUrlList, imageView);
                }
            });
            addView(imageView);
            GlideImageLoader.displayImage(getContext(), mUrlList.get(i), imageView);
        }
        // The child count may have changed, so the grid must be measured again.
        requestLayout();
    }

    private int columns() {
        int n = getChildCount();
        // Two or four pictures use two columns; one uses one; every other count uses three.
        return n == 1 ? 1 : (n == 2 || n == 4) ? 2 : 3;
    }

    private int cellSize(int width) {
        int n = getChildCount();
        if (n == 1) {
            // One picture fills two thirds of the width; other counts use thirds even when there
            // are two columns.
            return width * 2 / 3;
        }
        return (int) ((width - mSpacing * 2) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int n = getChildCount();
        if (n == 0) {
            // With no pictures the view takes the full width and a height of 0, or whatever the
            // spec forces.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        int cell = cellSize(width);
        // Rounds up: 5 pictures in 3 columns need 2 rows.
        int rows = (n + columns() - 1) / columns();
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Example: inner width 300 and spacing 3 give cells of (300-6)/3 = 98, and 2 rows are 2*98
        // + 3 = 199 plus padding.
        int height = (int) (rows * cell + (rows - 1) * mSpacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the cell size fixed in onMeasure, since every child was measured as an exact
            // square.
            int cell = child.getMeasuredWidth();
            // Picture 4 of five sits in column 1, row 1: left and top are padding plus 98+3 = 101.
            int left = (int) (getPaddingLeft() + (i % cols) * (cell + mSpacing));
            int top = (int) (getPaddingTop() + (i / cols) * (cell + mSpacing));
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
