/*
 * Connects PayActivity to its layout: each annotated field gets the view with its id, and the
 * three method rows plus the back and pay views forward clicks to PayActivity.onClick. unbind
 * undoes both, after which the object cannot be used again.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View weixinPayClick;
  private View zhifubaoPayClick;
  private View balancePayClick;
  private View ivBackClick;
  private View tvPayClick;

  /**
   * Binds against the window's decor view, so setContentView must already have run, as it does in
   * PayActivity.onCreate.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvWechatCheck = Utils.findRequiredViewAsType(source, R.id.iv_wechat_check, "field 'mIvWechatCheck'", ImageView.class);
    target.mIvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'mIvAlipayCheck'", ImageView.class);
    target.mIvBalanceCheck = Utils.findRequiredViewAsType(source, R.id.iv_balance_check, "field 'mIvBalanceCheck'", ImageView.class);
    // Rows are both fields and click sources, so the view is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.weixin_pay_relayout, "field 'weixin_pay_relayout' and method 'onClick'");
    target.weixin_pay_relayout = Utils.castView(view, R.id.weixin_pay_relayout, "field 'weixin_pay_relayout'", RelativeLayout.class);
    weixinPayClick = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_pay_relayout, "field 'zhifubao_pay_relayout' and method 'onClick'");
    target.zhifubao_pay_relayout = Utils.castView(view, R.id.zhifubao_pay_relayout, "field 'zhifubao_pay_relayout'", RelativeLayout.class);
    zhifubaoPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_pay_relayout, "field 'balance_pay_relayout' and method 'onClick'");
    target.balance_pay_relayout = Utils.castView(view, R.id.balance_pay_relayout, "field 'balance_pay_relayout'", RelativeLayout.class);
    balancePayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back and pay views have no field; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTitleBar = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mTvShopName = null;
    target.mIvWechatCheck = null;
    target.mIvAlipayCheck = null;
    target.mIvBalanceCheck = null;
    target.weixin_pay_relayout = null;
    target.zhifubao_pay_relayout = null;
    target.balance_pay_relayout = null;

    // Removing listeners breaks the views' references back to the activity through the click
    // callbacks.
    weixinPayClick.setOnClickListener(null);
    weixinPayClick = null;
    zhifubaoPayClick.setOnClickListener(null);
    zhifubaoPayClick = null;
    balancePayClick.setOnClickListener(null);
    balancePayClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
  }
}
