/*
 * Connects OrderShareActivity's annotated fields and click handler to views under a source view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as source,
 * so it must run after setContentView. A missing view fails at construction with a message naming
 * the field or method.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class OrderShareActivity_ViewBinding implements Unbinder {
    private View ivRightView;
    private OrderShareActivity target;

    public OrderShareActivity_ViewBinding(OrderShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderShareActivity_ViewBinding(OrderShareActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        // Kept only so unbind can detach the click listener.
        this.ivRightView = view;
        // Clicks go to onViewClick through ButterKnife's debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;
        target.mIvRight = null;
        target.mTvName = null;
        target.mTvAmount = null;
        target.mTvDiscount = null;
        target.mIvQrCode = null;
        this.ivRightView.setOnClickListener(null);
        this.ivRightView = null;
    }
}
