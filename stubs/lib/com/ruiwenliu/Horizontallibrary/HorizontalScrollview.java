// Stand-in for Horizontallibrary (com.ruiwenliu.Horizontallibrary): a horizontal RecyclerView of tabs; in
// adjust mode the tabs share the width equally, otherwise they keep their own width and scroll.
package com.ruiwenliu.Horizontallibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ruiwenliu.Horizontallibrary.adapter.BaseRecyclerviewAdapter;
import com.ruiwenliu.Horizontallibrary.inter.OnItemClickListener;

public class HorizontalScrollview extends RecyclerView {
    private boolean adjustMode;
    private BaseRecyclerviewAdapter adapter;
    private OnItemClickListener listener;

    public HorizontalScrollview(Context context) {
        this(context, null);
    }

    public HorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
                int count = getItemCount();
                if (adjustMode && count > 0 && getWidth() > 0) {
                    child.getLayoutParams().width = (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
                }
                super.measureChildWithMargins(child, widthUsed, heightUsed);
            }
        });
    }

    public void setCustomAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        requestLayout();
    }

    public void setCustomAdapter(BaseRecyclerviewAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnItemClickListener(listener);
        setAdapter(adapter);
    }

    public void setOnItemClickListerter(OnItemClickListener listener) {
        this.listener = listener;
        if (adapter != null) adapter.setOnItemClickListener(listener);
    }

    public void setScrollPosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
        adapter.setSelectPostion(position);
        smoothScrollToPosition(position);
    }
}
