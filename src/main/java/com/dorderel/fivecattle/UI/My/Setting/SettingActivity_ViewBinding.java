/*
 * Connects SettingActivity to its layout. It stores four views into the activity's fields and
 * attaches debouncing click listeners that call onViewClick on five views: the cache size label,
 * the server-switch row, account security, feedback and log out. unbind clears those fields,
 * detaches every listener, and throws if called twice.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * These five fields keep the clicked views for unbind: view2131297603 holds tv_out_login,
   * view2131297440 tv_cache_size, view2131296951 ll_zhaq, view2131296850 ll_Feedback and
   * view2131296925 ll_set_url.
   */
  private View view2131297603;

  private View view2131297440;

  private View view2131296951;

  private View view2131296850;

  private View view2131296925;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tvRight and mTvHost are bound only as fields and get no listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tv_cache_size is both a field and a click target, so it is fetched as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize' and method 'onViewClick'");
    target.tvCacheSize = Utils.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The listener is attached even though SettingActivity later hides this row.
    view = Utils.findRequiredView(source, R.id.ll_set_url, "field 'mLlSetUrl' and method 'onViewClick'");
    target.mLlSetUrl = Utils.castView(view, R.id.ll_set_url, "field 'mLlSetUrl'", LinearLayout.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'mTvHost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhaq, "method 'onViewClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Feedback, "method 'onViewClick'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onViewClick'");
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvCacheSize = null;
    target.mLlSetUrl = null;
    target.mTvHost = null;

    // Detaches each of the five listeners set in the constructor and drops the held view.
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
  }
}
