/*
 * Looks up each view the store-row holder needs in an inflated row and stores it in the holder's
 * fields, then clears those fields on unbind. The constructor runs once per holder with the row's
 * root view. unbind may run only once afterward, because it nulls the target reference and a
 * second call throws.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class HomeFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private HomeFragmentAdapter.ViewHolder target;

  public HomeFragmentAdapter$ViewHolder_ViewBinding(HomeFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field given in the quoted text, when the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes any of these ids therefore breaks row creation instead of leaving a null field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ZQImageViewRoundOval.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.storeScore = Utils.findRequiredViewAsType(source, R.id.store_score, "field 'storeScore'", TextView.class);
    target.averagePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'averagePrice'", TextView.class);
    target.storeArea = Utils.findRequiredViewAsType(source, R.id.store_area, "field 'storeArea'", TextView.class);
    target.storeDesc = Utils.findRequiredViewAsType(source, R.id.store_desc, "field 'storeDesc'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.llStoreTag = Utils.findRequiredViewAsType(source, R.id.ll_store_tag, "field 'llStoreTag'", LinearLayout.class);
    target.discountType = Utils.findRequiredViewAsType(source, R.id.discount_type, "field 'discountType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later unbind fails at the null check above
    // instead of repeating the work.
    this.target = null;

    // The same twelve fields set in the constructor are nulled here, dropping the holder's
    // references to the row's views.
    target.image = null;
    target.storeName = null;
    target.ratingBar = null;
    target.storeScore = null;
    target.averagePrice = null;
    target.storeArea = null;
    target.storeDesc = null;
    target.ivDiscount = null;
    target.llStoreTag = null;
    target.discountType = null;
    target.tvDistance = null;
    target.mTvCount = null;
  }
}
