/*
 * Connects an IntegralToBalanceActivity to its layout. The two-argument constructor looks up four
 * views by id and stores them in the activity's fields. It then gives the back, all and to-balance
 * views a debounced click listener, and each listener forwards the click to target.onClick. Those
 * three clicked views are also kept here so that unbind can detach their listeners. After unbind
 * has run once, a second call throws.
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

public class IntegralToBalanceActivity_ViewBinding implements Unbinder {
  private IntegralToBalanceActivity target;

  /**
   * Holds the iv_back view so unbind can remove the listener set on it.
   */
  private View view2131297399;

  /**
   * Holds the tv_all view so its listener can be removed in unbind.
   */
  private View view2131297885;

  /**
   * Holds the tv_to_balance view so its listener can be removed in unbind.
   */
  private View view2131297653;

  /**
   * Binds against the window's decor view, so the activity must have set its content view before
   * this runs, or the lookups fail.
   */
  public IntegralToBalanceActivity_ViewBinding(IntegralToBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralToBalanceActivity_ViewBinding(final IntegralToBalanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type; the quoted text
    // names the field in that failure.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297399 = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_balance, "method 'onClick'");
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralToBalanceActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvAmount = null;
    target.mEtAmount = null;
    target.mTvTotalAmount = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
  }
}
