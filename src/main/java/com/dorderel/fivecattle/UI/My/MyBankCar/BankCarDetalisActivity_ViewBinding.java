/*
 * Binds BankCarDetalisActivity's fields to its layout. iv_right is looked up, stored and given a
 * debouncing click listener that calls onViewClick, and the other seven views are each found and
 * cast to their declared type in one step. unbind nulls every bound field, removes the click
 * listener and throws if called a second time.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class BankCarDetalisActivity_ViewBinding implements Unbinder {
  private BankCarDetalisActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131296772;

  public BankCarDetalisActivity_ViewBinding(BankCarDetalisActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BankCarDetalisActivity_ViewBinding(final BankCarDetalisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain iv_right.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296772 = view;
    // The debouncing listener suppresses clicks that follow immediately after one is handled, so a
    // rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and fails if the view is missing or
    // of the wrong type.
    target.ivBanhBg = Utils.findRequiredViewAsType(source, R.id.iv_banh_bg, "field 'ivBanhBg'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvSingleLimit = Utils.findRequiredViewAsType(source, R.id.tv_single_limit, "field 'tvSingleLimit'", TextView.class);
    target.tvDailyLimit = Utils.findRequiredViewAsType(source, R.id.tv_daily_limit, "field 'tvDailyLimit'", TextView.class);
    target.rlBandInfo = Utils.findRequiredViewAsType(source, R.id.rl_band_info, "field 'rlBandInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BankCarDetalisActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivBanhBg = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNumber = null;
    target.tvSingleLimit = null;
    target.tvDailyLimit = null;
    target.rlBandInfo = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
