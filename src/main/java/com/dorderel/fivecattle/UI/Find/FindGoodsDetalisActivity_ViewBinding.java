/*
 * Binds the article detail screen's views into the fields of FindGoodsDetalisActivity by id with
 * Butterknife. Taps on six views (head_pic, iv_more, iv_like, tv_subscribe, iv_right and
 * tv_comment) go to the activity's onViewClick. Every listed id must exist in the given tree with
 * a matching type, or construction throws. unbind may run once; it nulls each bound field and
 * takes the six click listeners off their views.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.ruiwenliu.Horizontallibrary.HorizontalScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodsDetalisActivity_ViewBinding implements Unbinder {
  private FindGoodsDetalisActivity target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View ivMoreView;

  private View tvSubscribeView;

  private View tvCommentView;

  private View headPicView;

  private View ivLikeView;

  private View ivRightView;

  public FindGoodsDetalisActivity_ViewBinding(FindGoodsDetalisActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public FindGoodsDetalisActivity_ViewBinding(final FindGoodsDetalisActivity target, View source) {
    // Stored so unbind can reach the activity; null later marks the binding as cleared.
    this.target = target;

    View view;
    // Looked up untyped first so the same view can be both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClick'");
    // castView throws with this field's name if head_pic is not a ZQImageViewRoundOval.
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", ZQImageViewRoundOval.class);
    headPicView = view;
    // Each handler passes the tapped view, which lets the single onViewClick tell the six sources
    // apart; the debouncing base class collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The view behind this id must be a HorizontalScrollview or binding fails.
    target.evaluationHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.evaluation_horizontal_scroll, "field 'evaluationHorizontalScroll'", HorizontalScrollview.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The id and field names differ here; the id decides which view is found.
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nineTestlayout, "field 'nineGridTestLayout'", NineGridTestLayout.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", ListView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    // tv_comment is bound only for its click and is not kept in a field of the activity.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClick'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindGoodsDetalisActivity target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity holds no views once unbinding has run.
    target.headPic = null;
    target.tvUserName = null;
    target.tvAddTime = null;
    target.ivMore = null;
    target.evaluationHorizontalScroll = null;
    target.tvContent = null;
    target.nineGridTestLayout = null;
    target.tvBrowseCount = null;
    target.tvLikeCount = null;
    target.ivLike = null;
    target.tvCommentCount = null;
    target.llLike = null;
    target.refreshLayout = null;
    target.tvSubscribe = null;
    target.ivRight = null;
    target.llComment = null;
    target.tvNoComment = null;

    // Listener removal needs the stored views, since the activity fields were just cleared; it
    // also drops each view's link back to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
