/*
 * Binds SwitchHostActivity's views in the ButterKnife style. The constructor fills mTitleBar from
 * title_bar and attaches debouncing listeners to tv_formal and tv_test. Both listeners call the
 * same onClick. The two clickable views are kept in fields so that unbind can detach their
 * listeners, and unbind also clears mTitleBar and drops the target reference.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

public class SwitchHostActivity_ViewBinding implements Unbinder {
  private SwitchHostActivity target;

  private View tvFormalView;
  private View tvTestView;

  public SwitchHostActivity_ViewBinding(SwitchHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchHostActivity_ViewBinding(final SwitchHostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if title_bar is missing or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_formal, "method 'onClick'");
    tvFormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same onClick handler as tv_formal, so the activity cannot tell the two apart except by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onClick'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchHostActivity target = this.target;
    // After the first unbind the target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Removing the listeners drops their references to the activity.
    tvFormalView.setOnClickListener(null);
    tvFormalView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
