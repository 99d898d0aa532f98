/*
 * Connects GoodsSearchResultActivity's list, refresh layout and empty placeholder to views in its
 * layout, looking them up from the decor view when given only the activity. unbind clears the
 * three fields and throws if called a second time.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class GoodsSearchResultActivity_ViewBinding implements Unbinder {
  private GoodsSearchResultActivity target;

  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // no_data is bound as a plain View, so any view type may carry this id. A missing id still
    // throws at bind time.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  public void unbind() {
    GoodsSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.no_data = null;
  }
}
