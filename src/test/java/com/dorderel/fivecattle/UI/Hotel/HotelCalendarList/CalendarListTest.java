/*
 * Drives the hotel store's date picker and exposes its helpers to the booking tests. hotelStore
 * opens store 2 as the seeded user. shownCalendar finds the CalendarList in whichever shown window
 * holds it and forces every month to lay out. tapDay walks the laid-out cells by month title and
 * day number. The test picks a stay that crosses a month end and follows the room's 预订 intent to
 * check the dates and night count it carries.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity.HotelSubnitOderActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class CalendarListTest extends AppTestBase {

    /** The lodging store's page as a store row opens it. */
    public static StoreActivity hotelStore() {
        // The app start and the login come first, so the store page loads its rooms as the seeded
        // user.
        appStarted();
        loggedInAsSeedUser();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("store_id", 2)).setup().get();
        settle();
        return store;
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, checking the
     * view itself before its children. It returns null when no descendant matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The calendar in the shown date popup, every month laid out (as when the user scrolls through it). */
    private static RecyclerView shownCalendar() {
        CalendarList calendar = null;
        // WindowManagerGlobal lists the root view of every attached window, including popups. The
        // loop keeps the last shown root that holds a CalendarList, so a later popup wins over an
        // earlier one.
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            CalendarList found = root.isShown() ? find(root, CalendarList.class) : null;
            if (found != null) calendar = found;
        }
        assertNotNull("the date popup is not shown", calendar);
        RecyclerView days = find(calendar, RecyclerView.class);
        // The exact height of 100000 pixels lets the RecyclerView bind and lay out every month at
        // once instead of only the rows that fit a screen. Without it, tapDay could not reach days
        // in later months.
        days.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 720, 100000);
        return days;
    }

    /** Taps the day cell of the date under its month's title row. */
    public static void tapDay(LocalDate date) {
        RecyclerView days = shownCalendar();
        // The title text has no zero padding, for example "Y年3月" for March of year Y, matching how
        // the month title rows are written.
        String month = date.getYear() + "年" + date.getMonthValue() + "月";
        boolean inMonth = false;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = (TextView) days.getChildAt(i);
            String text = cell.getText().toString();
            // Any cell containing 年 is a month title. Each title resets inMonth, so only the day
            // cells between the matching title and the next title are candidates.
            if (text.contains("年")) inMonth = text.equals(month);
            else if (inMonth && text.split("\n")[0].equals(String.valueOf(date.getDayOfMonth()))) {
                cell.performClick();
                settle();
                return;
            }
        }
        // Reached when no cell under the right month shows that day, for example a date outside
        // the calendar's range.
        throw new AssertionError("no cell for " + date);
    }

    /**
     * Today to tomorrow by default; a stay picked across a month end counts its nights, and a room's
     * "预订" hands the dates and nights to the order screen.
     */
    @Test
    public void stayAcrossAMonthEndCountsItsNights() {
        StoreActivity store = hotelStore();
        TextView nights = store.findViewById(R.id.fjNumber_tv);
        // With nothing picked, the stay runs from today to tomorrow, so the label reads one night.
        assertEquals("共1晚", nights.getText().toString());
        LocalDate today = LocalDate.now();
        assertEquals(String.format("%02d月%02d日", today.getMonthValue(), today.getDayOfMonth()),
                ((TextView) store.findViewById(R.id.start_date_tv)).getText().toString());

        // Check-in is the last day of next month, so three days later always falls in the month
        // after. For a 30-day month, check-in is the 30th and check-out the 3rd.
        LocalDate in = today.plusMonths(1).withDayOfMonth(today.plusMonths(1).lengthOfMonth());
        LocalDate out = in.plusDays(3);
        // Tapping the nights label opens the date popup that tapDay searches for.
        nights.performClick();
        tapDay(in);
        tapDay(out);
        assertEquals("共3晚", nights.getText().toString());
        assertEquals(String.format("%02d月%02d日", out.getMonthValue(), out.getDayOfMonth()),
                ((TextView) store.findViewById(R.id.stop_date_tv)).getText().toString());

        TextView book = viewWithText(store.getWindow().getDecorView(), "预订");
        book.performClick();
        Intent order = shadowOf(store).getNextStartedActivity();
        assertEquals(HotelSubnitOderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(in.format(DateTimeFormatter.ISO_LOCAL_DATE), order.getStringExtra("startDate"));
        assertEquals(out.format(DateTimeFormatter.ISO_LOCAL_DATE), order.getStringExtra("endDate"));
        // The night count travels as a long. It is checked both against the literal 3 and, at the
        // end, against the day difference between the two dates.
        assertEquals(3L, order.getLongExtra("timeDistance", 0));
        assertEquals("共3晚", order.getStringExtra("fjNumber"));
        assertEquals(2, order.getIntExtra("store_id", 0));
        // Any of the store's rooms may be the one booked, so only the lower bound of its id is
        // checked.
        assertTrue(order.getIntExtra("goods_id", 0) >= 201);
        assertEquals(ChronoUnit.DAYS.between(in, out), order.getLongExtra("timeDistance", 0));
    }
}
