/*
 * Binds and releases the seven view fields of MoreEvaluateAdapter.ViewHolder. The constructor
 * looks up each view in the row by its resource id and stores it in the holder. unbind later sets
 * those same fields to null. Each instance can be unbound only once.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class MoreEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, and that null also marks the
   * binding as already released.
   */
  private MoreEvaluateAdapter.ViewHolder target;

  public MoreEvaluateAdapter$ViewHolder_ViewBinding(MoreEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // the row or the view has another type. A mismatched layout therefore fails as soon as the row
    // is first bound.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.tvEvealuate = Utils.findRequiredViewAsType(source, R.id.tv_evealuate, "field 'tvEvealuate'", TextView.class);
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nineTestlayout, "field 'nineGridTestLayout'", NineGridTestLayout.class);
  }

  @Override
  public void unbind() {
    MoreEvaluateAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of nulling fields that a later binding may own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so the holder is marked released even if a later step
    // fails.
    this.target = null;

    target.ratingBar = null;
    target.headPic = null;
    target.userName = null;
    target.addTime = null;
    target.evaluateContent = null;
    target.tvEvealuate = null;
    target.nineGridTestLayout = null;
  }
}
