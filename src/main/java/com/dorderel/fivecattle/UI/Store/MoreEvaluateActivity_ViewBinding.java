/*
 * Binds MoreEvaluateActivity's list, refresh layout and empty view to views found by id, and sets
 * them back to null on unbind.
 */
package com.dorderel.fivecattle.UI.Store;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.R;

public class MoreEvaluateActivity_ViewBinding implements Unbinder {
    private MoreEvaluateActivity target;

    @UiThread
    public MoreEvaluateActivity_ViewBinding(MoreEvaluateActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreEvaluateActivity_ViewBinding(MoreEvaluateActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Found as a plain View with no type check, so any kind of view can carry the no_data id.
        target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreEvaluateActivity target = this.target;
        // target is set to null on the first call, so calling unbind again throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.no_data = null;
    }
}
