// Stand-in for android-pickers (cn.addapp.pickers): one wheel over a list; submit reports the index and item.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.common.ConfirmPopup;
import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends ConfirmPopup {
    private final List<T> items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<>() : items;
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, items == null ? null : new ArrayList<>(Arrays.asList(items)));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout box = new LinearLayout(activity);
        wheel = newWheel();
        List<String> names = new ArrayList<>();
        for (T t : items) names.add(String.valueOf(t));
        fill(wheel, names, selectedIndex, canLoop);
        box.addView(wheel);
        return box;
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) return;
        selectedIndex = wheel.getValue();
        if (listener != null) listener.onItemPicked(selectedIndex, items.get(selectedIndex));
    }
}
