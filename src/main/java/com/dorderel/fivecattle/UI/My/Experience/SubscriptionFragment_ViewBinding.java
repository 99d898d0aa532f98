/*
 * Connects SubscriptionFragment's three @BindView fields to views found under the given root and
 * clears them again on unbind. The constructor fails if any id is missing or has the wrong type.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's network callbacks check so that they stop
    // updating views after onDestroy.
    target.listView = null;
    target.refreshLayout = null;
    target.no_data = null;
  }
}
