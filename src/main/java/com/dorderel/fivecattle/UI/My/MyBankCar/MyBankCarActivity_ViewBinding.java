/*
 * Finds MyBankCarActivity's listView and refreshLayout in the given root view and casts them to
 * their field types. unbind nulls both fields and throws if the bindings were already cleared. No
 * click listeners are attached here.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class MyBankCarActivity_ViewBinding implements Unbinder {
  private MyBankCarActivity target;

  public MyBankCarActivity_ViewBinding(MyBankCarActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCarActivity_ViewBinding(MyBankCarActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBankCarActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
