/*
 * Connects FindSearchActivity's annotated fields to views in its layout and routes clicks on the
 * cancel text and the trash icon to onViewClick. The one-argument constructor looks the views up
 * from the activity's decor view. unbind releases the fields and listeners and may be called only
 * once.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  private View ivEmptyView;
  private View tvCancelView;

  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so changes to
   * these layout ids fail at bind time rather than later.
   */
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tfPopularSearches = Utils.findRequiredViewAsType(source, R.id.tf_popular_searches, "field 'tfPopularSearches'", TagFlowLayout.class);
    target.tfRecentSearch = Utils.findRequiredViewAsType(source, R.id.tf_recent_search, "field 'tfRecentSearch'", TagFlowLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty' and method 'onViewClick'");
    target.ivEmpty = Utils.castView(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    ivEmptyView = view;
    // Debounced wrapper: repeated clicks arriving in quick succession are dropped, so the confirm
    // dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llHoldEarch = Utils.findRequiredViewAsType(source, R.id.ll_hold_earch, "field 'llHoldEarch'", LinearLayout.class);
    // tv_cancel has no field. Only its view is kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfPopularSearches = null;
    target.tfRecentSearch = null;
    target.edtSearch = null;
    target.ivEmpty = null;
    target.llHoldEarch = null;

    // Listeners are removed so the views no longer hold the anonymous click handlers that capture
    // the activity.
    ivEmptyView.setOnClickListener(null);
    ivEmptyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
