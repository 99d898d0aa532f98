/*
 * Connects StoreActivity to its layout. The constructor looks up each required view in source,
 * casts it to the field's type and stores it on the target. Each clickable view gets a debouncing
 * listener that forwards to target.onClick, so that one method must tell the clicks apart by view
 * id. Views that carry a listener are also kept in this object's own fields, because unbind still
 * needs them after it has cleared the target's fields. unbind may run once: it drops the target,
 * nulls every bound field and removes every listener it set.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.SelectCity.MyGridView;
import com.dorderel.fivecattle.customize.RatingBar;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the views of the activity_store layout onto StoreActivity's fields and routes its click
 * list to onClick, then clears them in unbind.
 */
public class StoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private StoreActivity target;

    /**
     * References to the clickable views, held only so unbind can remove their listeners. The last
     * one is found by a raw numeric id rather than an R constant.
     */
    private View viewIvLike;
    private View viewTvAddress;
    private View viewTvSettlement;
    private View viewIvCart;
    private View viewFjNumberTv;
    private View viewIvBack;
    private View viewIvShare;
    private View viewIvCall;
    private View view2131296575;

    public StoreActivity_ViewBinding(StoreActivity target) {
        // Uses the activity's whole window as the search root, so the activity must already have
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException with the quoted description when the id is
        // not found in source, so a missing view fails here rather than later. The description
        // names both the field and the click method that need the view.
        View iv_like = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onClick'");
        // castView checks the view's class and throws with the description if it is not an
        // ImageView.
        target.mIvLike = Utils.castView(iv_like, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        viewIvLike = iv_like;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until a re-enable it posts to the main thread has run, so a fast double tap reaches
        // onClick once.
        iv_like.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", CycleViewPager.class);
        target.mViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'mViewpagerIndicator'", ViewPagerIndicator.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        // Each clickable field follows the same four steps: find, cast, keep the view for unbind,
        // set the forwarding listener.
        View tv_address = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(tv_address, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        viewTvAddress = tv_address;
        tv_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPerCapita = Utils.findRequiredViewAsType(source, R.id.tv_per_capita, "field 'mTvPerCapita'", TextView.class);
        target.mTvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'mTvMonthlySales'", TextView.class);
        target.mSlidinglayout = Utils.findRequiredViewAsType(source, R.id.slidinglayout, "field 'mSlidinglayout'", XTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", RelativeLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        View tv_settlement = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onClick'");
        target.mTvSettlement = Utils.castView(tv_settlement, R.id.tv_settlement, "field 'mTvSettlement'", QMUIRoundButton.class);
        viewTvSettlement = tv_settlement;
        tv_settlement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvResting = Utils.findRequiredViewAsType(source, R.id.tv_resting, "field 'mTvResting'", TextView.class);
        target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'mTvBusinessHours'", TextView.class);
        // MyGridView measures with an AT_MOST height spec of Integer.MAX_VALUE >> 2 rather than
        // the parent's, so it takes the full height of all its rows.
        target.fj_grid = Utils.findRequiredViewAsType(source, R.id.fj_grid, "field 'fj_grid'", MyGridView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mShopCartMain = Utils.findRequiredViewAsType(source, R.id.shopCartMain, "field 'mShopCartMain'", ConstraintLayout.class);
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mCollapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'mCollapsing'", CollapsingToolbarLayout.class);
        View iv_cart = Utils.findRequiredView(source, R.id.iv_cart, "field 'mIvCart' and method 'onClick'");
        target.mIvCart = Utils.castView(iv_cart, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
        viewIvCart = iv_cart;
        iv_cart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fj_relayout = Utils.findRequiredViewAsType(source, R.id.fj_relayout, "field 'fj_relayout'", RelativeLayout.class);
        target.rl_hotle_lin = Utils.findRequiredViewAsType(source, R.id.rl_hotle_lin, "field 'rl_hotle_lin'", RelativeLayout.class);
        View fjNumber_tv = Utils.findRequiredView(source, R.id.fjNumber_tv, "field 'fjNumber_tv' and method 'onClick'");
        target.fjNumber_tv = Utils.castView(fjNumber_tv, R.id.fjNumber_tv, "field 'fjNumber_tv'", TextView.class);
        viewFjNumberTv = fjNumber_tv;
        fjNumber_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
        target.stop_date_tv = Utils.findRequiredViewAsType(source, R.id.stop_date_tv, "field 'stop_date_tv'", TextView.class);
        target.startWeek_tv = Utils.findRequiredViewAsType(source, R.id.startWeek_tv, "field 'startWeek_tv'", TextView.class);
        target.stopWeek_tv = Utils.findRequiredViewAsType(source, R.id.stopWeek_tv, "field 'stopWeek_tv'", TextView.class);
        // The remaining clickable views have no field on StoreActivity, so one local is reused for
        // each of them.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
        viewIvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up by a raw numeric id; its description names only the onClick method.
        view = Utils.findRequiredView(source, 2131296575, "method 'onClick'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind hits the check above.
        this.target = null;

        // After this the activity no longer holds its views.
        target.mIvLike = null;
        target.mRatingBar = null;
        target.mBanner = null;
        target.mViewpagerIndicator = null;
        target.mAppbar = null;
        target.mTvName = null;
        target.mTvScore = null;
        target.mTvAddress = null;
        target.mTvPerCapita = null;
        target.mTvMonthlySales = null;
        target.mSlidinglayout = null;
        target.mVp = null;
        target.mContainerLayout = null;
        target.mTvPrice = null;
        target.mTvSettlement = null;
        target.mTvResting = null;
        target.mTvBusinessHours = null;
        target.fj_grid = null;
        target.mTitleBar = null;
        target.mTvTitle = null;
        target.mShopCartMain = null;
        target.mBottomSheetLayout = null;
        target.mTvCount = null;
        target.mCollapsing = null;
        target.mIvCart = null;
        target.fj_relayout = null;
        target.rl_hotle_lin = null;
        target.fjNumber_tv = null;
        target.start_date_tv = null;
        target.stop_date_tv = null;
        target.startWeek_tv = null;
        target.stopWeek_tv = null;

        // Removing each listener drops the anonymous class that holds target; the view field is
        // nulled right after.
        viewIvLike.setOnClickListener(null);
        viewIvLike = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvSettlement.setOnClickListener(null);
        viewTvSettlement = null;
        viewIvCart.setOnClickListener(null);
        viewIvCart = null;
        viewFjNumberTv.setOnClickListener(null);
        viewFjNumberTv = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvCall.setOnClickListener(null);
        viewIvCall = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
    }
}
