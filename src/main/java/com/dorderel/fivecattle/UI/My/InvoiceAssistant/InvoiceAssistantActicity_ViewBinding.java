/*
 * Connects InvoiceAssistantActicity's listView and refreshLayout fields to views found under a
 * root, by default the window's decor view, and fails if either id is missing or has the wrong
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class InvoiceAssistantActicity_ViewBinding implements Unbinder {
  private InvoiceAssistantActicity target;

  /**
   * Uses the decor view as the root, so the content view must already be set, as onCreate does
   * before binding.
   */
  public InvoiceAssistantActicity_ViewBinding(InvoiceAssistantActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAssistantActicity_ViewBinding(InvoiceAssistantActicity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAssistantActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
