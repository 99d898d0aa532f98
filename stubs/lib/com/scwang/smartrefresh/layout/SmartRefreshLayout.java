// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a layout around one content view that
// calls the refresh listener on autoRefresh() or a pull down at the top, and the load-more listener when the
// content is scrolled (or pulled up) at its end; finishRefresh/finishLoadMore end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = false, manualLoadMore = false, enableAutoLoadMore = true;
    private boolean refreshing, loading, dragging, wasAtEnd;
    private float downY;
    private final int touchSlop;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    /**
     * The success flag is ignored in this stub, so success and failure end the refresh the same
     * way, unlike SmartRefreshLayout, where the header shows a success or a failure state.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    /**
     * The success flag is ignored in this stub, so success and failure end loading the same way,
     * unlike SmartRefreshLayout, where the footer shows a success or a failure state.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        post(() -> {
            if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    private boolean loadMore() {
        if (!enableLoadMore || refreshing || loading) return false;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        View root = content();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (root != null) queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        return root;
    }

    /** Loads more once each time the content is scrolled onto its end. */
    private void checkAutoLoadMore() {
        View t = scrollTarget();
        if (t == null || !t.isShown()) return;
        boolean end = !t.canScrollVertically(1);
        boolean arrived = end && !wasAtEnd && t.canScrollVertically(-1);
        wasAtEnd = end;
        if (arrived && enableAutoLoadMore && loadMoreListener != null) loadMore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    private boolean startsDrag(float dy) {
        View t = scrollTarget();
        if (t == null || refreshing || loading) return false;
        if (dy > touchSlop) return enableRefresh && !t.canScrollVertically(-1);
        return dy < -touchSlop && enableLoadMore && !t.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev.getY() - downY);
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return enableRefresh || enableLoadMore;
        }
        float dy = ev.getY() - downY;
        if (!dragging && action == MotionEvent.ACTION_MOVE) dragging = startsDrag(dy);
        if (!dragging) return true;
        int limit = getHeight() / 4, threshold = limit / 3;
        if (action == MotionEvent.ACTION_MOVE) {
            c.setTranslationY(Math.max(-limit, Math.min(limit, dy / 2)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            float off = c.getTranslationY();
            boolean up = action == MotionEvent.ACTION_UP;
            if (up && off >= threshold) {
                c.setTranslationY(threshold);
                if (!autoRefresh()) settle();
            } else if (up && off <= -threshold) {
                c.setTranslationY(-threshold);
                if (!loadMore()) settle();
            } else {
                settle();
            }
        }
        return true;
    }

    private void settle() {
        View c = content();
        if (c != null && !refreshing && !loading) c.animate().translationY(0).setDuration(200).start();
    }
}
