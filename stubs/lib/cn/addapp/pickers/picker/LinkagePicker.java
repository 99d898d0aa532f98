// Stand-in for android-pickers (cn.addapp.pickers): two or three linked wheels fed by a DataProvider; moving a
// wheel refills the wheels after it and reports the move; submit reports the chosen items.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.common.ConfirmPopup;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.listeners.OnMoreWheelListener;

public class LinkagePicker extends ConfirmPopup {
    private final DataProvider provider;
    private String firstLabel = "", secondLabel = "";
    private int first, second, third;
    private List<String> firstData, secondData, thirdData;
    private NumberPicker w1, w2, w3;
    private OnMoreWheelListener wheelListener;
    private OnMoreItemPickListener<String> pickListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnMoreWheelListener(OnMoreWheelListener listener) {
        wheelListener = listener;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        pickListener = listener;
    }

    private static String at(List<String> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_VERTICAL);
        firstData = provider.provideFirstData();
        first = Math.max(0, Math.min(first, firstData == null ? 0 : firstData.size() - 1));
        w1 = newWheel();
        w2 = newWheel();
        fill(w1, firstData, first, canLoop);
        box.addView(w1);
        addLabel(box, firstLabel);
        box.addView(w2);
        addLabel(box, secondLabel);
        if (!provider.isOnlyTwo()) {
            w3 = newWheel();
            box.addView(w3);
        } else {
            w3 = null;
        }
        refillSecond(false);
        w1.setOnValueChangedListener((p, o, n) -> {
            first = n;
            second = 0;
            third = 0;
            if (wheelListener != null) wheelListener.onFirstWheeled(n, at(firstData, n));
            refillSecond(true);
        });
        w2.setOnValueChangedListener((p, o, n) -> {
            second = n;
            third = 0;
            if (wheelListener != null) wheelListener.onSecondWheeled(n, at(secondData, n));
            refillThird();
        });
        if (w3 != null) w3.setOnValueChangedListener((p, o, n) -> {
            third = n;
            if (wheelListener != null) wheelListener.onThirdWheeled(n, at(thirdData, n));
        });
        return box;
    }

    private void addLabel(LinearLayout box, String label) {
        if (TextUtils.isEmpty(label)) return;
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setTextColor(selectedTextColor);
        box.addView(tv);
    }

    private void refillSecond(boolean reset) {
        secondData = provider.provideSecondData(first);
        if (reset || secondData == null || second >= secondData.size()) second = 0;
        fill(w2, secondData, second, canLoop);
        refillThird();
    }

    private void refillThird() {
        if (w3 == null) return;
        thirdData = provider.provideThirdData(first, second);
        if (thirdData == null || third >= thirdData.size()) third = 0;
        fill(w3, thirdData, third, canLoop);
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) {
            pickListener.onItemPicked(at(firstData, first), at(secondData, second), w3 == null ? null : at(thirdData, third));
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }
}
