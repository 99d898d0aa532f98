/*
 * Shows one adapter row at a time and flips to the next on a timer. Each data change rebuilds
 * every page from the adapter, and flipping is remembered as a wish so it can resume after a
 * rebuild. Flipping starts only once there are at least two pages.
 */
package com.dorderel.fivecattle.UI.Eluson.view.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * Vertically scrolling headlines: one page per adapter row, the next page slides up every three
 * seconds while flipping.
 */
public class XMarqueeView extends ViewFlipper implements XMarqueeViewAdapter.OnDataChangedListener {
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private XMarqueeViewAdapter<?> mAdapter;
    private boolean mWantFlipping;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Distances are fractions of the view's own height: pages enter from one height below and
        // leave to one height above.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        // The old adapter is detached so its later data changes no longer rebuild this view.
        if (mAdapter != null) mAdapter.setOnDataChangedListener(null);
        mAdapter = adapter;
        if (adapter != null) adapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    public void onChanged() {
        // The super call stops the timer without clearing mWantFlipping, so flipping resumes after
        // the rebuild.
        super.stopFlipping();
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            View item = mAdapter.onCreateView(this);
            page.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mAdapter.onBindView(page, item, i);
            addView(page);
        }
        if (mWantFlipping) startFlipping();
    }

    @Override
    public void startFlipping() {
        mWantFlipping = true;
        // With zero or one page the wish is only recorded; onChanged starts flipping once more
        // rows arrive.
        if (getChildCount() > 1) super.startFlipping();
    }

    @Override
    public void stopFlipping() {
        mWantFlipping = false;
        super.stopFlipping();
    }
}
