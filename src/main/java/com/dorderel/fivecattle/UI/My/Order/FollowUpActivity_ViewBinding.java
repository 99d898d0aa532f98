/*
 * Connects FollowUpActivity's fields and click handler to the views of its layout through
 * ButterKnife. The constructor looks up each bound id under the given root and stores it in the
 * activity's field. It also attaches debounced listeners to cancel_tv, iv_back and iv_right, all
 * of which forward to onViewClick. Those three views are kept here so unbind can detach their
 * listeners after nulling the activity's fields.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class FollowUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already released.
   */
  private FollowUpActivity target;

  private View cancelTvView;
  private View ivBackView;
  private View ivRightView;

  public FollowUpActivity_ViewBinding(FollowUpActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's view tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpActivity_ViewBinding(final FollowUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout without cancel_tv fails here.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener drops further clicks until the previous one has been handled, so a
    // quick double tap opens the confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.merchant_tv = Utils.findRequiredViewAsType(source, R.id.merchant_tv, "field 'merchant_tv'", TextView.class);
    target.kfu_tv = Utils.findRequiredViewAsType(source, R.id.kfu_tv, "field 'kfu_tv'", TextView.class);
    target.tshi_tv = Utils.findRequiredViewAsType(source, R.id.tshi_tv, "field 'tshi_tv'", TextView.class);
    target.follow_cause_tv = Utils.findRequiredViewAsType(source, R.id.follow_cause_tv, "field 'follow_cause_tv'", TextView.class);
    target.follow_money_tv = Utils.findRequiredViewAsType(source, R.id.follow_money_tv, "field 'follow_money_tv'", TextView.class);
    target.follow_time_tv = Utils.findRequiredViewAsType(source, R.id.follow_time_tv, "field 'follow_time_tv'", TextView.class);
    target.follow_payway_tv = Utils.findRequiredViewAsType(source, R.id.follow_payway_tv, "field 'follow_payway_tv'", TextView.class);
    target.pay_money_tv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'pay_money_tv'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.store_logo_img = Utils.findRequiredViewAsType(source, R.id.store_logo_img, "field 'store_logo_img'", ImageView.class);
    target.apply_time_tv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'apply_time_tv'", TextView.class);
    target.grid_pic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'grid_pic'", GridView.class);
    target.no_pic_tv = Utils.findRequiredViewAsType(source, R.id.no_pic_tv, "field 'no_pic_tv'", TextView.class);
    // iv_back and iv_right have no field; only their listener is bound, and each view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.merchant_tv = null;
    target.kfu_tv = null;
    target.tshi_tv = null;
    target.follow_cause_tv = null;
    target.follow_money_tv = null;
    target.follow_time_tv = null;
    target.follow_payway_tv = null;
    target.pay_money_tv = null;
    target.tv_goods_name = null;
    target.store_logo_img = null;
    target.apply_time_tv = null;
    target.grid_pic = null;
    target.no_pic_tv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
