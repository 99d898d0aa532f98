// Stand-in for expandtab (com.warmtel.expandtab): a row of tabs; a tab opens its list view in a drop-down
// window under the row, and a choice there renames the tab and closes the window.
package com.warmtel.expandtab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ExpandPopTabView extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> contents = new ArrayList<>();
    private PopupWindow popup;
    private int openIndex = -1;

    public ExpandPopTabView(Context context) {
        this(context, null);
    }

    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItemToExpandTab(String title, View content) {
        final int index = tabs.size();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextColor(0xFF333333);
        tab.setOnClickListener(v -> toggle(index));
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        contents.add(content);
    }

    public void removeAllView() {
        closePopup();
        removeAllViews();
        tabs.clear();
        contents.clear();
    }

    private void toggle(int index) {
        boolean same = index == openIndex;
        closePopup();
        if (same) return;
        View content = contents.get(index);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            openIndex = -1;
            updateTabs();
        });
        openIndex = index;
        updateTabs();
        popup.showAsDropDown(this);
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setTextColor(i == openIndex ? 0xFFF94D1E : 0xFF333333);
    }

    private void closePopup() {
        if (popup != null && popup.isShowing()) popup.dismiss();
        popup = null;
        openIndex = -1;
        updateTabs();
    }

    /** Called by a list view when a choice is made in it. */
    void onChosen(View content, String text) {
        int index = contents.indexOf(content);
        if (index >= 0 && text != null) tabs.get(index).setText(text);
        closePopup();
    }
}
