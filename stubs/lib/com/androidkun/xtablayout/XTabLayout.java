// Stand-in for XTabLayout (com.androidkun.xtablayout): a tab row on a material TabLayout, with its own Tab and
// listener types; TabItem children from XML become tabs.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Unlike the library's XTabLayout, itself a HorizontalScrollView, this one is a FrameLayout
 * wrapping a material TabLayout.
 */
public class XTabLayout extends FrameLayout {
    private final TabLayout tabs;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner TabLayout is built without the XML attributes, so the xTab styling attributes
        // the library reads have no effect here.
        tabs = new TabLayout(context);
        super.addView(tabs, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) tabs.addView(child);
        else super.addView(child, index, params);
    }

    public Tab getTabAt(int index) {
        return wrap(tabs.getTabAt(index));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabs.setupWithViewPager(viewPager);
    }

    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(wrap(tab));
            }
        });
    }

    private static Tab wrap(TabLayout.Tab tab) {
        if (tab == null) return null;
        if (!(tab.getTag() instanceof Tab)) tab.setTag(new Tab(tab));
        return (Tab) tab.getTag();
    }

    public static final class Tab {
        private final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public int getPosition() {
            return tab.getPosition();
        }

        public void select() {
            tab.select();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
