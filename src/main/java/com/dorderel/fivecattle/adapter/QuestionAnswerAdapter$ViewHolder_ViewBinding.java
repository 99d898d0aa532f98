/*
 * Copies the views of one question row into a QuestionAnswerAdapter.ViewHolder and later clears
 * them. The constructor looks up each field by its id under the given row view, and unbind drops
 * the holder reference and nulls every bound field. unbind can succeed only once per binding.
 */
package com.dorderel.fivecattle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.SwipeMenuLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;

public class QuestionAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a later call
   * knows the binding was already cleared.
   */
  private QuestionAnswerAdapter.ViewHolder target;

  public QuestionAnswerAdapter$ViewHolder_ViewBinding(QuestionAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted field name is used only in the error raised when the view is missing or of
    // another type, so every listed id must exist in the row layout with a matching type.
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", ZQImageViewRoundOval.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nineTestlayout, "field 'nineGridTestLayout'", NineGridTestLayout.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenu, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.deleteQuestion = Utils.findRequiredViewAsType(source, R.id.delete_question, "field 'deleteQuestion'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionAnswerAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in turn, so the holder no longer references the row's views after
    // unbinding.
    target.ivHeadPic = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddTime = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.tvBrowseCount = null;
    target.tvTags = null;
    target.nineGridTestLayout = null;
    target.swipeMenuLayout = null;
    target.deleteQuestion = null;
    target.llItem = null;
    target.ivMore = null;
  }
}
