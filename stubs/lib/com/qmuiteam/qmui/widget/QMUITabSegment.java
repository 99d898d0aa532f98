// Stand-in for QMUI 1.x (com.qmuiteam.qmui): a row of text/icon tabs with a selection colour and an optional
// indicator under the selected tab; a click selects the tab, then calls the click listener.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private OnTabClickListener clickListener;
    private int mode = MODE_FIXED, itemSpace, selectedIndex = -1, normalColor = 0xFF666666, selectedColor = 0xFF000000;
    private int textSizePx;
    private boolean hasIndicator = true;
    private Drawable indicatorDrawable;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density + 0.5f);
        textSizePx = (int) (14 * getResources().getDisplayMetrics().scaledDensity + 0.5f);
        setWillNotDraw(false);
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        final int index = tabs.size() - 1;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setOnClickListener(v -> {
            selectTab(index);
            if (viewPager != null) viewPager.setCurrentItem(index);
            if (clickListener != null) clickListener.onTabClick(index);
        });
        strip.addView(view);
        applyMode();
        updateTabs();
        return this;
    }

    public void reset() {
        tabs.clear();
        strip.removeAllViews();
        selectedIndex = -1;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) return;
        int old = selectedIndex;
        selectedIndex = index;
        updateTabs();
        View v = strip.getChildAt(index);
        if (v != null && mode == MODE_SCROLLABLE) smoothScrollTo(Math.max(0, v.getLeft() - getWidth() / 3), 0);
        for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) {
            if (old == index) {
                l.onTabReselected(index);
            } else {
                if (old >= 0) l.onTabUnselected(old);
                l.onTabSelected(index);
            }
        }
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        updateTabs();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        updateTabs();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    public void setItemSpaceInScrollMode(int space) {
        itemSpace = space;
        applyMode();
    }

    public void setTabTextSize(int px) {
        textSizePx = px;
        updateTabs();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        clickListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) selectedListeners.add(listener);
    }

    /** Keeps the tabs and the pager in step; with useAdapterTitle the tabs are rebuilt from the page titles. */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            reset();
            for (int i = 0; i < adapter.getCount(); i++) addTab(new Tab(adapter.getPageTitle(i)));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void applyMode() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View v = strip.getChildAt(i);
            LinearLayout.LayoutParams lp;
            if (mode == MODE_FIXED) {
                lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                if (i > 0) lp.leftMargin = itemSpace;
            }
            v.setLayoutParams(lp);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount() && i < tabs.size(); i++) {
            TextView v = (TextView) strip.getChildAt(i);
            Tab tab = tabs.get(i);
            boolean sel = i == selectedIndex;
            v.setSelected(sel);
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            v.setTextColor(sel ? selectedColor : normalColor);
            Drawable icon = sel && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            v.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= strip.getChildCount()) return;
        View v = strip.getChildAt(selectedIndex);
        int left = strip.getLeft() + v.getLeft(), right = strip.getLeft() + v.getRight(), bottom = getHeight();
        if (indicatorDrawable != null) {
            int h = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight() : indicatorHeight;
            indicatorDrawable.setBounds(left, bottom - h, right, bottom);
            indicatorDrawable.draw(canvas);
        } else {
            indicatorPaint.setColor(selectedColor);
            canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
        }
    }

    public static class Tab {
        private final Drawable normalIcon, selectedIcon;
        private final CharSequence text;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /**
         * The dynamicChangeIconColor argument is ignored in this stub, so icons keep their own
         * colours, unlike QMUI, where it tints the icon with the tab's normal or selected colour.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
