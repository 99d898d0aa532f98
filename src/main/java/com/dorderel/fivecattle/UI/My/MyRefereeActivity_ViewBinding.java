/*
 * Attaches MyRefereeActivity's five view fields and its onClick handler to the layout, and
 * detaches them on unbind. The one-argument form searches the window's decor view. Each field
 * lookup throws if its id is missing or the view has a different type. iv_back, iv_about and
 * tv_community each get a debouncing listener that forwards to onClick, which tells them apart by
 * id. These three views have no field in the activity, so they are held here for unbind.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class MyRefereeActivity_ViewBinding implements Unbinder {
  private MyRefereeActivity target;

  private View ivBackView;

  private View ivAboutView;

  private View tvCommunityView;

  public MyRefereeActivity_ViewBinding(MyRefereeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRefereeActivity_ViewBinding(final MyRefereeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mIvHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'mIvHeadImage'", ZQImageViewRoundOval.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reusing the local view variable is fine because each view is saved to its own field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'onClick'");
    ivAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "method 'onClick'");
    tvCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRefereeActivity target = this.target;
    // target serves as the bound flag: the first unbind clears it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvHeadImage = null;
    target.mTvName = null;
    target.mIvType = null;
    target.mTvPhone = null;

    // Removing each listener drops its reference to the activity, and nulling the fields releases
    // the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAboutView.setOnClickListener(null);
    ivAboutView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
  }
}
