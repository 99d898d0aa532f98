/*
 * Binds the nine view fields of a nearby-store row holder to views looked up by id in an inflated
 * row, and releases them on unbind. The constructor casts each found view to the field's type.
 * unbind clears its own holder reference before nulling the fields, which makes any later unbind
 * call throw.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RatingBar;

public class LvNearByMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; a null value here means unbind has already run.
   */
  private LvNearByMerchantAdapter.ViewHolder target;

  public LvNearByMerchantAdapter$ViewHolder_ViewBinding(LvNearByMerchantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a missing id or a view of the wrong class makes Butter Knife throw,
    // naming the quoted field.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", QMUIRadiusImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvConsumptionPerPerson = Utils.findRequiredViewAsType(source, R.id.tv_consumption_per_person, "field 'mTvConsumptionPerPerson'", TextView.class);
    target.mTvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mFlTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'mFlTag'", QMUIFloatLayout.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    LvNearByMerchantAdapter.ViewHolder target = this.target;
    // Fails fast on a repeated unbind rather than touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvStoreName = null;
    target.mRatingBar = null;
    target.mTvScore = null;
    target.mTvConsumptionPerPerson = null;
    target.mTvSalesVolume = null;
    target.mTvDesc = null;
    target.mFlTag = null;
    target.mTvDistance = null;
  }
}
