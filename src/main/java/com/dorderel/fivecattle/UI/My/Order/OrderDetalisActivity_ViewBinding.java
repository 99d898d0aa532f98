/*
 * Binds OrderDetalisActivity's view fields to the widgets in its layout, sends clicks on eight
 * widgets to the activity's onViewClick, and undoes all of this in unbind. The constructor looks
 * up each widget by resource id under a root view and casts it to the field's declared type. For
 * each clickable widget it keeps the raw view in a bound*View field, so its listener can be
 * removed later. Construction must come first and unbind may follow at most once; unbind nulls
 * every activity field and every stored view, then detaches each listener.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

/**
 * Implementing Unbinder lets the holder of this object release every view reference with a single
 * unbind call when the activity's views go away.
 */
public class OrderDetalisActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null here means the bindings are
   * already gone, which makes a second unbind throw.
   */
  private OrderDetalisActivity target;

  /**
   * The bound*View fields keep the exact views that got listeners. unbind uses them to detach
   * those listeners after it has nulled the activity's own fields.
   */
  private View boundTvBtnView;

  private View boundLlMqView;

  private View boundTvGoStoreView;

  private View boundIvClearView;

  private View boundTvCopyView;

  private View boundRefundTvView;

  private View boundFxView;

  private View boundImgRigView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content are found.
   * Call it only once the layout is in place, or the required lookups below throw.
   */
  public OrderDetalisActivity_ViewBinding(OrderDetalisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws if its id is missing or the view has the wrong class. The quoted
   * text names the field in that error, so a layout lacking any id fails here rather than with a
   * null later.
   */
  public OrderDetalisActivity_ViewBinding(OrderDetalisActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: it is fetched once as a plain View, cast into the activity
    // field, stored for unbind, and given its listener.
    View view;
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvBusinessTimes = Utils.findRequiredViewAsType(source, R.id.tv_business_times, "field 'tvBusinessTimes'", TextView.class);
    target.tvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverdueTime'", TextView.class);
    target.tvAccountMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_account_money2, "field 'tvAccountMoney2'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.tvNoDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_discount_price, "field 'tvNoDiscountPrice'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llOverdueTime = Utils.findRequiredViewAsType(source, R.id.ll_overdue_time, "field 'llOverdueTime'", LinearLayout.class);
    // The description names both the field and the method, so a missing tv_btn reports both uses
    // in its error.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    boundTvBtnView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs. The anonymous class
    // captures target, so the view holds the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same onViewClick with the clicked view, so the activity
        // must tell the sources apart by id.
        target.onViewClick(clickedView);
      }
    });
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvPaidType = Utils.findRequiredViewAsType(source, R.id.tv_paid_type, "field 'tvPaidType'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llListGoods = Utils.findRequiredViewAsType(source, R.id.ll_list_goods, "field 'llListGoods'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.ivQrcodePic = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_pic, "field 'ivQrcodePic'", ImageView.class);
    // Same pattern as tv_btn: one lookup supplies both the llMQ field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_view_mq, "field 'llMQ' and method 'onViewClick'");
    target.llMQ = Utils.castView(view, R.id.ll_view_mq, "field 'llMQ'", LinearLayout.class);
    boundLlMqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mTvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'mTvTableNumber'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mLlTableNumber = Utils.findRequiredViewAsType(source, R.id.ll_table_number, "field 'mLlTableNumber'", LinearLayout.class);
    target.mLlSerialNumber = Utils.findRequiredViewAsType(source, R.id.ll_serial_number, "field 'mLlSerialNumber'", LinearLayout.class);
    target.mEtTableNumber = Utils.findRequiredViewAsType(source, R.id.et_table_number, "field 'mEtTableNumber'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    target.mRlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'mRlRemarks'", RelativeLayout.class);
    target.mTvTableNumberText = Utils.findRequiredViewAsType(source, R.id.tv_table_number_text, "field 'mTvTableNumberText'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // mVLine and mVRemarks are plain View fields, so they are fetched without a cast and cannot
    // fail on type.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mVRemarks = Utils.findRequiredView(source, R.id.v_remarks, "field 'mVRemarks'");
    // TitleBar is a custom class; the cast throws if the layout element under title_bar is of
    // another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // mTvGoStore is both a field and a click source, so it gets its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_store, "field 'mTvGoStore' and method 'onViewClick'");
    target.mTvGoStore = Utils.castView(view, R.id.tv_go_store, "field 'mTvGoStore'", TextView.class);
    boundTvGoStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    // mIvClear is bound as an ImageView and also forwards clicks to onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    boundIvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // mTvCopy follows the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    boundTvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'mTvPeopleNumber'", TextView.class);
    target.mEtPeopleNumber = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'mEtPeopleNumber'", EditText.class);
    // mRefund_tv is cast to TextView and its click also goes through onViewClick.
    view = Utils.findRequiredView(source, R.id.refund_tv, "field 'mRefund_tv' and method 'onViewClick'");
    target.mRefund_tv = Utils.castView(view, R.id.refund_tv, "field 'mRefund_tv'", TextView.class);
    boundRefundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.time_difference_tv = Utils.findRequiredViewAsType(source, R.id.time_difference_tv, "field 'time_difference_tv'", TextView.class);
    target.godaddy_money_lin = Utils.findRequiredViewAsType(source, R.id.godaddy_money_lin, "field 'godaddy_money_lin'", LinearLayout.class);
    target.tv_godaddy_money = Utils.findRequiredViewAsType(source, R.id.tv_godaddy_money, "field 'tv_godaddy_money'", TextView.class);
    // fx is cast to TextView and given a listener; boundFxView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.fx, "field 'fx' and method 'onViewClick'");
    target.fx = Utils.castView(view, R.id.fx, "field 'fx'", TextView.class);
    boundFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The remaining lookups are plain fields with no listener, so unbind only has to null them.
    target.food_order_lin = Utils.findRequiredViewAsType(source, R.id.food_order_lin, "field 'food_order_lin'", LinearLayout.class);
    target.hotel_order_relyaout = Utils.findRequiredViewAsType(source, R.id.hotel_order_relyaout, "field 'hotel_order_relyaout'", RelativeLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    target.resident_tv = Utils.findRequiredViewAsType(source, R.id.resident_tv, "field 'resident_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    target.check_in_instructions_tv = Utils.findRequiredViewAsType(source, R.id.check_in_instructions_tv, "field 'check_in_instructions_tv'", TextView.class);
    target.for_invoices_tv = Utils.findRequiredViewAsType(source, R.id.for_invoices_tv, "field 'for_invoices_tv'", TextView.class);
    target.ll_yd_time = Utils.findRequiredViewAsType(source, R.id.ll_yd_time, "field 'll_yd_time'", LinearLayout.class);
    target.yy_dd_time_tv = Utils.findRequiredViewAsType(source, R.id.yy_dd_time_tv, "field 'yy_dd_time_tv'", TextView.class);
    // img_rig has no activity field; only its listener is bound, so the description mentions just
    // the method and the view lives only in boundImgRigView.
    view = Utils.findRequiredView(source, R.id.img_rig, "method 'onViewClick'");
    boundImgRigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    OrderDetalisActivity target = this.target;
    // Guards against a second unbind: after the first call target is null, and this throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that any later call, even one that overlaps this one, sees the bindings
    // as released.
    this.target = null;

    // Nulling every field drops the activity's hold on the old view tree. After this, activity
    // code that reads these fields gets null, so it must not touch them once unbound.
    target.goodsPic = null;
    target.tvGoodsName = null;
    target.tvBusinessTimes = null;
    target.tvOverdueTime = null;
    target.tvAccountMoney2 = null;
    target.tvDiscountPrice = null;
    target.tvServiceMoney = null;
    target.tvSaveMoney = null;
    target.tvNoDiscountPrice = null;
    target.tvActualMoney = null;
    target.tvStatus = null;
    target.llOverdueTime = null;
    target.tvBtn = null;
    target.tvAddTime = null;
    target.tvPaidType = null;
    target.llOrderInfo = null;
    target.llListGoods = null;
    target.tvOrderCode = null;
    target.ivQrcodePic = null;
    target.llMQ = null;
    target.tvOrderSn = null;
    target.tvPaidTime = null;
    target.mTvRemark = null;
    target.mLlRemark = null;
    target.mTvTableNumber = null;
    target.mTvSerialNumber = null;
    target.mLlTableNumber = null;
    target.mLlSerialNumber = null;
    target.mEtTableNumber = null;
    target.mEtRemarks = null;
    target.mRlRemarks = null;
    target.mTvTableNumberText = null;
    target.mTvTip = null;
    target.mVLine = null;
    target.mVRemarks = null;
    target.mTitleBar = null;
    target.mTvGoStore = null;
    target.mTvRemarks = null;
    target.mIvClear = null;
    target.mTvCopy = null;
    target.mTvPeopleNumber = null;
    target.mEtPeopleNumber = null;
    target.mRefund_tv = null;
    target.time_difference_tv = null;
    target.godaddy_money_lin = null;
    target.tv_godaddy_money = null;
    target.fx = null;
    target.food_order_lin = null;
    target.hotel_order_relyaout = null;
    target.name_tv = null;
    target.start_date_tv = null;
    target.resident_tv = null;
    target.phone_tv = null;
    target.data_tv = null;
    target.check_in_instructions_tv = null;
    target.for_invoices_tv = null;
    target.ll_yd_time = null;
    target.yy_dd_time_tv = null;

    // Removing each listener breaks the view-to-activity link held by the captured target. The
    // stored view is then nulled so this object holds no views either.
    boundTvBtnView.setOnClickListener(null);
    boundTvBtnView = null;
    boundLlMqView.setOnClickListener(null);
    boundLlMqView = null;
    boundTvGoStoreView.setOnClickListener(null);
    boundTvGoStoreView = null;
    boundIvClearView.setOnClickListener(null);
    boundIvClearView = null;
    boundTvCopyView.setOnClickListener(null);
    boundTvCopyView = null;
    boundRefundTvView.setOnClickListener(null);
    boundRefundTvView = null;
    boundFxView.setOnClickListener(null);
    boundFxView = null;
    // img_rig is cleared only here, since it was never assigned to an activity field.
    boundImgRigView.setOnClickListener(null);
    boundImgRigView = null;
  }
}
