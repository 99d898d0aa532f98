/*
 * A two-choice dialog built on dialog_store_exit that sets its own message and button texts. The
 * cancel button is forwarded to doCancel and the confirm button to doConfirm. Neither button
 * dismisses the dialog itself, and with no listener set, both buttons do nothing.
 */
package com.dorderel.fivecattle.customize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorderel.fivecattle.R;

/**
 * An unpaid order: asks whether to leave the pay screen.
 */
public class UnfinishedExitDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public UnfinishedExitDialog(Context context) {
        super(context, R.style.store_dialog);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_exit);
        ((TextView) findViewById(R.id.store_dialog_message)).setText("订单尚未支付，确定要离开吗？");
        TextView cancel = findViewById(R.id.store_dialog_cancel);
        TextView confirm = findViewById(R.id.store_dialog_confirm);
        // The layout's cancel slot becomes the choice to stay and pay, and the confirm slot
        // becomes the choice to leave.
        cancel.setText("继续支付");
        confirm.setText("确定离开");
        cancel.setOnClickListener(v -> {
            // Taps are ignored while no listener is registered.
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        });
    }
}
