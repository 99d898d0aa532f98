/*
 * Binds the views of AllCategoriesActivity by id and wires the back button to its onViewClick. The
 * constructor finds each view under the given root, casts it and assigns it to the activity's
 * field; unbind clears those fields and the listener, and can run only once.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class AllCategoriesActivity_ViewBinding implements Unbinder {
    private AllCategoriesActivity target;

    private View ivBack2View;

    /**
     * With no root given, the window's decor view is searched, so the content view must already be
     * set when this runs.
     */
    public AllCategoriesActivity_ViewBinding(AllCategoriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllCategoriesActivity_ViewBinding(final AllCategoriesActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here with an exception naming the field, rather
        // than leaving a null field.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClick'");
        ivBack2View = view;
        // The debouncing listener drops quick repeat taps, so one burst of taps calls onViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AllCategoriesActivity target = this.target;
        // target is nulled below, so a second unbind throws instead of silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRight = null;
        target.listView = null;
        target.edtSearch = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;
    }
}
