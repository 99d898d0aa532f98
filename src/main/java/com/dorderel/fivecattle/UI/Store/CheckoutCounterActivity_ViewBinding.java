/*
 * Fills CheckoutCounterActivity's five view fields from a root view and sends debounced clicks on
 * tv_jiesuan to onViewClick. unbind nulls those fields, removes that one listener, and throws if
 * it is called a second time.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.ToggleButton;

public class CheckoutCounterActivity_ViewBinding implements Unbinder {
  private CheckoutCounterActivity target;

  private View mTvJieSuanView;

  public CheckoutCounterActivity_ViewBinding(CheckoutCounterActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutCounterActivity_ViewBinding(final CheckoutCounterActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The cast targets the app's own customize.ToggleButton class, as imported, and not the
    // Android widget of the same name.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
    target.llFanBei = Utils.findRequiredViewAsType(source, R.id.ll_fanbei, "field 'llFanBei'", LinearLayout.class);
    target.cbXieYi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieYi'", CheckBox.class);
    // One lookup serves both the tvJieSuan field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJieSuan' and method 'onViewClick'");
    target.tvJieSuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJieSuan'", TextView.class);
    mTvJieSuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutCounterActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toggleButton = null;
    target.llFanBei = null;
    target.cbXieYi = null;
    target.tvJieSuan = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    mTvJieSuanView.setOnClickListener(null);
    mTvJieSuanView = null;
  }
}
