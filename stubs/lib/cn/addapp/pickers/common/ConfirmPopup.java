// Stand-in for android-pickers (cn.addapp.pickers): a Dialog with a top bar (cancel, title, submit) over the
// wheels a subclass builds from NumberPickers; submit calls onSubmit() and closes it.
package cn.addapp.pickers.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class ConfirmPopup {
    protected final Activity activity;
    private int gravity = Gravity.BOTTOM, topHeightDp = 40, topPaddingDp = 15, itemWidth = -1;
    private int backgroundColor = 0xFFFFFFFF, topBackgroundColor = 0xFFFFFFFF, lineColor = 0xFFDDDDDD;
    private int cancelTextColor = 0xFF000000, submitTextColor = 0xFF000000;
    protected int selectedTextColor = 0xFF000000, unSelectedTextColor = 0xFF999999;
    private boolean topLineVisible = true;
    protected boolean canLoop = true;
    private CharSequence title = "";
    private Dialog dialog;

    protected ConfirmPopup(Activity activity) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setTopHeight(int dp) {
        topHeightDp = dp;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setTopPadding(int dp) {
        topPaddingDp = dp;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    /**
     * The line config is ignored in this stub, whereas android-pickers uses it to style the
     * divider lines drawn on the wheels.
     */
    public void setLineConfig(LineConfig config) {
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /** The wheels, built on each show from the current data. */
    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    protected int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The selected text color reaches the wheels only on Android 10 and later, where
        // NumberPicker.setTextColor exists, and older versions keep the platform color;
        // android-pickers draws its own wheel in the chosen colors on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) wheel.setTextColor(selectedTextColor);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : 0, ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth > 0 ? 0 : 1));
        return wheel;
    }

    /** Shows the items (at least one row) and keeps the index within them. */
    protected static void fill(NumberPicker wheel, List<String> items, int index, boolean loop) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
        wheel.setWrapSelectorWheel(loop);
    }

    public void show() {
        if (activity.isFinishing()) return;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        top.setPadding(dp(topPaddingDp), 0, dp(topPaddingDp), 0);
        TextView cancel = button("取消", cancelTextColor), submit = button("确定", submitTextColor);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeightDp)));
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(lineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(8), 0, dp(8), 0);
        return tv;
    }
}
