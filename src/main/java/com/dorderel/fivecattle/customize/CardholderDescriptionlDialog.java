/*
 * Dialog explaining the cardholder, built from its layout in onCreate. Its two buttons call the
 * listener's confirm or cancel method when a listener is set, and otherwise just dismiss.
 */
package com.dorderel.fivecattle.customize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.dorderel.fivecattle.R;

/**
 * Explains who the cardholder is when adding a bank card; "知道了" confirms, the close icon cancels.
 */
public class CardholderDescriptionlDialog extends Dialog {

    /**
     * When set, the listener takes over both buttons and must dismiss the dialog itself.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public CardholderDescriptionlDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cardholder_description);
        findViewById(R.id.tv_cardholder_confirm).setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.tv_cardholder_close).setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            } else {
                dismiss();
            }
        });
    }

    /**
     * Can be called before or after show, because the click lambdas read the field at click time.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
