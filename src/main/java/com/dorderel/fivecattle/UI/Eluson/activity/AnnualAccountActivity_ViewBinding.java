/*
 * Connects AnnualAccountActivity's view fields to the views with matching ids and later
 * disconnects them. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor fills all three fields from the given root view. unbind() nulls those
 * fields and may succeed only once.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class AnnualAccountActivity_ViewBinding implements Unbinder {
  private AnnualAccountActivity target;

  @UiThread
  public AnnualAccountActivity_ViewBinding(AnnualAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualAccountActivity_ViewBinding(AnnualAccountActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and the error names
    // the field.
    target.mLlTourism = Utils.findRequiredViewAsType(source, R.id.ll_tourism, "field 'mLlTourism'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.web_annual = Utils.findRequiredViewAsType(source, R.id.web_annual, "field 'web_annual'", WVJBWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualAccountActivity target = this.target;
    // A second unbind() ends up here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTourism = null;
    target.title_bar = null;
    target.web_annual = null;
  }
}
