/*
 * Connects ReviseHotelUserInfoActivity to its layout. It fills the cenl_tv, ok_tv, name_edt and
 * phone_edt fields and routes clicks on cenl_tv, ok_tv and dele to the activity's onViewClick
 * through debounced listeners. unbind may be called once; it clears those fields and detaches the
 * three listeners.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class ReviseHotelUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a second call is rejected.
     */
    private ReviseHotelUserInfoActivity target;

    private View cenlTvView;
    private View okTvView;
    /**
     * Held only so unbind can detach its listener, since dele has no field on the activity.
     */
    private View deleView;

    /**
     * Searches the whole window's decor view, so it must run after the content view has been set.
     */
    public ReviseHotelUserInfoActivity_ViewBinding(ReviseHotelUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReviseHotelUserInfoActivity_ViewBinding(final ReviseHotelUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is absent, so a layout missing any bound view
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.cenl_tv, "field 'cenl_tv' and method 'onViewClick'");
        target.cenl_tv = Utils.castView(view, R.id.cenl_tv, "field 'cenl_tv'", TextView.class);
        cenlTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onViewClick'");
        target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
        okTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Both text inputs are bound as TextView to match the activity's field types, so any
        // TextView subclass in the layout passes the cast.
        target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", TextView.class);
        target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dele, "method 'onViewClick'");
        deleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReviseHotelUserInfoActivity target = this.target;
        // Checked before clearing, so unbinding twice throws rather than dereferencing cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cenl_tv = null;
        target.ok_tv = null;
        target.name_edt = null;
        target.phone_edt = null;

        cenlTvView.setOnClickListener(null);
        cenlTvView = null;
        okTvView.setOnClickListener(null);
        okTvView = null;
        deleView.setOnClickListener(null);
        deleView = null;
    }
}
