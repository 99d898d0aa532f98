/*
 * Small list helpers: a ListView height adjustment handed straight to DensityUtil, and a
 * RecyclerView decoration that gives each item equal space on every side.
 */
package com.dorderel.fivecattle.tool;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表相关的小工具。
 */
public class Tools {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        DensityUtil.setListViewHeightBasedOnChildren(listView);
    }

    /** RecyclerView 每个条目四周留出 space 像素的间距 */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Neighbouring items each add their own space, so two items sit 2 × space apart while
            // the outer edge gets space once, e.g. 8 px → 16 px between items.
            outRect.set(space, space, space, space);
        }
    }
}
