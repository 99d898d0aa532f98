// Stand-in for Flipboard bottomsheet (com.flipboard.bottomsheet): a FrameLayout around the screen content that
// shows a sheet view at its bottom over a dim layer; a tap on the dim layer or dismissSheet() removes it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View dim, sheet;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return sheet != null;
    }

    public void showWithSheetView(View sheetView) {
        if (sheet != null) dismissSheet();
        dim = new View(getContext());
        dim.setBackgroundColor(0x80000000);
        dim.setOnClickListener(v -> dismissSheet());
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (sheetView.getParent() instanceof ViewGroup) ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        ViewGroup.LayoutParams old = sheetView.getLayoutParams();
        int height = old != null && old.height > 0 ? old.height : LayoutParams.WRAP_CONTENT;
        sheetView.setClickable(true);
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        sheet = sheetView;
    }

    public void dismissSheet() {
        if (sheet == null) return;
        removeView(sheet);
        removeView(dim);
        sheet = null;
        dim = null;
    }
}
