/*
 * Connects AccountAndSecurityActivity to its layout: four annotated view fields are filled from
 * the source view, and five views get a debouncing click listener that forwards to onViewClick.
 * tv_phone and ll_forget_pay_password are both a field and a click target, tv_setting_login_pwd
 * and tv_wechat_type are fields only, and ll_login_password, ll_pay_password and ll_wechat are
 * click targets only. unbind reverses all of this and may run once.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
    private AccountAndSecurityActivity target;
    /**
     * Each clickable view is kept here so unbind can remove its listener; the click-only views
     * have no field on the activity to reach them through.
     */
    private View tvPhoneView;
    private View llForgetPayPasswordView;
    private View llLoginPasswordView;
    private View llPayPasswordView;
    private View llWechatView;

    public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
        // Uses the window's decor view as source, so the layout must already be set, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        this.tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvSettingLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_setting_login_pwd, "field 'tvSettingLoginPwd'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_forget_pay_password, "field 'llForgetPayPassword' and method 'onViewClick'");
        target.llForgetPayPassword = Utils.castView(view2, R.id.ll_forget_pay_password, "field 'llForgetPayPassword'", LinearLayout.class);
        this.llForgetPayPasswordView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvWechatType = Utils.findRequiredViewAsType(source, R.id.tv_wechat_type, "field 'mTvWechatType'", TextView.class);
        // Click-only views are looked up without a cast because no field receives them.
        View view3 = Utils.findRequiredView(source, R.id.ll_login_password, "method 'onViewClick'");
        this.llLoginPasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_pay_password, "method 'onViewClick'");
        this.llPayPasswordView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClick'");
        this.llWechatView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountAndSecurityActivity target = this.target;
        // A second call throws, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPhone = null;
        target.tvSettingLoginPwd = null;
        target.llForgetPayPassword = null;
        target.mTvWechatType = null;
        // Listeners are set to null so these views no longer reach the activity through them.
        this.tvPhoneView.setOnClickListener(null);
        this.tvPhoneView = null;
        this.llForgetPayPasswordView.setOnClickListener(null);
        this.llForgetPayPasswordView = null;
        this.llLoginPasswordView.setOnClickListener(null);
        this.llLoginPasswordView = null;
        this.llPayPasswordView.setOnClickListener(null);
        this.llPayPasswordView = null;
        this.llWechatView.setOnClickListener(null);
        this.llWechatView = null;
    }
}
