/*
 * A bar of three single-line text views in a FrameLayout: a back label at the start, a title in
 * the centre and an optional right label at the end, with their text read from the layout
 * attributes. Each text view sends its clicks to this view's onClick, which tells them apart by
 * reference and forwards them to the OnTitleBarListener.
 */
package com.dorderel.fivecattle.UI.Eluson.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorderel.fivecattle.R;

/**
 * 标题栏：左边返回、中间标题、右边文字。布局里用 app:title / app:leftTitle / app:rightTitle 设置文字
 * (不写 leftTitle 时显示"返回")，点击交给 OnTitleBarListener。
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = array.getString(R.styleable.TitleBar_title);
        String leftTitle = array.getString(R.styleable.TitleBar_leftTitle);
        String rightTitle = array.getString(R.styleable.TitleBar_rightTitle);
        // The attribute strings are read out before recycle, since the TypedArray may not be used
        // after it.
        array.recycle();

        // 12 dp in px, used as the padding of every text; the minimum height is four times it, 48
        // dp, e.g. 96 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);
        // A background set in the layout is kept; only a bar with none gets the default colour.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.core_title_bar_bg));
        }
        mLeftView = addText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding, 15);
        mTitleView = addText(context, Gravity.CENTER, padding, 17);
        mRightView = addText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding, 15);
        // Only a missing attribute gives the default back label; an empty string stays empty.
        mLeftView.setText(leftTitle == null ? "返回" : leftTitle);
        mTitleView.setText(title);
        mRightView.setText(rightTitle);
        // The right text takes no space unless it has text.
        mRightView.setVisibility(TextUtils.isEmpty(rightTitle) ? GONE : VISIBLE);
    }

    private TextView addText(Context context, int gravity, int padding, int sp) {
        TextView view = new TextView(context);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(ContextCompat.getColor(context, R.color.core_title_bar_text));
        view.setSingleLine();
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
