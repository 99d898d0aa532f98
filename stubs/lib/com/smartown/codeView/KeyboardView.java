// Stand-in for the smartown code view (com.smartown.codeView): a numeric keypad (1-9, 0, delete) that types
// into its CodeView; show() makes it visible.
package com.smartown.codeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KeyboardView extends LinearLayout {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private CodeView codeView;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFDDDDDD);
        int h = (int) (52 * getResources().getDisplayMetrics().density);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                final String key = KEYS[r * 3 + c];
                TextView tv = new TextView(context);
                tv.setText(key);
                tv.setTextSize(20);
                tv.setTextColor(0xFF333333);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(key.isEmpty() ? 0xFFDDDDDD : 0xFFFFFFFF);
                LayoutParams lp = new LayoutParams(0, h, 1);
                lp.setMargins(1, 1, 1, 1);
                row.addView(tv, lp);
                if (key.isEmpty()) continue;
                tv.setOnClickListener(v -> {
                    if (codeView == null) return;
                    if (key.equals("删除")) codeView.delete();
                    else codeView.input(key);
                });
            }
            addView(row);
        }
    }

    public void setCodeView(CodeView codeView) {
        this.codeView = codeView;
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
