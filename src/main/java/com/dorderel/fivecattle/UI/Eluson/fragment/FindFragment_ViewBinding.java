/*
 * Fills FindFragment's hot-list RecyclerView and refresh-layout fields from a root view by id, and
 * nulls them on unbind. The lookups fail if a view id is missing or the view has another type.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mRvContentHot = Utils.findRequiredViewAsType(source, R.id.rv_content_hot, "field 'mRvContentHot'", RecyclerView.class);
    target.mRefreshLayoutHot = Utils.findRequiredViewAsType(source, R.id.refresh_layout_hot, "field 'mRefreshLayoutHot'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContentHot = null;
    target.mRefreshLayoutHot = null;
  }
}
