/*
 * Binds OrderEvaluationActivity's annotated views by resource id and later releases them. The
 * constructor looks up each required view, casts it into the matching field of the target, and
 * gives tv_right, ll_add_photo and ll_nm debouncing listeners that all forward to onViewClick.
 * Those three views are also kept in private fields so unbind can detach their listeners. unbind
 * clears every field and may run only once.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private OrderEvaluationActivity target;

  /**
   * Keeps the tv_right view so unbind can remove its listener.
   */
  private View view7f090567;

  private View view7f090253;

  private View view7f090284;

  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not the expected type, naming the field in the message.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090567 = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto' and method 'onViewClick'");
    target.llAddPhoto = Utils.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivNM = Utils.findRequiredViewAsType(source, R.id.iv_nm, "field 'ivNM'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContext'", EditText.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // ll_nm is bound only for its click handler, so no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.ll_nm, "method 'onViewClick'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.llAddPhoto = null;
    target.ivNM = null;
    target.ratingBar = null;
    target.tvEvaluate = null;
    target.ivLogo = null;
    target.tvName = null;
    target.edtContext = null;
    target.tvTag = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
  }
}
