// Stand-in for the leandom banner (com.leandom.banner): a row of dots, one per real page of a CycleViewPager,
// with the current page's dot highlighted.
package com.leandom.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends LinearLayout {
    private CycleViewPager pager;
    private DataSetObserver observer;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            highlight();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void bindToViewPager(CycleViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            if (pager.getRealAdapter() != null && observer != null) pager.getRealAdapter().unregisterDataSetObserver(observer);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        if (pager.getRealAdapter() != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuild();
                }
            };
            pager.getRealAdapter().registerDataSetObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int n = pager.getRealCount();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; n > 1 && i < n; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        highlight();
    }

    private void highlight() {
        int current = pager.getRealItem(pager.getCurrentItem());
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            getChildAt(i).setBackground(d);
        }
    }
}
