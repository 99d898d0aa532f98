/*
 * Wires the twelve views of one BillOfFareAdapter menu row into its ViewHolder fields and clears
 * them again. The constructor looks up each view by id under the given source view and assigns it
 * to the matching holder field. unbind drops the holder reference and nulls those same fields, so
 * it can run only once per binding.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class BillOfFareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillOfFareAdapter.ViewHolder target;

  public BillOfFareAdapter$ViewHolder_ViewBinding(BillOfFareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id below source and casts it to the given class. It throws if
    // the view is missing or of another type, and the quoted field name goes into that error
    // message.
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ZQImageViewRoundOval.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'mTvMonthlySales'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundedProgressBar.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mIvLess = Utils.findRequiredViewAsType(source, R.id.iv_less, "field 'mIvLess'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'mIvPlus'", ImageView.class);
  }

  @Override
  public void unbind() {
    BillOfFareAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, while the local variable still
    // reaches the holder for nulling its fields.
    this.target = null;

    target.mIvGoodsPic = null;
    target.mTvGoodsName = null;
    target.mTvType = null;
    target.mTvDescription = null;
    target.mTvMonthlySales = null;
    target.mTvDiscountPrice = null;
    target.mTvPrice = null;
    target.mProgressBar = null;
    target.mTvStock = null;
    target.mIvLess = null;
    target.mTvCount = null;
    target.mIvPlus = null;
  }
}
