/*
 * Shows six months from the current one as a seven-column grid that is built once at construction.
 * buildItems flattens the months into two parallel lists: a month row holds the month's first day,
 * and a day cell holds its date or null for a leading blank. The span lookup gives a month row all
 * seven columns. A tap runs onDayClick, which updates the mStart/mEnd pair and redraws the whole
 * grid. onBindViewHolder then reads that pair to label and colour each cell.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Calendar of the coming months for picking a stay: the first tap picks the check-in day, a
 * later day picks the check-out day and reports both ("yyyy-MM-dd"). Past days can't be picked.
 */
public class CalendarList extends FrameLayout {
    /**
     * Months shown, counting the current one.
     */
    private static final int MONTHS = 6;
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_DAY = 1;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * mItems and mTypes always grow together, so the adapter can index both by the same position.
     */
    private final List<Calendar> mItems = new ArrayList<>();
    private final List<Integer> mTypes = new ArrayList<>();
    /**
     * Today with its time cleared by dayOf, so before, after and equals compare whole dates.
     */
    private final Calendar mToday;
    /**
     * mStart set with mEnd null means a check-in is waiting for its check-out; both set means a
     * complete range.
     */
    private Calendar mStart;
    private Calendar mEnd;
    private OnDateSelected mOnDateSelected;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mToday must exist before buildItems, which starts from it.
        mToday = dayOf(Calendar.getInstance());
        buildItems();
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month title takes a whole row, so the day cells below it line up under the
                // seven weekday columns.
                return mTypes.get(position) == TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        mAdapter = new DayAdapter();
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        mOnDateSelected = onDateSelected;
    }

    /**
     * Only year, month and day are copied onto a cleared Calendar, so all time fields are zero and
     * two results for the same date compare equal.
     */
    private static Calendar dayOf(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    /**
     * Each month: a title row, blanks (null) up to its first weekday, then its days.
     */
    private void buildItems() {
        Calendar month = dayOf(mToday);
        // The loop always starts on day 1, so adding a month below can never spill into the next
        // month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            mItems.add((Calendar) month.clone());
            mTypes.add(TYPE_MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A month starting on Sunday gets no
            // blanks, and one starting on Wednesday (4) gets three, so Sunday is the first column.
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                mItems.add(null);
                mTypes.add(TYPE_DAY);
            }
            // Gives 28 to 31, for example 29 for February in a leap year.
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                mItems.add(day);
                mTypes.add(TYPE_DAY);
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private void onDayClick(Calendar day) {
        // A tap starts a new check-in when nothing is picked, when a range is already complete, or
        // when the tapped day is not after check-in. Example: with check-in on the 10th, tapping
        // the 8th moves check-in to the 8th, and then tapping the 12th sets check-out and calls
        // the listener.
        if (mStart == null || mEnd != null || !day.after(mStart)) {
            mStart = day;
            mEnd = null;
        } else {
            mEnd = day;
            if (mOnDateSelected != null) {
                mOnDateSelected.selected(mFormat.format(mStart.getTime()), mFormat.format(mEnd.getTime()));
            }
        }
        // Every cell is rebound because both the old and the new range may change colour.
        mAdapter.notifyDataSetChanged();
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return mTypes.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            float d = getResources().getDisplayMetrics().density;
            tv.setGravity(Gravity.CENTER);
            // Heights are given in dp and scaled by density; at density 3 a day cell is 156 px
            // tall.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((viewType == TYPE_MONTH ? 40 : 52) * d)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_MONTH ? 15 : 13);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            Calendar day = mItems.get(position);
            // Holders are recycled, so the listener and background are reset before anything else;
            // otherwise a reused cell could keep an old colour or click target.
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.TRANSPARENT);
            if (mTypes.get(position) == TYPE_MONTH) {
                tv.setText(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月");
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                return;
            }
            // A null item is one of the blanks before a month's first day.
            if (day == null) {
                tv.setText("");
                return;
            }
            String text = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            // Past days are greyed and get no listener below, so they can't be picked.
            boolean past = day.before(mToday);
            boolean isStart = mStart != null && day.equals(mStart);
            boolean isEnd = mEnd != null && day.equals(mEnd);
            if (isStart) {
                text += "\n入住";
            } else if (isEnd) {
                text += "\n离店";
            } else if (day.equals(mToday)) {
                text = "今天";
            }
            tv.setText(text);
            if (isStart || isEnd) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(Color.parseColor("#F2493A"));
            } else if (mStart != null && mEnd != null && day.after(mStart) && day.before(mEnd)) {
                tv.setTextColor(Color.parseColor("#F2493A"));
                tv.setBackgroundColor(Color.parseColor("#FDE4E1"));
            } else {
                tv.setTextColor(Color.parseColor(past ? "#CCCCCC" : "#333333"));
            }
            if (!past) {
                // The lambda captures this cell's Calendar object, so a later rebind with
                // different data replaces it.
                tv.setOnClickListener(v -> onDayClick(day));
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
