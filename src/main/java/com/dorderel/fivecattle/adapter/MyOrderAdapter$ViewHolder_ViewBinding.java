/*
 * Ties each view field of an order-row holder to the child view with the matching id in an
 * inflated row, and releases those fields again. The constructor looks up and casts all sixteen
 * views at once, so a row layout lacking any of these ids fails when binding rather than later in
 * getView. unbind may run once per binding: it drops its holder reference before nulling the
 * fields, and a second call throws.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyOrderAdapter.ViewHolder target;

  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given type; a missing or
    // wrongly typed view makes ButterKnife throw, and the quoted text names the field in that
    // message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ZQImageViewRoundOval.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.actualMoney = Utils.findRequiredViewAsType(source, R.id.actual_money, "field 'actualMoney'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.llDFK = Utils.findRequiredViewAsType(source, R.id.ll_dfk, "field 'llDFK'", LinearLayout.class);
    target.llYFK = Utils.findRequiredViewAsType(source, R.id.ll_yfk, "field 'llYFK'", LinearLayout.class);
    target.llMQ = Utils.findRequiredViewAsType(source, R.id.ll_mq, "field 'llMQ'", LinearLayout.class);
    target.llCancleTime = Utils.findRequiredViewAsType(source, R.id.ll_cancle_time, "field 'llCancleTime'", LinearLayout.class);
    target.llFbyh = Utils.findRequiredViewAsType(source, R.id.ll_fbyh, "field 'llFbyh'", LinearLayout.class);
    target.saveMoney = Utils.findRequiredViewAsType(source, R.id.save_money, "field 'saveMoney'", TextView.class);
    target.overdueTime = Utils.findRequiredViewAsType(source, R.id.overdue_time, "field 'overdueTime'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvGoEvaluationt = Utils.findRequiredViewAsType(source, R.id.tv_go_evaluation, "field 'tvGoEvaluationt'", TextView.class);
    target.tvGoShare = Utils.findRequiredViewAsType(source, R.id.tv_go_share, "field 'tvGoShare'", TextView.class);
    target.tvYFKShare = Utils.findRequiredViewAsType(source, R.id.tv_yfk_share, "field 'tvYFKShare'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder object itself is
    // still referenced.
    target.imageView = null;
    target.goodsName = null;
    target.addTime = null;
    target.actualMoney = null;
    target.orderStatus = null;
    target.llDFK = null;
    target.llYFK = null;
    target.llMQ = null;
    target.llCancleTime = null;
    target.llFbyh = null;
    target.saveMoney = null;
    target.overdueTime = null;
    target.tvCancel = null;
    target.tvGoEvaluationt = null;
    target.tvGoShare = null;
    target.tvYFKShare = null;
  }
}
