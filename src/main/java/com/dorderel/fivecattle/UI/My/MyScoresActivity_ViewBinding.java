/*
 * Connects MyScoresActivity's annotated view fields to views found by id and clears them again on
 * unbind.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

public class MyScoresActivity_ViewBinding implements Unbinder {
  private MyScoresActivity target;

  public MyScoresActivity_ViewBinding(MyScoresActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyScoresActivity_ViewBinding(MyScoresActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvCurrentInterest = Utils.findRequiredViewAsType(source, R.id.tv_current_interest, "field 'tvCurrentInterest'", TextView.class);
    target.tvCurrentWelfare = Utils.findRequiredViewAsType(source, R.id.tv_current_welfare, "field 'tvCurrentWelfare'", TextView.class);
    target.tvCurrentConsume = Utils.findRequiredViewAsType(source, R.id.tv_current_consume, "field 'tvCurrentConsume'", TextView.class);
    target.llIntegralType1 = Utils.findRequiredViewAsType(source, R.id.ll_integral_type1, "field 'llIntegralType1'", LinearLayout.class);
    target.llIntegralType2 = Utils.findRequiredViewAsType(source, R.id.ll_integral_type2, "field 'llIntegralType2'", LinearLayout.class);
    target.llIntegralType3 = Utils.findRequiredViewAsType(source, R.id.ll_integral_type3, "field 'llIntegralType3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyScoresActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first so this object no longer references the activity, then
    // every bound field on it is set to null.
    this.target = null;

    target.mTitleBar = null;
    target.tvCurrentInterest = null;
    target.tvCurrentWelfare = null;
    target.tvCurrentConsume = null;
    target.llIntegralType1 = null;
    target.llIntegralType2 = null;
    target.llIntegralType3 = null;
  }
}
