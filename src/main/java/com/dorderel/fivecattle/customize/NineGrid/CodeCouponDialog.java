/*
 * Voucher dialog that shows a given QR code bitmap in its layout and wires one close button. With
 * a listener set, closing is left to the listener's doClose; without one, the button dismisses.
 */
package com.dorderel.fivecattle.customize.NineGrid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.dorderel.fivecattle.R;

/**
 * Shows an order's voucher QR code; the close button tells the listener.
 */
public class CodeCouponDialog extends Dialog {
    /**
     * May be null; the image view then keeps what the layout gives it.
     */
    private final Bitmap mBitmap;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doClose();
    }

    public CodeCouponDialog(Context context, Bitmap bitmap) {
        super(context, R.style.store_dialog);
        mBitmap = bitmap;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_coupon);
        ImageView ivCode = findViewById(R.id.store_iv_code);
        if (mBitmap != null) {
            ivCode.setImageBitmap(mBitmap);
        }
        // The listener, when present, must dismiss the dialog itself.
        findViewById(R.id.store_dialog_cancel).setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doClose();
            } else {
                dismiss();
            }
        });
    }
}
