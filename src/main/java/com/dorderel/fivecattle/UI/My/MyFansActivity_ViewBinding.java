/*
 * Connects MyFansActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id, throws if a required view is missing or has the wrong
 * type, and routes clicks on tv_right and tv_share to onViewClick through debouncing listeners.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  private View tvRightView;

  private View tvShareView;

  public MyFansActivity_ViewBinding(MyFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tv_right is both a field and a click target; the same view is kept here so unbind can detach
    // its listener.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.memberCount = Utils.findRequiredViewAsType(source, R.id.member_count, "field 'memberCount'", TextView.class);
    target.merchantCount = Utils.findRequiredViewAsType(source, R.id.merchant_count, "field 'merchantCount'", TextView.class);
    // tv_share has no field in the activity, so this reference is the only one unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // target serves as the bound flag: the first call clears it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.memberCount = null;
    target.merchantCount = null;

    // Removing the listeners drops their references to the activity held through target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
