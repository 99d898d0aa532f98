/*
 * Wires MyFragment's layout to the fragment. The constructor finds each view by id in the source
 * view and stores eight of them in the fragment's fields. It sends the clicks of eighteen views to
 * the single target.onClick, which receives the tapped view to tell them apart. unbind undoes all
 * of this and may run only once. Afterwards the fragment holds no view references, and the views
 * hold no listeners that reach the fragment.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are gone, and a second unbind throws.
   */
  private MyFragment target;

  /**
   * Each clicked view is kept so unbind can strip its listener, including the fourteen views that
   * have no field on the fragment.
   */
  private View tvHelpAndCustomerServiceView;

  private View tvShareView;

  private View tvEvaluationView;

  private View tvFavoritesView;

  private View ivSettingView;

  private View tvAboutView;

  private View vUserInfoView;

  private View ivMessageView;

  private View tvJoinAgentView;

  private View tvFansView;

  private View tvWalletView;

  private View tvFootprintView;

  private View tvCommunityView;

  private View tvIntegralView;

  private View tvInvoiceAssistantView;

  private View tvMemberCentreView;

  private View tvMerchantsSettledView;

  private View tvOrderView;

  /**
   * Every lookup below is required, so a layout lacking any of these ids makes the constructor
   * throw with the quoted description naming the field or method.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // These four views only get fields and take no clicks.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'mTvRedDot'", TextView.class);
    // A view that is both a field and a click target is found once, cast to TextView for the
    // field, then given the listener; castView throws if the view is of another class.
    view = Utils.findRequiredView(source, R.id.tv_favorites, "field 'mTvFavorites' and method 'onClick'");
    target.mTvFavorites = Utils.castView(view, R.id.tv_favorites, "field 'mTvFavorites'", TextView.class);
    tvFavoritesView = view;
    // The debouncing listener drops a further click that lands before the main thread has run the
    // re-enable step posted by the previous one. That flag is shared by all such listeners.
    // Otherwise it forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footprint, "field 'mTvFootprint' and method 'onClick'");
    target.mTvFootprint = Utils.castView(view, R.id.tv_footprint, "field 'mTvFootprint'", TextView.class);
    tvFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'mTvEvaluation' and method 'onClick'");
    target.mTvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'mTvCommunity' and method 'onClick'");
    target.mTvCommunity = Utils.castView(view, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    tvCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views have only a click handler and no field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_help_and_customer_service, "method 'onClick'");
    tvHelpAndCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The user info area is routed to the same onClick as the icons and rows.
    view = Utils.findRequiredView(source, R.id.v_user_info, "method 'onClick'");
    vUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_agent, "method 'onClick'");
    tvJoinAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onClick'");
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClick'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onClick'");
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_assistant, "method 'onClick'");
    tvInvoiceAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_centre, "method 'onClick'");
    tvMemberCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchants_settled, "method 'onClick'");
    tvMerchantsSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor; after it returns, the fragment's bound fields read null rather than
   * a stale view.
   */
  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared through it after this.target is
    // nulled.
    MyFragment target = this.target;
    // The first call leaves this.target null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields the constructor set are nulled.
    target.mTvMobile = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRedDot = null;
    target.mTvFavorites = null;
    target.mTvFootprint = null;
    target.mTvEvaluation = null;
    target.mTvCommunity = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable; the saved reference is then dropped too.
    tvHelpAndCustomerServiceView.setOnClickListener(null);
    tvHelpAndCustomerServiceView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    tvFavoritesView.setOnClickListener(null);
    tvFavoritesView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    vUserInfoView.setOnClickListener(null);
    vUserInfoView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvJoinAgentView.setOnClickListener(null);
    tvJoinAgentView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvFootprintView.setOnClickListener(null);
    tvFootprintView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvInvoiceAssistantView.setOnClickListener(null);
    tvInvoiceAssistantView = null;
    tvMemberCentreView.setOnClickListener(null);
    tvMemberCentreView = null;
    tvMerchantsSettledView.setOnClickListener(null);
    tvMerchantsSettledView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
