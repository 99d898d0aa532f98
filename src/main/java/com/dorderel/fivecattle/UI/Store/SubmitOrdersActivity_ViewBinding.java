/*
 * Binds the view fields of SubmitOrdersActivity to views looked up by ID under a root view, and
 * routes clicks from nine of those views to the activity's single onClick(View), which must tell
 * them apart by the view it receives. Every lookup is required, so the layout must already be in
 * place when the constructor runs, and a missing ID or a view of the wrong class throws during
 * binding. Each clickable view is also held in a field here so that unbind() can detach its
 * listener. unbind() nulls the activity's fields and may be called only once.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.WrapContentListView;

/**
 * Holds the bound activity and the clickable views between binding and unbind(). The target field
 * also serves as the flag that tells whether this binding is still active.
 */
public class SubmitOrdersActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind(); unbind() treats null as "already cleared" and
     * throws.
     */
    private SubmitOrdersActivity target;
    /**
     * Each of these nine fields keeps one view that received a click listener, so that unbind()
     * can remove it; they are read nowhere else.
     */
    private View view7f0c0044;
    private View view7f0c022e;
    private View view7f0c01d4;
    private View view7f0c03c8;
    private View view7f0c03c1;
    private View view7f0c020f;
    private View view7f0c00ee;
    private View view7f0c03ca;
    private View view7f0c0291;

    /**
     * Uses the window's decor view as the root, so the lookups below search the whole window
     * hierarchy of the activity.
     */
    public SubmitOrdersActivity_ViewBinding(SubmitOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view must contain every ID looked up below. The activity's fields are assigned in
     * this order, so a failure partway through leaves the earlier fields set and the later ones
     * untouched.
     */
    public SubmitOrdersActivity_ViewBinding(final SubmitOrdersActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the quoted description only appears
        // in the exception message when the ID is absent or the class does not match.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mLvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mLvContent'", WrapContentListView.class);
        target.mEtTableNumber = Utils.findRequiredViewAsType(source, R.id.et_table_number, "field 'mEtTableNumber'", EditText.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        // Reused for each clickable view, in four steps: find it, cast it into the activity's
        // field when there is one, remember it in a binding field, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        view7f0c0044 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous debounced click, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_all, "field 'mIvShowAll' and method 'onClick'");
        target.mIvShowAll = Utils.castView(view, R.id.iv_show_all, "field 'mIvShowAll'", ImageView.class);
        view7f0c022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onClick'");
        target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        view7f0c01d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'mTvTableNumber'", TextView.class);
        // Bound as a plain View, with no cast, so any view class in the layout is accepted for
        // this ID.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.mEtPeopleNumber = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'mEtPeopleNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dd_tv, "field 'dd_tv' and method 'onClick'");
        target.dd_tv = Utils.castView(view, R.id.dd_tv, "field 'dd_tv'", TextView.class);
        view7f0c03c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yyue_tv, "field 'yyue_tv' and method 'onClick'");
        target.yyue_tv = Utils.castView(view, R.id.yyue_tv, "field 'yyue_tv'", TextView.class);
        view7f0c03c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dd_relayout = Utils.findRequiredViewAsType(source, R.id.dd_relayout, "field 'dd_relayout'", RelativeLayout.class);
        target.yd_relayout = Utils.findRequiredViewAsType(source, R.id.yd_relayout, "field 'yd_relayout'", RelativeLayout.class);
        target.yd_dd_et = Utils.findRequiredViewAsType(source, R.id.yd_dd_et, "field 'yd_dd_et'", TextView.class);
        target.show_tv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'show_tv'", TextView.class);
        target.dd_yy_lin = Utils.findRequiredViewAsType(source, R.id.dd_yy_lin, "field 'dd_yy_lin'", LinearLayout.class);
        target.benner = Utils.findRequiredViewAsType(source, R.id.benner, "field 'benner'", LinearLayout.class);
        // Assigned without castView because the field accepts any View. It is still kept in a
        // binding field so that its listener can be cleared.
        view = Utils.findRequiredView(source, R.id.dj_view, "field 'dj_view' and method 'onClick'");
        target.dj_view = view;
        view7f0c020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_people_tip = Utils.findRequiredViewAsType(source, R.id.tv_people_tip, "field 'tv_people_tip'", TextView.class);
        target.popNumber_tv = Utils.findRequiredViewAsType(source, R.id.popNumber_tv, "field 'popNumber_tv'", TextView.class);
        target.cwf_name_tv = Utils.findRequiredViewAsType(source, R.id.cwf_name_tv, "field 'cwf_name_tv'", TextView.class);
        target.pric_tv = Utils.findRequiredViewAsType(source, R.id.pric_tv, "field 'pric_tv'", TextView.class);
        target.yuan_tv = Utils.findRequiredViewAsType(source, R.id.yuan_tv, "field 'yuan_tv'", TextView.class);
        target.cwf_relayout = Utils.findRequiredViewAsType(source, R.id.cwf_relayout, "field 'cwf_relayout'", RelativeLayout.class);
        target.people_number_layout = Utils.findRequiredViewAsType(source, R.id.people_number_layout, "field 'people_number_layout'", RelativeLayout.class);
        // These last three views have no field in the activity. The binding field is the only
        // reference this class keeps, and it is used to clear the listener.
        view = Utils.findRequiredView(source, R.id.iv_img, "method 'onClick'");
        view7f0c00ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0c03ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_orders, "method 'onClick'");
        view7f0c0291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the bindings exactly once; a second call finds target null and throws
     * IllegalStateException.
     */
    public void unbind()
    {
        SubmitOrdersActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest marks the binding as used, so a repeated call is
        // rejected even if a later step fails.
        this.target = null;

        // After these assignments, activity code that reads any of these fields gets null, so it
        // must not touch them after unbind().
        target.mTitleBar = null;
        target.mTvShopName = null;
        target.mTvAddress = null;
        target.mLvContent = null;
        target.mEtTableNumber = null;
        target.mEtRemarks = null;
        target.mIvClear = null;
        target.mIvShowAll = null;
        target.mTvPrice = null;
        target.mTvDiscountPrice = null;
        target.mTvDetail = null;
        target.mTvTableNumber = null;
        target.mVLine = null;
        target.mTvTip = null;
        target.mBottomSheetLayout = null;
        target.mEtPeopleNumber = null;
        target.dd_tv = null;
        target.yyue_tv = null;
        target.dd_relayout = null;
        target.yd_relayout = null;
        target.yd_dd_et = null;
        target.show_tv = null;
        target.dd_yy_lin = null;
        target.benner = null;
        target.dj_view = null;
        target.tv_people_tip = null;
        target.popNumber_tv = null;
        target.cwf_name_tv = null;
        target.pric_tv = null;
        target.yuan_tv = null;
        target.cwf_relayout = null;
        target.people_number_layout = null;

        // Removing the listeners lets go of the anonymous listeners, each of which captured the
        // activity as target.
        view7f0c0044.setOnClickListener(null);
        view7f0c0044 = null;
        view7f0c022e.setOnClickListener(null);
        view7f0c022e = null;
        view7f0c01d4.setOnClickListener(null);
        view7f0c01d4 = null;
        view7f0c03c8.setOnClickListener(null);
        view7f0c03c8 = null;
        view7f0c03c1.setOnClickListener(null);
        view7f0c03c1 = null;
        view7f0c020f.setOnClickListener(null);
        view7f0c020f = null;
        view7f0c00ee.setOnClickListener(null);
        view7f0c00ee = null;
        view7f0c03ca.setOnClickListener(null);
        view7f0c03ca = null;
        view7f0c0291.setOnClickListener(null);
        view7f0c0291 = null;
    }
}
