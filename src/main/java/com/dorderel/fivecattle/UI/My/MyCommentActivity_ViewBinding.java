/*
 * Connects a MyCommentActivity to its layout. The constructor stores the refresh layout, the list
 * view and the empty-state view in the activity's fields. unbind nulls them again and throws if
 * called a second time.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Binding against the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // no_data is stored as a plain View, so no cast is made.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.no_data = null;
  }
}
