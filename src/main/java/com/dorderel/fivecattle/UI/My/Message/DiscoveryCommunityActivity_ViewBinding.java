/*
 * Binds DiscoveryCommunityActivity's list, refresh layout and no-data view from the source view,
 * which defaults to the window's decor view. unbind nulls those three fields and clears target, so
 * calling it twice throws IllegalStateException.
 */
package com.dorderel.fivecattle.UI.My.Message;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class DiscoveryCommunityActivity_ViewBinding implements Unbinder {
  private DiscoveryCommunityActivity target;

  public DiscoveryCommunityActivity_ViewBinding(DiscoveryCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoveryCommunityActivity_ViewBinding(DiscoveryCommunityActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // viewNoData is declared as a plain View, so it is stored without a type cast.
    target.viewNoData = Utils.findRequiredView(source, R.id.view_noData, "field 'viewNoData'");
  }

  @Override
  public void unbind() {
    DiscoveryCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.viewNoData = null;
  }
}
