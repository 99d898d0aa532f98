/*
 * Connects ProductDetailsActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each bound view by id, casts it and stores it in the activity, then
 * attaches debounced click listeners to the two back buttons that forward to onViewClick. unbind
 * undoes this: it clears the target, nulls each field and detaches both listeners, so it can run
 * only once per binding.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.CustomizeScrollView;
import com.dorderel.fivecattle.customize.RoundedProgressBar;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null to mark the binding as cleared.
     */
    private ProductDetailsActivity target;

    /**
     * These button references are kept only so unbind can remove their listeners.
     */
    private View viewIvBackTop;
    private View viewIvBack;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found.
     */
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted description names the field in that error. The layout and the field types must
        // therefore match.
        target.mCyclellViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mCyclellViewPager'", CycleViewPager.class);
        target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpagerIndicator'", ViewPagerIndicator.class);
        target.tvgoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvgoodsName'", TextView.class);
        target.tvgoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name2, "field 'tvgoodsName2'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvGoodPrice'", TextView.class);
        target.tvGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'", TextView.class);
        target.stockCount = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCount'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedProgressBar.class);
        target.mTvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'mTvMonthlySales'", TextView.class);
        target.mTvDetailText = Utils.findRequiredViewAsType(source, R.id.tv_detail_text, "field 'mTvDetailText'", TextView.class);
        target.mRlDetailContent = Utils.findRequiredViewAsType(source, R.id.rl_detail_content, "field 'mRlDetailContent'", RelativeLayout.class);
        target.mTvGoodsRemarkText = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark_text, "field 'mTvGoodsRemarkText'", TextView.class);
        target.mTitleBarTop = Utils.findRequiredViewAsType(source, R.id.title_bar_top, "field 'mTitleBarTop'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomizeScrollView.class);
        target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_Back, "method 'onViewClick'");
        viewIvBack = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_top, "method 'onViewClick'");
        viewIvBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A second unbind call fails here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mCyclellViewPager = null;
        target.viewpagerIndicator = null;
        target.tvgoodsName = null;
        target.tvgoodsName2 = null;
        target.tvDiscountPrice = null;
        target.tvGoodPrice = null;
        target.tvGoodsRemark = null;
        target.stockCount = null;
        target.progressBar = null;
        target.mTvMonthlySales = null;
        target.mTvDetailText = null;
        target.mRlDetailContent = null;
        target.mTvGoodsRemarkText = null;
        target.mTitleBarTop = null;
        target.mScrollView = null;
        target.tv_wifi = null;

        // The listeners are detached before the references are dropped, so the buttons no longer
        // call back into the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvBackTop.setOnClickListener(null);
        viewIvBackTop = null;
    }
}
