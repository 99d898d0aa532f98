// Stand-in for android-pickers (cn.addapp.pickers): year/month/day wheels within a date range; submit reports
// the date as strings, month and day two digits.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import cn.addapp.pickers.common.ConfirmPopup;

public class DatePicker extends ConfirmPopup {
    private int startY = 2010, startM = 1, startD = 1, endY = 2030, endM = 12, endD = 31;
    private int year, month, day;
    private NumberPicker wy, wm, wd;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int y, int m, int d) {
        startY = y;
        startM = m;
        startD = d;
    }

    public void setRangeEnd(int y, int m, int d) {
        endY = y;
        endM = m;
        endD = d;
    }

    public void setSelectedItem(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static int daysIn(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static void range(NumberPicker w, int min, int max, int value) {
        w.setMinValue(0);
        w.setMaxValue(max);
        w.setMinValue(Math.min(min, max));
        w.setValue(Math.max(Math.min(min, max), Math.min(value, max)));
    }

    /** Clamps year, month and day into the range and updates the wheels. */
    private void update() {
        year = Math.max(startY, Math.min(endY, year));
        int minM = year == startY ? startM : 1, maxM = year == endY ? endM : 12;
        month = Math.max(minM, Math.min(maxM, month));
        int minD = year == startY && month == startM ? startD : 1;
        int maxD = Math.min(daysIn(year, month), year == endY && month == endM ? endD : 31);
        day = Math.max(minD, Math.min(maxD, day));
        range(wy, startY, endY, year);
        range(wm, minM, maxM, month);
        range(wd, minD, maxD, day);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout box = new LinearLayout(activity);
        wy = newWheel();
        wm = newWheel();
        wd = newWheel();
        for (NumberPicker w : new NumberPicker[]{wy, wm, wd}) {
            w.setWrapSelectorWheel(canLoop);
            box.addView(w);
        }
        update();
        wy.setOnValueChangedListener((p, o, n) -> {
            year = n;
            update();
        });
        wm.setOnValueChangedListener((p, o, n) -> {
            month = n;
            update();
        });
        wd.setOnValueChangedListener((p, o, n) -> day = n);
        return box;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year), String.format(Locale.US, "%02d", month), String.format(Locale.US, "%02d", day));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
