/*
 * Wires a NearbyFragment to its layout. The constructor looks up each required view by id in the
 * given root, stores it in the fragment's fields, and attaches debounced click listeners to three
 * views. All three listeners forward to the fragment's single onViewClick handler. The binding
 * keeps its own references to those three clickable views so unbind can detach their listeners
 * later. Binding runs on the UI thread once the fragment's view exists, and unbind may run only
 * once per binding.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruiwenliu.Horizontallibrary.HorizontalScrollview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.warmtel.expandtab.ExpandPopTabView;
import com.dorderel.fivecattle.R;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  /**
   * Kept so unbind can remove the click listener; the same view is also handed to the fragment as
   * tvSelectDate.
   */
  private View tvSelectDateView;

  /**
   * tv_search has no matching fragment field, so this reference is the only handle for removing
   * its listener on unbind; tvLoadView below is kept for the same reason.
   */
  private View tvSearchView;

  private View tvLoadView;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll, "field 'horizontalScroll'", HorizontalScrollview.class);
    target.expandTabView = Utils.findRequiredViewAsType(source, R.id.expandtab_view, "field 'expandTabView'", ExpandPopTabView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.viewNetError = Utils.findRequiredView(source, R.id.view_net_error, "field 'viewNetError'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Looked up once as a plain View so the same instance both fills the fragment field and
    // receives the click listener; the description string names both uses in the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    // All three listeners pass the clicked view straight through, so onViewClick has to tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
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
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // A second unbind call lands here, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.horizontalScroll = null;
    target.expandTabView = null;
    target.no_data = null;
    target.viewNetError = null;
    target.tvAddress = null;
    target.llTop = null;
    target.tvSelectDate = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment, which would
    // otherwise stay reachable from these views.
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
  }
}
