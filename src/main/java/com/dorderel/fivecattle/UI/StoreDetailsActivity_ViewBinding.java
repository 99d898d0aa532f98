/*
 * Binds the views of StoreDetailsActivity's layout to its fields and sends clicks on six of them
 * to its onViewClick method. The constructor finds each id under the source view and casts it to
 * the field's declared type. It gives each of the six clickable views a debouncing listener that
 * forwards to target.onViewClick, and keeps those views in this class's own View fields. unbind
 * clears the target reference first, then nulls every bound field on it and removes each listener,
 * so it can run only once per binding.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StoreDetailsActivity target;

  /**
   * Each of these six View fields keeps one clickable view so unbind can remove its listener. In
   * order they hold iv_Collection, iv_right, iv_phone, store_address, tv_look_more and
   * tv_panic_buying. Three of those views have no field on the activity, so these fields are the
   * only references kept to them.
   */
  private View view7f0901b7;

  private View view7f090204;

  private View view7f0901fb;

  private View view7f09041e;

  private View view7f09051a;

  private View view7f090547;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   * The activity must already have its content view set, or the required lookups throw.
   */
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. Each lookup throws
   * IllegalStateException, naming the field or method from its description string, if the id is
   * missing under source. Lookups run in order, so a failure partway leaves the earlier fields
   * already assigned and their listeners attached.
   */
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener. findRequiredViewAsType is used for fields with no click handler.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f090204 = view;
    // All six listeners call the same onViewClick and pass the clicked view as its argument. The
    // debouncing base class suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Collection, "field 'ivCollection' and method 'onViewClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_Collection, "field 'ivCollection'", ImageView.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llFanbeiSeries = Utils.findRequiredViewAsType(source, R.id.ll_fanbei_series, "field 'llFanbeiSeries'", LinearLayout.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llFanBeiE = Utils.findRequiredViewAsType(source, R.id.ll_fanbeie, "field 'llFanBeiE'", LinearLayout.class);
    target.llXiLie = Utils.findRequiredViewAsType(source, R.id.ll_xilie, "field 'llXiLie'", LinearLayout.class);
    target.llPinJia = Utils.findRequiredViewAsType(source, R.id.ll_pinjia, "field 'llPinJia'", LinearLayout.class);
    target.llWxtx = Utils.findRequiredViewAsType(source, R.id.ll_wxtx, "field 'llWxtx'", LinearLayout.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ZQImageViewRoundOval.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeScore = Utils.findRequiredViewAsType(source, R.id.store_score, "field 'storeScore'", TextView.class);
    target.averagePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'averagePrice'", TextView.class);
    target.businessHours = Utils.findRequiredViewAsType(source, R.id.business_hours, "field 'businessHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_address, "field 'storeAddress' and method 'onViewClick'");
    target.storeAddress = Utils.castView(view, R.id.store_address, "field 'storeAddress'", TextView.class);
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.tvDistanceType = Utils.findRequiredViewAsType(source, R.id.tv_distance_type, "field 'tvDistanceType'", TextView.class);
    target.effectiveDate = Utils.findRequiredViewAsType(source, R.id.effective_date, "field 'effectiveDate'", TextView.class);
    target.tvFanbeiName = Utils.findRequiredViewAsType(source, R.id.tv_fanbei_name, "field 'tvFanbeiName'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Found only to attach a listener; the activity has no field for this view, nor for the
    // tv_look_more and iv_phone views below.
    view = Utils.findRequiredView(source, R.id.tv_panic_buying, "method 'onViewClick'");
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClick'");
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClick'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling anything, so a second
    // unbind call hits the null check and throws instead of touching the activity again.
    StoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivCollection = null;
    target.refreshLayout = null;
    target.llFanbeiSeries = null;
    target.llEvaluation = null;
    target.tagFlowLayout = null;
    target.ratingBar = null;
    target.scrollView = null;
    target.llFanBeiE = null;
    target.llXiLie = null;
    target.llPinJia = null;
    target.llWxtx = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeScore = null;
    target.averagePrice = null;
    target.businessHours = null;
    target.storeAddress = null;
    target.discountPrice = null;
    target.discount = null;
    target.tvDistanceType = null;
    target.effectiveDate = null;
    target.tvFanbeiName = null;
    target.llTips = null;
    target.tvDistance = null;

    // Each anonymous listener holds the activity, so removing the listeners, as well as dropping
    // the view references, leaves these views with no path back to it.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
