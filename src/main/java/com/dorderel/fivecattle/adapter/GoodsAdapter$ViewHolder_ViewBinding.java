/*
 * Connects GoodsAdapter.ViewHolder to one goods row layout: the constructor finds each of the
 * holder's seventeen views by id and stores it in the matching field, and unbind sets all
 * seventeen back to null. Between the two calls the holder keeps the row's views referenced; after
 * unbind it holds none of them, and the binding object keeps no reference to the holder.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RoundedProgressBar;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.ViewHolder target;

  /**
   * Every findRequiredViewAsType call fails with an error naming the quoted field when the id is
   * absent from source or the view there has a different type. The row layout must therefore
   * contain all seventeen ids, each with the view type given here.
   */
  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.add_lin = Utils.findRequiredViewAsType(source, R.id.add_lin, "field 'add_lin'", LinearLayout.class);
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'mTvMonthlySales'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Looked up as the app's own RoundedProgressBar, so the progress_bar id in the layout must
    // name that custom view and not a stock progress bar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundedProgressBar.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mIvLess = Utils.findRequiredViewAsType(source, R.id.iv_less, "field 'mIvLess'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'mIvPlus'", ImageView.class);
    target.mClGoodsItem = Utils.findRequiredViewAsType(source, R.id.cl_goods_item, "field 'mClGoodsItem'", ConstraintLayout.class);
    target.yd_dis_btn = Utils.findRequiredViewAsType(source, R.id.yd_dis_btn, "field 'yd_dis_btn'", Button.class);
    target.xgg_tv = Utils.findRequiredViewAsType(source, R.id.xgg_tv, "field 'xgg_tv'", TextView.class);
    target.xgg_number_tv = Utils.findRequiredViewAsType(source, R.id.xgg_number_tv, "field 'xgg_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.ViewHolder target = this.target;
    // Guarding on the stored holder makes unbind one-shot: the reference is cleared before the
    // fields, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_lin = null;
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
    target.mClGoodsItem = null;
    target.yd_dis_btn = null;
    target.xgg_tv = null;
    target.xgg_number_tv = null;
  }
}
