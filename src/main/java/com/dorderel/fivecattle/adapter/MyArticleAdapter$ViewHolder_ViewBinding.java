/*
 * Binds and releases the six view fields of MyArticleAdapter.ViewHolder. The constructor finds
 * each view in the row by id and assigns it to the holder. unbind nulls the same fields, and each
 * instance can be unbound only once.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class MyArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, which also marks the binding as released.
   */
  private MyArticleAdapter.ViewHolder target;

  public MyArticleAdapter$ViewHolder_ViewBinding(MyArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the quoted field when
    // the row is first bound.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nineTestlayout, "field 'nineGridTestLayout'", NineGridTestLayout.class);
  }

  @Override
  public void unbind() {
    MyArticleAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.headPic = null;
    target.tvUserName = null;
    target.tvAddTime = null;
    target.tvBrowseCount = null;
    target.nineGridTestLayout = null;
  }
}
