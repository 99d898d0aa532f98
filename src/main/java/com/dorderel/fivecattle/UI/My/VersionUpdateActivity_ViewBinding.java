/*
 * Connects a VersionUpdateActivity to its layout through ButterKnife. The constructor assigns the
 * version TextView to the activity and sends debounced clicks on the ll_version row to
 * onViewClick. unbind later clears the field, detaches that listener and drops the stored row
 * reference.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  private View llVersionClickView;

  /**
   * Looks up views under the window's decor view, so the activity must already have set its
   * content view, or the required lookups fail.
   */
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClick'");
    llVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdateActivity target = this.target;
    // The target is nulled before anything else, so a second unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    llVersionClickView.setOnClickListener(null);
    llVersionClickView = null;
  }
}
