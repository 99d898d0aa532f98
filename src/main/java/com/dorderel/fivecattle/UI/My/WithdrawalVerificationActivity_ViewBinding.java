/*
 * Binds WithdrawalVerificationActivity's five view fields through ButterKnife and sends debounced
 * clicks on the code button, withdraw button and back icon to the activity's onClick. getCode and
 * tv_withdraw are each looked up once and used both as fields and as click targets, and the three
 * clickable views are kept so unbind can remove their listeners. mGetCode is cast to TimeButton,
 * so the layout's getCode view must have that type.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.TimeButton;

public class WithdrawalVerificationActivity_ViewBinding implements Unbinder {
  private WithdrawalVerificationActivity target;

  private View getCodeClickView;

  private View tvWithdrawClickView;

  private View ivBackClickView;

  /**
   * The decor view holds the layout only after setContentView, which the activity calls before
   * ButterKnife.bind.
   */
  public WithdrawalVerificationActivity_ViewBinding(WithdrawalVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalVerificationActivity_ViewBinding(final WithdrawalVerificationActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'onClick'");
    // castView fails with a message naming mGetCode if the found view is not a TimeButton.
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TimeButton.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    tvWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalVerificationActivity target = this.target;
    // A binding that has been cleared once cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtCode = null;
    target.mGetCode = null;
    target.mTvMobile = null;
    target.mTvWithdraw = null;

    // Detaching listeners keeps clicks from reaching an activity whose view fields are now null.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
