/*
 * Binds and releases the ten view fields of MyCommentAdapter.ViewHolder. The constructor finds
 * each view by resource id in the inflated row and stores it in the holder, including the
 * RelativeLayout that wraps the store block. unbind nulls every one of these fields and can
 * succeed only once per instance.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. unbind nulls this reference, which also marks the binding as
   * released.
   */
  private MyCommentAdapter.ViewHolder target;

  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is absent from the row or the view is not the expected type, IllegalStateException
    // is thrown, naming the quoted field.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nineTestlayout, "field 'nineGridTestLayout'", NineGridTestLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    // The store block is bound as a RelativeLayout, so the layout must declare rl_store as one.
    // Its click handler is set by the adapter.
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'mAddTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding counts as released before any field is reset.
    this.target = null;

    target.headPic = null;
    target.userName = null;
    target.ratingBar = null;
    target.evaluateContent = null;
    target.tags = null;
    target.nineGridTestLayout = null;
    target.storeName = null;
    target.storeAddress = null;
    target.rlStore = null;
    target.mAddTime = null;
  }
}
