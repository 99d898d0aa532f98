/*
 * Connects HotelSubnitOderActivity to its layout. The constructor looks up each required view by
 * id, stores nineteen of them in the activity's fields, and attaches debounced click listeners to
 * eleven views that all forward to the activity's onViewClick. The binding keeps the activity and
 * the eleven clickable views until unbind is called once. That call clears the activity's fields,
 * detaches every listener and drops the binding's own references. Construction must come after the
 * activity's content view is set, since lookups run against the views that exist at that moment.
 */
package com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dorderel.fivecattle.R;

public class HotelSubnitOderActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private HotelSubnitOderActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners. Six of them
     * (dele_phone_img, img_rig, fx, tv_settlement, tv_detail, yj_d_img) have no field on the
     * activity, so these are the only references to them.
     */
    private View blackImgView;
    private View getXxImgView;
    private View dyNameTvView;
    private View queryImgView;
    private View deleNameImgView;
    private View delePhoneImgView;
    private View imgRigView;
    private View fxView;
    private View tvSettlementView;
    private View tvDetailView;
    private View yjDImgView;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's window
     * can be found.
     */
    public HotelSubnitOderActivity_ViewBinding(HotelSubnitOderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException when the id is absent from source, naming the field
     * or method from its description string. A layout that lacks any of these views therefore
     * fails here rather than later with a null field.
     */
    public HotelSubnitOderActivity_ViewBinding(final HotelSubnitOderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.black_img, "field 'black_img' and method 'onViewClick'");
        // castView throws if the found view is not an ImageView, so changing the widget type in
        // the layout needs a matching change to the field type.
        target.black_img = Utils.castView(view, R.id.black_img, "field 'black_img'", ImageView.class);
        blackImgView = view;
        // The debounced listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the tapped view itself, so onViewClick must tell the
                // eleven sources apart by view id.
                target.onViewClick(p0);
            }
        });
        // Views needed only as fields are fetched and cast in one call, with no listener attached.
        target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
        target.stop_date_tv = Utils.findRequiredViewAsType(source, R.id.stop_date_tv, "field 'stop_date_tv'", TextView.class);
        target.start_week_tv = Utils.findRequiredViewAsType(source, R.id.start_week_tv, "field 'start_week_tv'", TextView.class);
        target.stop_week_tv = Utils.findRequiredViewAsType(source, R.id.stop_week_tv, "field 'stop_week_tv'", TextView.class);
        target.fjNumber_tv = Utils.findRequiredViewAsType(source, R.id.fjNumber_tv, "field 'fjNumber_tv'", TextView.class);
        target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
        // The container class comes from the com.flipboard.bottomsheet library, so the layout must
        // declare that exact class for the cast to succeed.
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.fjNumber_grid = Utils.findRequiredViewAsType(source, R.id.fjNumber_grid, "field 'fjNumber_grid'", GridView.class);
        view = Utils.findRequiredView(source, R.id.get_xx_img, "field 'get_xx_img' and method 'onViewClick'");
        target.get_xx_img = Utils.castView(view, R.id.get_xx_img, "field 'get_xx_img'", ImageView.class);
        getXxImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dy_name_tv, "field 'dy_name_tv' and method 'onViewClick'");
        target.dy_name_tv = Utils.castView(view, R.id.dy_name_tv, "field 'dy_name_tv'", TextView.class);
        dyNameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.query_img, "field 'query_img' and method 'onViewClick'");
        target.query_img = Utils.castView(view, R.id.query_img, "field 'query_img'", ImageView.class);
        queryImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.get_fj_number_tv = Utils.findRequiredViewAsType(source, R.id.get_fj_number_tv, "field 'get_fj_number_tv'", TextView.class);
        target.user_info_recyc = Utils.findRequiredViewAsType(source, R.id.user_info_recyc, "field 'user_info_recyc'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dele_name_img, "field 'dele_name_img' and method 'onViewClick'");
        target.dele_name_img = Utils.castView(view, R.id.dele_name_img, "field 'dele_name_img'", ImageView.class);
        deleNameImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.yd_go_time_tv = Utils.findRequiredViewAsType(source, R.id.yd_go_time_tv, "field 'yd_go_time_tv'", TextView.class);
        target.up_pay_money_tv = Utils.findRequiredViewAsType(source, R.id.up_pay_money_tv, "field 'up_pay_money_tv'", TextView.class);
        target.save_money_tv = Utils.findRequiredViewAsType(source, R.id.save_money_tv, "field 'save_money_tv'", TextView.class);
        // Bound only for its click, so the view is not stored on the activity and unbind has no
        // activity field to clear for it.
        view = Utils.findRequiredView(source, R.id.dele_phone_img, "method 'onViewClick'");
        delePhoneImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_rig, "method 'onViewClick'");
        imgRigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fx, "method 'onViewClick'");
        fxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onViewClick'");
        tvSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClick'");
        tvDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yj_d_img, "method 'onViewClick'");
        yjDImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the member first makes any later unbind fail with
        // the exception below instead of touching stale views.
        HotelSubnitOderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's view references so they are not used after unbinding; code that
        // reads them afterwards gets null.
        target.black_img = null;
        target.start_date_tv = null;
        target.stop_date_tv = null;
        target.start_week_tv = null;
        target.stop_week_tv = null;
        target.fjNumber_tv = null;
        target.store_name_tv = null;
        target.mBottomSheetLayout = null;
        target.fjNumber_grid = null;
        target.get_xx_img = null;
        target.dy_name_tv = null;
        target.phone_edit = null;
        target.query_img = null;
        target.get_fj_number_tv = null;
        target.user_info_recyc = null;
        target.dele_name_img = null;
        target.yd_go_time_tv = null;
        target.up_pay_money_tv = null;
        target.save_money_tv = null;

        // Each listener captures the activity, so detaching it stops a view from keeping the
        // activity reachable after unbind.
        blackImgView.setOnClickListener(null);
        blackImgView = null;
        getXxImgView.setOnClickListener(null);
        getXxImgView = null;
        dyNameTvView.setOnClickListener(null);
        dyNameTvView = null;
        queryImgView.setOnClickListener(null);
        queryImgView = null;
        deleNameImgView.setOnClickListener(null);
        deleNameImgView = null;
        delePhoneImgView.setOnClickListener(null);
        delePhoneImgView = null;
        imgRigView.setOnClickListener(null);
        imgRigView = null;
        fxView.setOnClickListener(null);
        fxView = null;
        tvSettlementView.setOnClickListener(null);
        tvSettlementView = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        yjDImgView.setOnClickListener(null);
        yjDImgView = null;
    }
}
