/*
 * Connects MyScoresDetailActivity's annotated view fields to views found by id and routes clicks
 * on the back, conversion and rules views to the activity's onClick. The three clickable views are
 * kept in their own fields so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.R;

public class MyScoresDetailActivity_ViewBinding implements Unbinder {
  private MyScoresDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners; none of these is a field on the activity.
   */
  private View tvConversionView;
  private View ivBackView;
  private View tvIntegralRulesView;

  public MyScoresDetailActivity_ViewBinding(MyScoresDetailActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyScoresDetailActivity_ViewBinding(MyScoresDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'mTvUsed'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    View view;
    // tv_conversion is both a bound field and a click target, so it is found untyped first, then
    // cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_conversion, "field 'tvConversion' and method 'onClick'");
    target.tvConversion = Utils.castView(view, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    tvConversionView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and rules views are only wired for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rules, "method 'onClick'");
    tvIntegralRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyScoresDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvIntegral = null;
    target.mTvTotal = null;
    target.mTvUsed = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTvNoData = null;
    target.tvConversion = null;

    // Removing the listeners ends the link from these views back to the activity through the
    // anonymous listeners that call target.onClick.
    tvConversionView.setOnClickListener(null);
    tvConversionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIntegralRulesView.setOnClickListener(null);
    tvIntegralRulesView = null;
  }
}
