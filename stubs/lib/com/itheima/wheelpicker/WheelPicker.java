// Stand-in for WheelPicker (com.itheima.wheelpicker): a wheel over a data list on a NumberPicker; reports the
// item the wheel stops on.
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A NumberPicker, unlike the library's custom-drawn wheel View.
 */
public class WheelPicker extends NumberPicker {
    private List data = new ArrayList();
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        // Reports every step the wheel passes, whereas the library reports only the item where it
        // stops.
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < data.size()) listener.onItemSelected(this, data.get(newVal), newVal);
        });
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        String[] values = new String[Math.max(1, this.data.size())];
        values[0] = "";
        for (int i = 0; i < this.data.size(); i++) values[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
