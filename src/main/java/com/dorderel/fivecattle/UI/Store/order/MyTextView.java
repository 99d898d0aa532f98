/*
 * A text view that always reports itself as focused, whatever its real focus state.
 */
package com.dorderel.fivecattle.UI.Store.order;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Returning true unconditionally makes focus-dependent TextView behaviour, such as marquee
        // scrolling, run even when another view holds focus.
        return true;
    }
}
