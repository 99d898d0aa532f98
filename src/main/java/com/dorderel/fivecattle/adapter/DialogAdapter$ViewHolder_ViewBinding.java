/*
 * Binds the six views of a DialogAdapter row to its ViewHolder by id and releases them in unbind.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private DialogAdapter.ViewHolder target;

  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the quoted field name in
    // the message.
    target.ivLess = Utils.findRequiredViewAsType(source, R.id.iv_less, "field 'ivLess'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLess = null;
    target.ivPlus = null;
    target.tvCount = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.discountPrice = null;
  }
}
