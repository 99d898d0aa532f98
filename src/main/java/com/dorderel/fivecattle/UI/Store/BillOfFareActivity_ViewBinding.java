/*
 * Connects a BillOfFareActivity to its layout: the constructor looks up each required view under a
 * root view, stores it in the activity's fields, and sends clicks on seven views to the activity's
 * single obViewClick handler. Two of those clickable views (tv_go_pay and tv_xianshi) also fill
 * activity fields, and the other five are kept only in this class. The binding holds its own
 * reference to every clickable view so that unbind can detach the listeners. unbind undoes the
 * whole binding and may run only once per instance.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.linkage.LinkageRecyclerView;

public class BillOfFareActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private BillOfFareActivity target;

  /**
   * Kept only so unbind can clear the click listener, which holds a reference to the target.
   */
  private View mTvGoPayView;

  private View mTvXianshiView;

  private View mLlSelectCountView;

  private View mIvScView;

  private View mIvDeleteView;

  private View mLlTimeView;

  private View mTvLoadView;

  public BillOfFareActivity_ViewBinding(BillOfFareActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // missing id makes Utils.findRequiredView throw IllegalStateException with the description
    // string in its message.
    this(target, target.getWindow().getDecorView());
  }

  public BillOfFareActivity_ViewBinding(final BillOfFareActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the same View object lands in
    // tvGoPay and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'obViewClick'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    mTvGoPayView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap calls obViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; a view of the wrong class
    // throws IllegalStateException here rather than failing later.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llTiShi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'llTiShi'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xianshi, "field 'tvXianshi' and method 'obViewClick'");
    target.tvXianshi = Utils.castView(view, R.id.tv_xianshi, "field 'tvXianshi'", TextView.class);
    mTvXianshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvGoodPrice'", TextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.addListView = Utils.findRequiredViewAsType(source, R.id.add_listView, "field 'addListView'", ListView.class);
    target.tvDialogCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_count, "field 'tvDialogCount'", TextView.class);
    target.tvYHTag = Utils.findRequiredViewAsType(source, R.id.tv_yh_tag, "field 'tvYHTag'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    // viewNetError is declared as a plain View, so no type argument or cast is needed.
    target.viewNetError = Utils.findRequiredView(source, R.id.view_net_error, "field 'viewNetError'");
    target.mLinkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'mLinkage'", LinkageRecyclerView.class);
    target.mFlNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'mFlNoData'", FrameLayout.class);
    // Method-only binding: the activity gets no field for this view, and this class keeps the only
    // reference, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_count, "method 'obViewClick'");
    mLlSelectCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "method 'obViewClick'");
    mIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'obViewClick'");
    mIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'obViewClick'");
    mLlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'obViewClick'");
    mTvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillOfFareActivity target = this.target;
    // A second call fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views of its layout.
    target.tvGoPay = null;
    target.tvTag = null;
    target.rlPrice = null;
    target.tvCount = null;
    target.tvNumber = null;
    target.llTiShi = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvXianshi = null;
    target.tvPrice = null;
    target.tvGoodPrice = null;
    target.linear2 = null;
    target.addListView = null;
    target.tvDialogCount = null;
    target.tvYHTag = null;
    target.tvDiscountPrice = null;
    target.viewNetError = null;
    target.mLinkage = null;
    target.mFlNoData = null;

    // Each listener is removed before the reference is dropped, because every anonymous listener
    // captures target and would keep it reachable from the view.
    mTvGoPayView.setOnClickListener(null);
    mTvGoPayView = null;
    mTvXianshiView.setOnClickListener(null);
    mTvXianshiView = null;
    mLlSelectCountView.setOnClickListener(null);
    mLlSelectCountView = null;
    mIvScView.setOnClickListener(null);
    mIvScView = null;
    mIvDeleteView.setOnClickListener(null);
    mIvDeleteView = null;
    mLlTimeView.setOnClickListener(null);
    mLlTimeView = null;
    mTvLoadView.setOnClickListener(null);
    mTvLoadView = null;
  }
}
