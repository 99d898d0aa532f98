/*
 * Assigns the nine views of one CollectionAdapter row to its ViewHolder fields by id. unbind drops
 * the holder reference and then sets those fields back to null.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source for the id and casts the view to the class given. If the
    // view is absent or of the wrong type, it throws with the quoted field name in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ZQImageViewRoundOval.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.averagePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'averagePrice'", TextView.class);
    target.storeArea = Utils.findRequiredViewAsType(source, R.id.store_area, "field 'storeArea'", TextView.class);
    target.storeScore = Utils.findRequiredViewAsType(source, R.id.store_score, "field 'storeScore'", TextView.class);
    target.storeDesc = Utils.findRequiredViewAsType(source, R.id.store_desc, "field 'storeDesc'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuLi'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields is what makes any later call fail the check above.
    this.target = null;

    target.image = null;
    target.ratingBar = null;
    target.checkBox = null;
    target.storeName = null;
    target.averagePrice = null;
    target.storeArea = null;
    target.storeScore = null;
    target.storeDesc = null;
    target.tvJuLi = null;
  }
}
