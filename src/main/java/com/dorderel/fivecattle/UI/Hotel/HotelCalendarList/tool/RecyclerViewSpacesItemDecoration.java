/*
 * Gives every item the same four offsets, looked up by key in the map passed in. The map is read
 * on each layout pass rather than copied, so later changes to it apply at the next pass.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Spacing round each row, given by the keys top_decoration, bottom_decoration, left_decoration
 * and right_decoration (missing keys give 0).
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";
    /**
     * May be null, in which case every offset is 0.
     */
    private final HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValueMap) {
        mSpaceValueMap = spaceValueMap;
    }

    private int get(String key) {
        // A null map, an absent key and a stored null all become 0, so unboxing never meets a
        // null.
        Integer v = mSpaceValueMap == null ? null : mSpaceValueMap.get(key);
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = get(TOP_DECORATION);
        outRect.left = get(LEFT_DECORATION);
        outRect.bottom = get(BOTTOM_DECORATION);
        outRect.right = get(RIGHT_DECORATION);
    }
}
