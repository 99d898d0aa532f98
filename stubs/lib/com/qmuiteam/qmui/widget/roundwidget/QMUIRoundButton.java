// Stand-in for QMUI 1.x (com.qmuiteam.qmui): a button with a QMUIRoundButtonDrawable background
// (outlined in its text colour, as no styleable attributes exist here).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
        bg.setBgData(ColorStateList.valueOf(Color.TRANSPARENT));
        bg.setStroke((int) Math.max(1, getResources().getDisplayMetrics().density), getCurrentTextColor());
        setBackground(bg);
    }
}
