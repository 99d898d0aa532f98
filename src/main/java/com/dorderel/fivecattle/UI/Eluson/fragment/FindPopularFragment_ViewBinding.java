/*
 * Fills FindPopularFragment's mTabs from the root view by id, failing if the view is missing or is
 * not a QMUITabSegment. Unbind clears the field, and a second unbind throws.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;

public class FindPopularFragment_ViewBinding implements Unbinder {
  private FindPopularFragment target;

  public FindPopularFragment_ViewBinding(FindPopularFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    FindPopularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
  }
}
