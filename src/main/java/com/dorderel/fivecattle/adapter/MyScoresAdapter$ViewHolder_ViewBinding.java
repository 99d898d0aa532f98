/*
 * Fills the three text fields of a points-history row holder from the row view by id, and nulls
 * them on unbind. Binding fails at once if any id is missing or of another type, and unbind works
 * once: it clears its holder reference first, so a second call throws.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class MyScoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyScoresAdapter.ViewHolder target;

  public MyScoresAdapter$ViewHolder_ViewBinding(MyScoresAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyScoresAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.tvIntegral = null;
    target.tvAddTime = null;
  }
}
