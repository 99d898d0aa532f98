/*
 * Connects a ShareActivity to its layout. It looks up five container and pager views by id and
 * stores them in the activity's fields, and it routes clicks on the save, pay, WeChat and QQ views
 * to the activity's single onViewClick handler. The constructor does all the binding. unbind
 * reverses it once, clearing the activity's fields and detaching the four listeners.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * The four click-source views are kept here, not on the activity, so unbind can detach their
   * listeners later.
   */
  private View tvSaveView;

  private View tvGoPayView;

  private View weChatView;

  private View tvQQView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // With only an activity given, the search root is its window's decor view, so every id in the
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.llNoCode = Utils.findRequiredViewAsType(source, R.id.ll_no_code, "field 'llNoCode'", LinearLayout.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    // Views bound only for a click get no activity field, and a missing id fails at bind time with
    // a message naming onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClick'");
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat, "method 'onViewClick'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_QQ, "method 'onViewClick'");
    tvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind is rejected rather than ignored, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoCode = null;
    target.llQrCode = null;
    target.viewPager = null;
    target.llPrevious = null;
    target.llNext = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    tvQQView.setOnClickListener(null);
    tvQQView = null;
  }
}
