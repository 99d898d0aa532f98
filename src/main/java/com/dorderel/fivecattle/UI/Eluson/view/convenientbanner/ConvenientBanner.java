/*
 * Shows a list of pages in a horizontal RecyclerView that snaps to one page at a time, with
 * optional dots along the bottom. setPages supplies the holder creator and data, setPageIndicator
 * the two dot images, and startTurning posts a repeating task that moves one page forward each
 * interval. mCurrent is shared by the timer, the scroll listener and the dots: a timer tick and a
 * settled swipe both update it through setCurrent, which repaints the dots. Once turning has been
 * started, a touch stops the timer on down and restarts it with a full interval on up or cancel.
 */
package com.dorderel.fivecattle.UI.Eluson.view.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.holder.CBViewHolderCreator;
import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.holder.Holder;
import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A page banner that turns to the next page by itself every few seconds (and back to the first
 * after the last), with a row of page dots. Touching it pauses the turning.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /**
     * Interval in milliseconds between automatic page turns.
     */
    private static final long DEFAULT_TURNING_TIME = 5000;

    private RecyclerView mPager;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private LinearLayout mIndicatorLayout;
    private List<ImageView> mDots = new ArrayList<>();
    private int[] mIndicatorIds;
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private OnItemClickListener mOnItemClickListener;
    private long mTurningTime = DEFAULT_TURNING_TIME;
    /**
     * mTurning says the task is running now; mCanTurn says startTurning has been called, which is
     * what lets touches pause and resume it.
     */
    private boolean mTurning;
    private boolean mCanTurn;
    private int mCurrent;

    /**
     * Each run moves one page and reposts itself; it stops when stopTurning clears mTurning and
     * removes the pending post.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            // With zero or one page nothing moves, but the task keeps reposting.
            if (mDatas.size() > 1) {
                // Wraps around: with 3 pages, from page 2 the next is (2 + 1) % 3 = 0.
                int next = (mCurrent + 1) % mDatas.size();
                // The jump back to the first page is instant rather than animated back across all
                // pages.
                if (next == 0) mPager.scrollToPosition(0);
                else mPager.smoothScrollToPosition(next);
                // mCurrent and the dots change right away, without waiting for the scroll to
                // settle.
                setCurrent(next);
            }
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        // The snap helper makes a fling stop on exactly one page.
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.setAdapter(new PageAdapter());
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The snapped page is only known once the scroll has settled, and that is what
                // sets mCurrent after a user swipe.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View snap = mSnapHelper.findSnapView(mLayoutManager);
                if (snap != null) setCurrent(mLayoutManager.getPosition(snap));
            }
        });
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit centred at the bottom, 8 dp above the edge.
        lp.bottomMargin = dp(8);
        addView(mIndicatorLayout, lp);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        // A null list becomes empty; the banner then shows no pages and no dots.
        mDatas = datas == null ? new ArrayList<>() : datas;
        mCurrent = 0;
        mPager.getAdapter().notifyDataSetChanged();
        // A new page list always starts from its first page.
        mPager.scrollToPosition(0);
        buildIndicator();
        return this;
    }

    /**
     * Index 0 is the image for an unselected dot and index 1 for the selected one; fewer than two
     * ids means no dots.
     */
    public ConvenientBanner<T> setPageIndicator(int[] page_indicatorId) {
        mIndicatorIds = page_indicatorId;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> startTurning() {
        return startTurning(mTurningTime);
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Removing first keeps repeated calls from stacking several pending tasks.
        removeCallbacks(mTurnTask);
        mTurningTime = autoTurningTime;
        mCanTurn = true;
        mTurning = true;
        postDelayed(mTurnTask, mTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pausing on ACTION_DOWN keeps the page from moving under the finger.
        if (action == MotionEvent.ACTION_DOWN) {
            if (mCanTurn) stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resumes with a full interval, so the next turn comes one interval after the finger
            // lifts.
            if (mCanTurn) startTurning(mTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so no task runs while the banner is off screen; mTurning is left
        // as it is.
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private void setCurrent(int position) {
        mCurrent = position;
        for (int i = 0; i < mDots.size(); i++) {
            // Only reached once dots are built, which needs at least two indicator ids, so both
            // indexes exist.
            mDots.get(i).setImageResource(mIndicatorIds[i == position ? 1 : 0]);
        }
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        mDots.clear();
        // Dots are built only for two or more pages with both images given.
        if (mIndicatorIds == null || mIndicatorIds.length < 2 || mDatas.size() < 2) return;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            mIndicatorLayout.addView(dot);
            mDots.add(dot);
        }
        // Keeps the current page selected if it still exists, else selects the first.
        setCurrent(mCurrent < mDatas.size() ? mCurrent : 0);
    }

    private int dp(int value) {
        // The 0.5 rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, plus 0.5 gives 8.75,
        // cut to 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // mCreator is always set when this runs, since getItemCount reports no items until
            // setPages supplies it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            // Forces each page to fill the banner, so one page is one snap step.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mCreator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(mDatas.get(position));
            // The position is read when the click happens, so the listener gets the page's current
            // adapter position.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            // Zero until a holder creator is set, so no holder is created without one.
            return mCreator == null ? 0 : mDatas.size();
        }
    }
}
