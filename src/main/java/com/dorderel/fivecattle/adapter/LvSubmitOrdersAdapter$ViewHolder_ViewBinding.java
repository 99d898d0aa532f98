/*
 * Binds the six view fields of an order-submission row holder to views found by id, and nulls them
 * on unbind. unbind clears its holder reference first, so a second call throws.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class LvSubmitOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; becomes null once unbind runs.
   */
  private LvSubmitOrdersAdapter.ViewHolder target;

  public LvSubmitOrdersAdapter$ViewHolder_ViewBinding(LvSubmitOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup that throws, naming the quoted field, if the id is absent or the view is
    // not of the expected type.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.jb_img = Utils.findRequiredViewAsType(source, R.id.jb_img, "field 'jb_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    LvSubmitOrdersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvCount = null;
    target.mTvPrice = null;
    target.jb_img = null;
  }
}
