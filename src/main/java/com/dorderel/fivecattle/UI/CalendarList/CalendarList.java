/*
 * Builds its whole view in code: a header with previous and next arrows around a month title, a
 * Sunday-first weekday row, and a seven-column GridView fed by the inner DayAdapter. mMonth is the
 * shared state: changeMonth moves it and redraws, and DayAdapter maps grid positions to days of
 * it. Days are compared with mToday by monthIndex and day of month only, so time of day never
 * matters.
 */
package com.dorderel.fivecattle.UI.CalendarList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A one-month calendar for picking a single day from today on. The arrows change the month; a
 * tap on a day reports it as "yyyy-MM-dd".
 */
public class CalendarList extends LinearLayout {
    /**
     * Column headers, Sunday first, in the same order as DayAdapter.leading() counts blanks from
     * Calendar.SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Fixed when the view is built; days before it are greyed and never reported.
     */
    private final Calendar mToday = Calendar.getInstance();
    /**
     * The shown month, held on its 1st so DAY_OF_WEEK gives the weekday the month starts on.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private TextView mTvMonth;
    private TextView mTvPrevious;
    private final DayAdapter mAdapter = new DayAdapter();
    private OnDateSelected mOnDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Must run before changeMonth(0) and before the adapter is read, because leading() assumes
        // mMonth is the 1st.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mTvPrevious = cell("<", 16);
        mTvMonth = cell("", 16);
        TextView tvNext = cell(">", 16);
        header.addView(mTvPrevious, new LayoutParams(dp(48), dp(44)));
        header.addView(mTvMonth, new LayoutParams(0, dp(44), 1));
        header.addView(tvNext, new LayoutParams(dp(48), dp(44)));
        addView(header);
        mTvPrevious.setOnClickListener(v -> changeMonth(-1));
        tvNext.setOnClickListener(v -> changeMonth(1));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            week.addView(cell(w, 13), new LayoutParams(0, dp(30), 1));
        }
        addView(week);

        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Calendar day = mAdapter.getDay(position);
            // Leading blank cells give null and past days are ignored; with no listener a tap does
            // nothing.
            if (day == null || isBeforeToday(day) || mOnDateSelected == null) return;
            // Calendar.MONTH is zero-based, so 1 is added: MONTH 2 and day 7 format as "-03-07".
            mOnDateSelected.selected(String.format(Locale.CHINA, "%04d-%02d-%02d",
                    day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
        });
        // Six 44dp rows fit the largest month: a 31-day month starting on Saturday needs 6 blanks
        // plus 31 days, 37 cells, which is six rows of seven.
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44) * 6));
        // A zero step always passes the bound check, so this fills the title, arrow state and grid
        // for the first time.
        changeMonth(0);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        mOnDateSelected = onDateSelected;
    }

    private void changeMonth(int delta) {
        // Works on a clone so a refused step leaves mMonth untouched.
        Calendar target = (Calendar) mMonth.clone();
        target.add(Calendar.MONTH, delta);
        // Refuses any month before today's; moving forward has no limit.
        if (monthIndex(target) < monthIndex(mToday)) return;
        mMonth.setTimeInMillis(target.getTimeInMillis());
        mTvMonth.setText(String.format(Locale.CHINA, "%d年%d月", mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1));
        // The previous arrow is live only while the shown month is after today's month.
        mTvPrevious.setEnabled(monthIndex(mMonth) > monthIndex(mToday));
        mTvPrevious.setTextColor(mTvPrevious.isEnabled() ? 0xff333333 : 0xffcccccc);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Numbers months consecutively across years: December of year Y gives Y*12+11 and January of
     * Y+1 gives Y*12+12.
     */
    private static int monthIndex(Calendar c) {
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }

    /**
     * In another month the month index decides; within today's month the day number decides, so
     * today is not before today.
     */
    private boolean isBeforeToday(Calendar day) {
        if (monthIndex(day) != monthIndex(mToday)) return monthIndex(day) < monthIndex(mToday);
        return day.get(Calendar.DAY_OF_MONTH) < mToday.get(Calendar.DAY_OF_MONTH);
    }

    private TextView cell(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(sp);
        tv.setTextColor(0xff333333);
        tv.setText(text);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 30dp at density 2.625 is 78.75, plus 0.5 is 79.25, cast to
        // 79.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class DayAdapter extends BaseAdapter {
        /**
         * Sunday is 1 in Calendar, so a month starting on Sunday gets 0 blanks and one starting on
         * Saturday gets 6.
         */
        private int leading() {
            return mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        Calendar getDay(int position) {
            // With 3 leading blanks, positions 0 to 2 give day 0 or less and return null; position
            // 3 gives day 1.
            int day = position - leading() + 1;
            if (day < 1 || day > mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
            Calendar c = (Calendar) mMonth.clone();
            c.set(Calendar.DAY_OF_MONTH, day);
            return c;
        }

        @Override
        public int getCount() {
            return leading() + mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public Object getItem(int position) {
            return getDay(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because every cell this adapter makes comes from cell().
            TextView tv = convertView == null ? cell("", 14) : (TextView) convertView;
            tv.setMinHeight(dp(44));
            Calendar day = getDay(position);
            if (day == null) {
                // Blank cells only clear their text; a colour left from an earlier use stays but
                // shows nothing.
                tv.setText("");
                return tv;
            }
            boolean today = monthIndex(day) == monthIndex(mToday) && day.get(Calendar.DAY_OF_MONTH) == mToday.get(Calendar.DAY_OF_MONTH);
            tv.setText(today ? "今天" : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Past days take the disabled-arrow colour; today gets its own colour and label.
            tv.setTextColor(isBeforeToday(day) ? 0xffcccccc : (today ? 0xffff5a5f : 0xff333333));
            return tv;
        }
    }

    /**
     * Called only from the grid's item click, and only for days from today on.
     */
    public interface OnDateSelected {
        void selected(String date);
    }
}
