/*
 * Binds the error view and the reload button of FindFragment under a given root view and wires the
 * button to onViewClick. There is no single-argument constructor, since a fragment must pass its
 * own inflated root; unbind clears the field and the listener and can run only once.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    private View tvLoadView;

    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        target.viewNetError = Utils.findRequiredView(source, R.id.view_net_error, "field 'viewNetError'");
        View view;
        // The reload button is kept only to clear its listener later; it is not assigned to a
        // fragment field.
        view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
        tvLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewNetError = null;

        tvLoadView.setOnClickListener(null);
        tvLoadView = null;
    }
}
