// Stand-in for promptlibrary (me.leefeng.promptlibrary): loading/error/success prompts on a real Dialog and an alert sheet on AlertDialog.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {
    private static final long TIP_MILLIS = 2000;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private Dialog dialog;
    private ProgressBar progress;
    private TextView text;
    private AlertDialog sheet;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String msg) {
        show(msg, true, false);
    }

    /**
     * Shows the text alone here, without the error icon the library draws.
     */
    public void showError(String msg) {
        show(msg, false, true);
    }

    private void show(String msg, boolean loading, boolean autoClose) {
        if (activity.isFinishing()) return;
        handler.removeCallbacks(autoDismiss);
        if (dialog == null) {
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(0xCC000000);
            progress = new ProgressBar(activity);
            text = new TextView(activity);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            box.addView(progress);
            box.addView(text);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(msg);
        text.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.setCancelable(!loading);
        if (!dialog.isShowing()) dialog.show();
        if (autoClose) handler.postDelayed(autoDismiss, TIP_MILLIS);
    }

    /** The first button is the cancel button, the others are the sheet's items. */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        if (activity.isFinishing() || buttons == null || buttons.length == 0) return;
        final PromptButton cancel = buttons[0];
        final PromptButton[] items = new PromptButton[buttons.length - 1];
        System.arraycopy(buttons, 1, items, 0, items.length);
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) labels[i] = items[i].getText();
        // Built as a plain AlertDialog list with the cancel button as its negative button, not the
        // library's own sheet view.
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setCancelable(cancelable)
                .setItems(labels, (d, which) -> click(items[which]))
                .setNegativeButton(cancel.getText(), (d, which) -> click(cancel));
        if (title != null && !title.isEmpty()) b.setTitle(title);
        if (sheet != null && sheet.isShowing()) sheet.dismiss();
        sheet = b.create();
        sheet.setCanceledOnTouchOutside(cancelable);
        sheet.show();
    }

    private void click(PromptButton button) {
        if (sheet != null) sheet.dismiss();
        if (button.getListener() != null) button.getListener().onClick(button);
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (sheet != null && sheet.isShowing()) sheet.dismiss();
    }
}
