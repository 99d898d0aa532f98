/*
 * Connects PersonalCenterActivity's annotated fields and click handler to views found under a root
 * view, and undoes this on unbind. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. It also sets click listeners on the back and question views, which
 * forward to onViewClick. unbind clears those fields and listeners.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruiwenliu.Horizontallibrary.HorizontalScrollview;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NoScrollViewPager;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Kept so unbind can remove the listener set on the R.id.iv_back2 view; view7f090559 does the
   * same for R.id.tv_question.
   */
  private View view7f0901c2;

  private View view7f090559;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tabHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.tab_horizontal_scroll, "field 'tabHorizontalScroll'", HorizontalScrollview.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClick'");
    view7f0901c2 = view;
    // DebouncingOnClickListener drops quick repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClick'");
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHorizontalScroll = null;
    target.viewPager = null;
    target.headPic = null;
    target.tvUserName = null;
    target.tvSignature = null;

    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
  }
}
