package com.dorderel.fivecattle.UI.My.Customer.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is 536870911, which fits the 30 size bits of a MeasureSpec. The top
     * two bits carry the mode.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Measure with a very large AT_MOST height so every item is laid out (full height, no own scrolling)
        int expandSpec = View.MeasureSpec.makeMeasureSpec (Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        // Only the height spec is replaced. The width spec passes through unchanged.
        super.onMeasure(widthSpec, expandSpec);

    }

}
