/*
 * Counts down 60 seconds from onClick, storing the end as a time on the elapsed-realtime clock. A
 * main-thread runnable re-renders the remaining seconds once a second and keeps the button
 * disabled meanwhile. At zero it restores the text, re-enables the button and calls TimeOver.
 * onDestroy saves the end time in a static map keyed by the context's class name and stops
 * ticking; a later onCreate in a context of the same class resumes the countdown if that time is
 * still ahead.
 */
package com.dorderel.fivecattle.customize;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dorderel.fivecattle.myInterface.TimeButtonInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取验证码按钮：onClick() 开始 60 秒倒计时，期间不可点；结束后恢复并回调 TimeOver()。
 * 页面关闭时 onDestroy() 按页面记下结束时间，重新打开同一页面时 onCreate() 接着倒计时。
 */
public class TimeButton extends AppCompatButton {

    private static final long LENGTH = 60 * 1000;
    private static final String TEXT_BEFORE = "获取验证码";
    private static final String TEXT_AFTER = "秒后重新获取";
    /**
     * Static, so entries outlive the views; there is one entry per context class name.
     */
    private static final Map<String, Long> sEndTimes = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long endTime;
    private TimeButtonInterface listener;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText(TEXT_BEFORE);
        }
    }

    public void setTimeButtonListenner(TimeButtonInterface listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle bundle) {
        // remove consumes the saved entry, so a countdown resumes at most once from it.
        Long end = sEndTimes.remove(getContext().getClass().getName());
        if (end != null && end > SystemClock.elapsedRealtime()) {
            start(end);
        }
    }

    public void onClick() {
        start(SystemClock.elapsedRealtime() + LENGTH);
    }

    public void onDestroy() {
        // When no countdown is running this stores 0, which onCreate ignores because 0 is never in
        // the future.
        sEndTimes.put(getContext().getClass().getName(), endTime);
        endTime = 0;
        handler.removeCallbacks(tick);
    }

    private void start(long end) {
        endTime = end;
        // Drops any pending tick, so restarting never leaves two tick chains running.
        handler.removeCallbacks(tick);
        tick();
    }

    private void tick() {
        // Rounds up to whole seconds: 59,001 ms left shows 60, 1 ms left shows 1, and 0 or less
        // ends the countdown.
        long left = (endTime - SystemClock.elapsedRealtime() + 999) / 1000;
        if (left > 0) {
            setEnabled(false);
            setText(left + TEXT_AFTER);
            // Re-posting itself each second keeps the loop going until the remaining time reaches
            // 0 or onDestroy removes the callback.
            handler.postDelayed(tick, 1000);
        } else {
            endTime = 0;
            setText(TEXT_BEFORE);
            setEnabled(true);
            if (listener != null) {
                listener.TimeOver();
            }
        }
    }
}
