/*
 * Connects MyOrderFragment's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id, assigns it to the fragment, and attaches click
 * listeners to tv_go_pay and tv_load that forward to onViewClick. unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View tvGoPayView;
  private View tvLoadView;

  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source layout, naming the field or
    // method in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.viewNetError = Utils.findRequiredView(source, R.id.view_net_error, "field 'viewNetError'");
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClick'");
    tvGoPayView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
    tvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // target is nulled first, so calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.viewNetError = null;

    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
  }
}
