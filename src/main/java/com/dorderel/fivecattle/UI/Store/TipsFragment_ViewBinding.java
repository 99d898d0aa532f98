/*
 * Assigns the four view fields of TipsFragment from the fragment's inflated view and sends clicks
 * on three views to TipsFragment.onClick, which tells them apart by view ID. unbind() reverses
 * this exactly once.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.WrapContentListView;

public class TipsFragment_ViewBinding implements Unbinder {
    private TipsFragment target;
    private View view7f0c03eb;
    private View view7f0c0147;
    private View view7f0c03f5;

    /**
     * The source is the root of the fragment's layout, as passed to ButterKnife.bind in
     * onCreateView. If any ID below is missing, or a view has the wrong class, binding throws.
     */
    public TipsFragment_ViewBinding(final TipsFragment target, View source) {
        this.target = target;

        target.mLvTips = Utils.findRequiredViewAsType(source, R.id.lv_tips, "field 'mLvTips'", WrapContentListView.class);
        target.mLvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mLvContent'", WrapContentListView.class);
        // A plain View with no cast, so any view class with this ID is accepted.
        target.bg_tv = Utils.findRequiredView(source, R.id.bg_tv, "field 'bg_tv'");
        View view;
        // This view is both a field of the fragment and a click target, so it is cast into the
        // field and also kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_business_qualification, "field 'tv_business_qualification' and method 'onClick'");
        target.tv_business_qualification = Utils.castView(view, R.id.tv_business_qualification, "field 'tv_business_qualification'", TextView.class);
        view7f0c03eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_report and tv_see_more get only a listener; the fragment keeps no field for them.
        view = Utils.findRequiredView(source, R.id.fl_report, "method 'onClick'");
        view7f0c0147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_more, "method 'onClick'");
        view7f0c03f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call finds target null and throws. After the first call, the fragment's bound
     * fields read null.
     */
    public void unbind() {
        TipsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLvTips = null;
        target.mLvContent = null;
        target.bg_tv = null;
        target.tv_business_qualification = null;

        // Clearing the listeners drops the anonymous listeners, each of which captured the
        // fragment.
        view7f0c03eb.setOnClickListener(null);
        view7f0c03eb = null;
        view7f0c0147.setOnClickListener(null);
        view7f0c0147 = null;
        view7f0c03f5.setOnClickListener(null);
        view7f0c03f5 = null;
    }
}
