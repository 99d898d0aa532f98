/*
 * Draws a ListView whose rows carry group headers from a StickyListHeadersAdapter. setAdapter
 * wraps the adapter in WrapperAdapter. Its getView stacks each row's header above the row in a
 * vertical LinearLayout and hides that header unless the row starts a group, meaning its header id
 * differs from the row before. After the children are drawn, dispatchDraw paints the header of the
 * first visible row over the top of the list and pushes it up as the next group's header arrives.
 * Both paths decide group starts through startsGroup.
 */
package com.dorderel.fivecattle.customize.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A ListView that shows a header above the first row of each group and keeps the current
 * group's header pinned at the top while scrolling. List positions stay the adapter's positions.
 */
public class StickyListHeadersListView extends ListView {
    /**
     * The unwrapped adapter, used for header ids and header views; the ListView itself holds the
     * WrapperAdapter.
     */
    private StickyListHeadersAdapter mAdapter;
    /**
     * One header view reused across draws as convertView.
     */
    private View mStickyHeader;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        mAdapter = adapter;
        // Cleared so that a header view from the old adapter is not handed to the new one.
        mStickyHeader = null;
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    private boolean startsGroup(int position) {
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Subtracting the ListView's own header views turns the first visible list position into
        // an adapter position.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        // Nothing is pinned when there is no adapter or no children, or when a ListView header or
        // footer view is at the top.
        if (mAdapter == null || getChildCount() == 0 || first < 0 || first >= mAdapter.getCount()) {
            return;
        }
        mStickyHeader = mAdapter.getHeaderView(first, mStickyHeader, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The header is never added to the view tree, so it is measured here to the list's inner
        // width and its natural height, and laid out at the origin.
        mStickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mStickyHeader.getMeasuredHeight();
        mStickyHeader.layout(0, 0, width, height);
        int offset = 0;
        // When the second visible row starts a group, its top pushes the pinned header up: e.g.
        // height 40 and that row's top at 25 give offset -15, while a top of 60 gives min(0, 20) =
        // 0 and the header stays put.
        if (getChildCount() > 1 && first + 1 < mAdapter.getCount() && startsGroup(first + 1)) {
            offset = Math.min(0, getChildAt(1).getTop() - height);
        }
        canvas.save();
        // The padding shift lines the header up with the rows' content area.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mStickyHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * Puts each row's view in a container, under its group's header when the row starts a group.
     */
    private class WrapperAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter mInner;

        WrapperAdapter(StickyListHeadersAdapter inner) {
            mInner = inner;
            // Forwards the inner adapter's change and invalidate events so the ListView refreshes
            // when the inner data changes.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mInner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mInner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The inner view types are passed through, so ListView only recycles a container whose
            // item child was made for the same type.
            return mInner.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout container;
            View header = null, item = null;
            // A recycled container with exactly two children gives back its header and item views
            // for the inner adapter to reuse; they are removed first so they can be added again in
            // order.
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
                container = (LinearLayout) convertView;
                header = container.getChildAt(0);
                item = container.getChildAt(1);
                container.removeAllViews();
            } else {
                container = new LinearLayout(parent.getContext());
                container.setOrientation(LinearLayout.VERTICAL);
            }
            header = mInner.getHeaderView(position, header, container);
            item = mInner.getView(position, item, container);
            // Every row keeps a header view, but only the first row of a group shows it, and GONE
            // takes no space.
            header.setVisibility(startsGroup(position) ? VISIBLE : GONE);
            container.addView(header);
            container.addView(item);
            return container;
        }
    }
}
