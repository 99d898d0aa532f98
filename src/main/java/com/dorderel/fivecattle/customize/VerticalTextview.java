/*
 * A TextSwitcher that cycles through headline items: showNextText advances a wrapping index and
 * swaps in that item's content with a slide-up animation. While auto scroll is on, a main-thread
 * runnable repeats this every still time. The factory builds each single-line TextView with the
 * current style and a click handler that reports the index being shown. setTextList replaces the
 * items, resets the index and shows the first one at once. startAutoScroll and stopAutoScroll gate
 * the runnable, and detaching removes any pending posts.
 */
package com.dorderel.fivecattle.customize;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dorderel.fivecattle.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Headlines that scroll up one at a time: each stays for the still time, then the next slides in.
 */
public class VerticalTextview extends TextSwitcher {
    private float mTextSize = 12;
    private int mPadding = 5;
    private int mTextColor = 0xff666666;
    private long mStillTime = 3000;
    private long mAnimTime = 300;
    /**
     * Never null, because setTextList replaces a null list with an empty one.
     */
    private List<HomeBean.ListHeadlinesBean> mTextList = new ArrayList<>();
    /**
     * -1 means nothing has been shown yet; showNextText moves it to 0 first.
     */
    private int mCurrentId = -1;
    private boolean mScrolling;
    private OnItemClickListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Checking the flag lets a post that was already queued stop quietly after
            // stopAutoScroll.
            if (!mScrolling) return;
            showNextText();
            // Re-posting gives one item per still time, and the slide animation runs within that
            // time.
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory to create its child views, so the style and click
        // handling set here apply to each of them.
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            t.setMaxLines(1);
            t.setEllipsize(android.text.TextUtils.TruncateAt.END);
            styleText(t);
            t.setOnClickListener(v -> {
                // The bounds check ignores taps made before anything is shown or after the list
                // has shrunk.
                if (mListener != null && mCurrentId >= 0 && mCurrentId < mTextList.size()) {
                    mListener.onItemClick(mCurrentId);
                }
            });
            return t;
        });
        setAnimTime(mAnimTime);
    }

    private void styleText(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    /** Text size in sp, padding in px and colour of the headline text. */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // Re-styles the existing children as well, since the factory applies style only when it
        // creates a view.
        for (int i = 0; i < getChildCount(); i++) {
            styleText((TextView) getChildAt(i));
        }
    }

    public void setAnimTime(long animDuration) {
        mAnimTime = animDuration;
        // The incoming text starts one own-height below and slides up into place, while the
        // outgoing text slides up by its own height, so headlines appear to scroll upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        // Takes effect at the next repost or startAutoScroll; a delay that is already queued keeps
        // its old value.
        mStillTime = time;
    }

    /** Replaces the headlines; the head image beside them shows only while there are some. */
    public void setTextList(List<HomeBean.ListHeadlinesBean> titles, ZQImageViewRoundOval headView) {
        mTextList = titles == null ? new ArrayList<>() : titles;
        // Reset so that the first showNextText lands on index 0.
        mCurrentId = -1;
        if (headView != null) headView.setVisibility(mTextList.isEmpty() ? View.GONE : View.VISIBLE);
        if (mTextList.isEmpty()) {
            // setCurrentText changes the text without animating.
            setCurrentText("");
        } else {
            showNextText();
        }
    }

    private void showNextText() {
        if (mTextList.isEmpty()) return;
        // Wraps around: with 3 items the order is 0, 1, 2, 0, and so on.
        mCurrentId = (mCurrentId + 1) % mTextList.size();
        String content = mTextList.get(mCurrentId).getContent();
        setText(content == null ? "" : content);
    }

    public void startAutoScroll() {
        mScrolling = true;
        mHandler.removeCallbacks(mScrollTask);
        // The first switch comes one still time after starting, since the current headline is
        // already on screen.
        mHandler.postDelayed(mScrollTask, mStillTime);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // mScrolling stays set here, but the pending post is gone, so scrolling does not resume
        // after reattaching until startAutoScroll is called again.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
