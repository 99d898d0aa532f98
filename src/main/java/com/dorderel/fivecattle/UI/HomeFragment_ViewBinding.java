/*
 * Binds the views of the fragment's layout to its fields and routes five views' clicks to its
 * onViewClick method, as the ButterKnife library does. The constructor looks up each view by id in
 * the source view, casts it, stores it in the target fields and attaches debounced click
 * listeners. unbind undoes this by clearing those fields and listeners. Each instance can be
 * unbound once, and only after its constructor has finished.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.SodukuGridView;
import com.dorderel.fivecattle.customize.VerticalTextview;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, and unbind uses its null state to tell that bindings were
   * already cleared.
   */
  private HomeFragment target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners. Search, scan and
   * load have no matching field in the target.
   */
  private View cityClickView;
  private View weatherClickView;
  private View searchClickView;
  private View scanClickView;
  private View loadClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // If a required view is missing or of another type, the lookup raises an error whose message
    // uses the quoted description.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    // The view is found once and then used both for the field cast and for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityClickView = view;
    // The debouncing base class drops rapid repeat clicks before they reach doClick, so
    // onViewClick is not called twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", SodukuGridView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'tvVertical'", VerticalTextview.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mCyclellViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mCyclellViewPager'", CycleViewPager.class);
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpagerIndicator'", ViewPagerIndicator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewNetError = Utils.findRequiredViewAsType(source, R.id.view_net_error, "field 'viewNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_weather, "field 'tvWeather' and method 'onViewClick'");
    target.tvWeather = Utils.castView(view, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    weatherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Search, scan and load only have click handling, so they are found without a cast and are not
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClick'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
    loadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing below after the field itself is
    // set to null.
    HomeFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.tvCity = null;
    target.gridView = null;
    target.ivHead = null;
    target.tvVertical = null;
    target.recyclerView = null;
    target.mCyclellViewPager = null;
    target.viewpagerIndicator = null;
    target.scrollView = null;
    target.viewNetError = null;
    target.tvWeather = null;

    // Each listener captures the fragment, so detaching them stops the views from keeping it
    // reachable.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    weatherClickView.setOnClickListener(null);
    weatherClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    loadClickView.setOnClickListener(null);
    loadClickView = null;
  }
}
