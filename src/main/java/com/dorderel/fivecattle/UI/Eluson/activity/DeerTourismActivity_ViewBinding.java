/*
 * Binds DeerTourismActivity's title bar and tourism container fields to views looked up by id, and
 * sets those fields back to null on unbind.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

public class DeerTourismActivity_ViewBinding implements Unbinder {
  private DeerTourismActivity target;

  public DeerTourismActivity_ViewBinding(DeerTourismActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeerTourismActivity_ViewBinding(DeerTourismActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name goes into
    // the error message when it does not.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlTourism = Utils.findRequiredViewAsType(source, R.id.ll_tourism, "field 'mLlTourism'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeerTourismActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlTourism = null;
  }
}
