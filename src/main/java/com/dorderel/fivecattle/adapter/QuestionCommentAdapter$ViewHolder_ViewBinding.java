/*
 * Binds and unbinds the ten views of one comment row for QuestionCommentAdapter.ViewHolder. The
 * constructor finds each view by id under the row view and casts it to its field type. unbind
 * nulls every field and the target, and it throws if called again.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class QuestionCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder is filled by the constructor; null means unbind has already run.
   */
  private QuestionCommentAdapter.ViewHolder target;

  public QuestionCommentAdapter$ViewHolder_ViewBinding(QuestionCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the comment row layout with a matching type, or construction fails
    // with an error naming the quoted field.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvLike2Count = Utils.findRequiredViewAsType(source, R.id.tv_like2_count, "field 'tvLike2Count'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.llReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_content, "field 'llReplyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionCommentAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a double clear throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, the holder no longer references any of the row's views.
    target.headPic = null;
    target.tvUserName = null;
    target.tvLikeCount = null;
    target.tvContent = null;
    target.tvReplyName = null;
    target.tvLike2Count = null;
    target.tvReplyContent = null;
    target.llReply = null;
    target.tvAddtime = null;
    target.llReplyContent = null;
  }
}
