/*
 * Receives clicks from a TitleBar's left label, title and right label.
 */
package com.dorderel.fivecattle.UI.Eluson.view.titlebar;

import android.view.View;

/**
 * TitleBar 左侧、标题、右侧的点击回调。
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
