/*
 * Binds the views of ComplaintActivity by id and wires its commit button to onViewClick. The
 * commit view is looked up once and serves as both a field and a click target; unbind clears all
 * four fields and that listener, and can run only once.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;

    private View tvCommitView;

    /**
     * With no root given, the window's decor view is searched, so the activity's content view must
     * already be set.
     */
    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
        this.target = target;

        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        View view;
        // The view is found once, then cast for the field, so the field and the listener belong to
        // the same view; a missing id fails with an exception naming both uses.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener drops quick repeat taps, so a burst of taps on commit reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Each required lookup throws if the id is missing or the view has the wrong type, instead
        // of leaving the field null.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintActivity target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tagFlowLayout = null;
        target.tvCommit = null;
        target.tvUserName = null;
        target.tvType = null;

        // Clearing the listener drops the anonymous class's hold on the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
