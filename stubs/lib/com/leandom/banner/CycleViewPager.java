// Stand-in for the leandom banner (com.leandom.banner): a ViewPager that pages through its adapter's pages
// endlessly (the adapter is wrapped and its pages repeat) and can scroll on by itself every few seconds.
package com.leandom.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CycleViewPager extends ViewPager {
    private static final int LOOPS = 200;
    private static final long INTERVAL = 3000;
    private PagerAdapter realAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1) setCurrentItem(getCurrentItem() + 1, true);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
        toMiddle();
    }

    public PagerAdapter getRealAdapter() {
        return realAdapter;
    }

    public int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    public int getRealItem(int position) {
        int n = getRealCount();
        return n == 0 ? 0 : position % n;
    }

    private void toMiddle() {
        int n = getRealCount();
        if (n > 1) setCurrentItem(n * (LOOPS / 2), false);
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }

    private class Wrapper extends PagerAdapter {
        private final PagerAdapter inner;

        Wrapper(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    toMiddle();
                }
            });
        }

        @Override
        public int getCount() {
            int n = inner.getCount();
            return n <= 1 ? n : n * LOOPS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, position % inner.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int n = inner.getCount();
            inner.destroyItem(container, n == 0 ? 0 : position % n, object);
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return inner.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }
    }
}
