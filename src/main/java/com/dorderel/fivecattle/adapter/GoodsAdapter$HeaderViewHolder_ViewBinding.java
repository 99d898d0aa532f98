/*
 * Connects GoodsAdapter.HeaderViewHolder to its header layout: the constructor fills the holder's
 * two text fields from views found in source, and unbind clears them again.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class GoodsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.HeaderViewHolder target;

  public GoodsAdapter$HeaderViewHolder_ViewBinding(GoodsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view found there is not a TextView.
    target.mSecondaryHeader = Utils.findRequiredViewAsType(source, R.id.secondary_header, "field 'mSecondaryHeader'", TextView.class);
    target.mSecondaryHeaderDesc = Utils.findRequiredViewAsType(source, R.id.secondary_header_desc, "field 'mSecondaryHeaderDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.HeaderViewHolder target = this.target;
    // This makes unbind one-shot: the first call drops the holder reference, so a second call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondaryHeader = null;
    target.mSecondaryHeaderDesc = null;
  }
}
