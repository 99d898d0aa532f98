/*
 * Binds the answer detail screen's views into the fields of AnswerDetailActivity by id with
 * Butterknife, and sends taps on four of them to the activity's onViewClick. The constructor needs
 * every listed id in the given view tree. unbind reverses the binding, clearing the fields and the
 * four click listeners, and may run only once.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View tvCommentCountView;

  private View llLikeCountView;

  private View tvRightView;

  private View tvCountAnswer2View;

  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string is what the exception names if tv_right is missing; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call; all four handlers
    // call the same onViewClick and pass the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", ListView.class);
    // view_noData is kept as a plain View, with no cast.
    target.viewNoData = Utils.findRequiredView(source, R.id.view_noData, "field 'viewNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onViewClick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    tvCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountAnswer = Utils.findRequiredViewAsType(source, R.id.tv_count_answer, "field 'tvCountAnswer'", TextView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_answer2, "field 'tvCountAnswer2' and method 'onViewClick'");
    target.tvCountAnswer2 = Utils.castView(view, R.id.tv_count_answer2, "field 'tvCountAnswer2'", TextView.class);
    tvCountAnswer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvLikeCount2 = Utils.findRequiredViewAsType(source, R.id.tv_like_count2, "field 'tvLikeCount2'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // ll_like_count is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_like_count, "method 'onViewClick'");
    llLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call throw.
    this.target = null;

    // Field references are dropped so the activity no longer holds the views after unbinding.
    target.title = null;
    target.tvRight = null;
    target.llQuestion = null;
    target.llComment = null;
    target.viewNoData = null;
    target.refreshLayout = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.tvBrowseCount = null;
    target.llAnswer = null;
    target.tvTitle = null;
    target.tvCountAnswer = null;
    target.tvNoComment = null;
    target.tvCountAnswer2 = null;
    target.tvLikeCount2 = null;
    target.llButton = null;

    // Removing the listeners drops the views' references back to the activity through the
    // handlers.
    tvCommentCountView.setOnClickListener(null);
    tvCommentCountView = null;
    llLikeCountView.setOnClickListener(null);
    llLikeCountView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCountAnswer2View.setOnClickListener(null);
    tvCountAnswer2View = null;
  }
}
