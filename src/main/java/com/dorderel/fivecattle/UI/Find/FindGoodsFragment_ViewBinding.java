/*
 * Binds the views of FindGoodsFragment: the constructor looks up four views by id into the
 * fragment's fields and routes tv_load clicks to onViewClick through a debouncing listener. unbind
 * clears them all and may be called only once.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  private FindGoodsFragment target;

  /**
   * Kept so unbind can remove the click listener from the retry view.
   */
  private View tvLoadView;

  @UiThread
  public FindGoodsFragment_ViewBinding(final FindGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the type differs; the quoted text
    // names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.viewNetError = Utils.findRequiredView(source, R.id.view_net_error, "field 'viewNetError'");
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
    tvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.no_data = null;
    target.viewNetError = null;

    // Dropping the listener releases the listener's hold on the fragment.
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
  }
}
