/*
 * Connects VerificationCodeActivity's annotated fields to views found under a given root. The
 * constructor looks up each id and assigns the view, failing with an error if a view is missing or
 * of the wrong type. It also wires the reload button to onViewClick. unbind reverses this by
 * nulling every field and detaching the listener, and it may run only once.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null after that marks the bindings as cleared.
     */
    private VerificationCodeActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewTvLoad;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // Activity form: it searches the whole window decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error.
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.ivQrcodePic = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_pic, "field 'ivQrcodePic'", ImageView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // llNetError is typed as a plain View, so no class check is made.
        target.llNetError = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError'");
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
        viewTvLoad = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
        // handing the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderCode = null;
        target.tvMobile = null;
        target.ivQrcodePic = null;
        target.tvOrderSn = null;
        target.tvOrderStatus = null;
        target.linear = null;
        target.tvAddTime = null;
        target.scrollView = null;
        target.llNetError = null;
        target.mTvStoreName = null;

        // Detaching the listener drops its reference to target, so the button no longer keeps the
        // activity reachable.
        viewTvLoad.setOnClickListener(null);
        viewTvLoad = null;
    }
}
