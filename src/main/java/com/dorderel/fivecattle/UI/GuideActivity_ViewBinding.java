/*
 * Binds GuideActivity's "go" button to its mGo field and sends the button's debounced clicks to
 * the activity's no-argument onClick. unbind clears the field and the listener, and it may run
 * only once.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorderel.fivecattle.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewGo;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Views are looked up from the window's decor view, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go, "field 'mGo' and method 'onClick'");
    target.mGo = Utils.castView(view, R.id.go, "field 'mGo'", QMUIRoundButton.class);
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is nulled below, so a repeated unbind is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGo = null;

    viewGo.setOnClickListener(null);
    viewGo = null;
  }
}
