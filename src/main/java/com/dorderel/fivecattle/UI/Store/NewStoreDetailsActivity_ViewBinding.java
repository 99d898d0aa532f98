/*
 * Wires NewStoreDetailsActivity to its layout. It looks up each required view under a root view,
 * stores it in a field of the activity, and sends clicks from thirteen views to the activity's
 * single onClick(View). The binding keeps the activity and a reference to every view that got a
 * listener, so unbind() can later undo both sides. It must be built after the activity's layout is
 * in place, because every lookup is required and a missing id stops the bind. unbind() may run
 * only once per binding.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.CustomizeScrollView;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.WrapContentListView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so the activity can hold this object and release its views at teardown; it
 * keeps references to views but creates none.
 */
public class NewStoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind(), which treats null as a sign that the
     * bindings are already cleared.
     */
    private NewStoreDetailsActivity target;

    /**
     * Each of these thirteen fields keeps one view that got a click listener, so unbind() can
     * detach that listener. The numeric names are kept as they stand, and they are assigned in a
     * different order from this declaration order.
     */
    private View view2131296426;
    private View view2131296696;
    private View view2131296709;
    private View view2131296815;
    private View view2131296841;
    private View view2131296921;
    private View view2131296923;
    private View view2131296925;
    private View view2131296933;
    private View view2131296934;
    private View view2131296936;
    private View view2131296939;
    private View view2131296825;

    /**
     * Binds against the window's decor view, so every id is searched in the whole window
     * hierarchy; call it only after setContentView, or the required lookups fail.
     */
    public NewStoreDetailsActivity_ViewBinding(NewStoreDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, so a caller can bind against a hierarchy other
     * than the decor view; target is final because each anonymous click listener captures it.
     */
    public NewStoreDetailsActivity_ViewBinding(final NewStoreDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an IllegalStateException naming the field when
        // the id is absent under source or the view is not of the given class, so a layout change
        // that drops or retypes a view fails here rather than later as a null or cast error.
        target.mCvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'mCvBanner'", CycleViewPager.class);
        target.mViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'mViewpagerIndicator'", ViewPagerIndicator.class);
        // Views that are both stored and clickable are looked up once as a plain View and then
        // cast, so one instance serves the field, the kept reference and the listener; the
        // description names both uses, so a failed lookup reports each.
        View iv_like = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onClick'");
        target.mIvLike = Utils.castView(iv_like, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        view2131296426 = iv_like;
        // Every listener forwards to the same target.onClick, so the activity must tell clicks
        // apart by the view passed in. ButterKnife's DebouncingOnClickListener drops a click that
        // arrives before an earlier one has re-enabled clicks, so a quick double tap reaches
        // onClick once.
        iv_like.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvPerCapita = Utils.findRequiredViewAsType(source, R.id.tv_per_capita, "field 'mTvPerCapita'", TextView.class);
        target.mTvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'mTvMonthlySales'", TextView.class);
        target.mTvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'mTvBusinessHours'", TextView.class);
        View tv_address = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(tv_address, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view2131296696 = tv_address;
        tv_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTab is stored without a listener; any tab-selection handling must be attached by the
        // activity after binding.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", XTabLayout.class);
        target.mTvFanBuyAmount = Utils.findRequiredViewAsType(source, R.id.tv_fan_buy_amount, "field 'mTvFanBuyAmount'", TextView.class);
        target.mTvNameInFanBuy = Utils.findRequiredViewAsType(source, R.id.tv_name_in_fan_buy, "field 'mTvNameInFanBuy'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mLvDiscountedGoods = Utils.findRequiredViewAsType(source, R.id.lv_discounted_goods, "field 'mLvDiscountedGoods'", WrapContentListView.class);
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.mLvEvaluation = Utils.findRequiredViewAsType(source, R.id.lv_evaluation, "field 'mLvEvaluation'", WrapContentListView.class);
        target.mLvTips = Utils.findRequiredViewAsType(source, R.id.lv_tips, "field 'mLvTips'", WrapContentListView.class);
        target.mLvRecommendedMerchant = Utils.findRequiredViewAsType(source, R.id.lv_recommended_merchant, "field 'mLvRecommendedMerchant'", WrapContentListView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomizeScrollView.class);
        // Like, back and share each appear twice, once in the content and once with a _top suffix
        // inside mTitleBarTop. Both copies of each route to the same onClick, so the handler must
        // treat them alike or check the id.
        View iv_like_top = Utils.findRequiredView(source, R.id.iv_like_top, "field 'mIvLikeTop' and method 'onClick'");
        target.mIvLikeTop = Utils.castView(iv_like_top, R.id.iv_like_top, "field 'mIvLikeTop'", ImageView.class);
        view2131296709 = iv_like_top;
        iv_like_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleBarTop = Utils.findRequiredViewAsType(source, R.id.title_bar_top, "field 'mTitleBarTop'", RelativeLayout.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        // The cast is checked against TextView, whatever the field's name, so the view under
        // tv_no_evaluation must be a TextView.
        target.mIvNoEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluation, "field 'mIvNoEvaluation'", TextView.class);
        View tv_see_more = Utils.findRequiredView(source, R.id.tv_see_more, "field 'mTvSeeMore' and method 'onClick'");
        target.mTvSeeMore = Utils.castView(tv_see_more, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        view2131296921 = tv_see_more;
        tv_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // mVFanBuyBg is taken as a plain View with no type check, so any view class under that id
        // is accepted.
        target.mVFanBuyBg = Utils.findRequiredView(source, R.id.v_fan_buy_bg, "field 'mVFanBuyBg'");
        target.mTvFanBuy = Utils.findRequiredViewAsType(source, R.id.tv_fan_buy, "field 'mTvFanBuy'", TextView.class);
        target.mTvFanBuyDescription = Utils.findRequiredViewAsType(source, R.id.tv_fan_buy_description, "field 'mTvFanBuyDescription'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mTvRecommendedMerchant = Utils.findRequiredViewAsType(source, R.id.tv_recommended_merchant, "field 'mTvRecommendedMerchant'", TextView.class);
        // The views below are only clickable and are not stored on the activity; the local view is
        // reused for each, and the matching numeric field keeps the reference for unbind().
        View view;
        // The description holds only "method 'onClick'", so a missing id here reports the method
        // binding that failed rather than a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view2131296841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_more_store, "method 'onClick'");
        view2131296933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_top, "method 'onClick'");
        view2131296923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_top, "method 'onClick'");
        view2131296925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_order does nothing itself here; what an order click does rests entirely in
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_see_more, "method 'onClick'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_discounted_see_more, "method 'onClick'");
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Calling unbind() a second time throws rather than doing nothing, so callers must unbind
     * exactly once, typically when the activity is destroyed.
     */
    @Override
    public void unbind() {
        // Copies target into a local before nulling the field, so the activity's fields can still
        // be cleared after the binding is marked released.
        NewStoreDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the rest means the check above rejects any later call.
        this.target = null;

        // Nulls all thirty-five view fields the constructor set, so the activity stops holding
        // views after teardown; activity code that reads these fields after unbind() sees null.
        target.mCvBanner = null;
        target.mViewpagerIndicator = null;
        target.mIvLike = null;
        target.mTvName = null;
        target.mRatingBar = null;
        target.mTvScore = null;
        target.mTvPerCapita = null;
        target.mTvMonthlySales = null;
        target.mTvBusinessHours = null;
        target.mTvAddress = null;
        target.mTab = null;
        target.mTvFanBuyAmount = null;
        target.mTvNameInFanBuy = null;
        target.mRvContent = null;
        target.mLvDiscountedGoods = null;
        target.mTagFlowLayout = null;
        target.mLvEvaluation = null;
        target.mLvTips = null;
        target.mLvRecommendedMerchant = null;
        target.mScrollView = null;
        target.mIvLikeTop = null;
        target.mTitleBarTop = null;
        target.mTvType = null;
        target.mIvNoEvaluation = null;
        target.mTvSeeMore = null;
        target.mTvEvaluation = null;
        target.mTvTips = null;
        target.mTvTitle = null;
        target.mVFanBuyBg = null;
        target.mTvFanBuy = null;
        target.mTvFanBuyDescription = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mTvEmptyView = null;
        target.mTvRecommendedMerchant = null;

        // Each kept view has its listener removed before its reference is dropped. The listener
        // captures the activity, so leaving it attached would keep the activity reachable from the
        // view tree. The thirteen pairs are independent, so their order here does not matter.
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131296923.setOnClickListener(null);
        view2131296923 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
    }
}
