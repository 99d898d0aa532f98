/*
 * Connects a DiscoveryCommunityAdapter.ViewHolder to its row view. The constructor looks up seven
 * views by id and assigns them, typed, to the holder's fields, and unbind clears those fields
 * again.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class DiscoveryCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on unbind, which marks the binding as released.
   */
  private DiscoveryCommunityAdapter.ViewHolder target;

  public DiscoveryCommunityAdapter$ViewHolder_ViewBinding(DiscoveryCommunityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the message names the field.
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", ZQImageViewRoundOval.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivPics = Utils.findRequiredViewAsType(source, R.id.iv_pics, "field 'ivPics'", ImageView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoveryCommunityAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPic = null;
    target.tvUserName = null;
    target.tvAddTime = null;
    target.tvCategory = null;
    target.ivPics = null;
    target.tvOtherName = null;
    target.tvContent = null;
  }
}
