/*
 * Binds the ten view fields of a discount-goods row holder to views found by id in an inflated
 * row, and clears them again on unbind. The constructor looks up each id under the given root view
 * and casts it to the declared type. unbind first drops its holder reference and then nulls every
 * field, so calling it a second time fails instead of repeating silently.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class LvDiscountGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null to mark the bindings as cleared.
   */
  private LvDiscountGoodsAdapter.ViewHolder target;

  public LvDiscountGoodsAdapter$ViewHolder_ViewBinding(LvDiscountGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing from the row or the view
    // has another type. The quoted field name goes into that error message.
    target.mGoodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'mGoodsPic'", ZQImageViewRoundOval.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'mDiscountPrice'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mStockCount = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'mStockCount'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundedProgressBar.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
    target.mDiscount2 = Utils.findRequiredViewAsType(source, R.id.discount2, "field 'mDiscount2'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LvDiscountGoodsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a holder that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsPic = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mDiscountPrice = null;
    target.mGoodsPrice = null;
    target.mStockCount = null;
    target.mProgressBar = null;
    target.mDiscount = null;
    target.mDiscount2 = null;
    target.mTvCount = null;
  }
}
