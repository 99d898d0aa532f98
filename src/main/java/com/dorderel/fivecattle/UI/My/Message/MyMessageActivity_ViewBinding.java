/*
 * Wires a MyMessageActivity to its layout: it fills the six view fields and routes clicks on the
 * four category rows to the activity's onViewClick. Each clickable row is kept in a field so that
 * unbind can detach its listener. The constructor taking only the activity uses the window's decor
 * view as the search root. unbind clears the activity's fields and the listeners, and may be
 * called only once.
 */
package com.dorderel.fivecattle.UI.My.Message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View llNoticeMessageView;
  private View llNoticeActivityView;
  private View llFxsqView;
  private View llKfzsView;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    // One local variable is reused for each row in turn; the lasting reference is the row's own
    // field.
    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", TextView.class);
    target.activityCount = Utils.findRequiredViewAsType(source, R.id.activity_count, "field 'activityCount'", TextView.class);
    target.assistantCount = Utils.findRequiredViewAsType(source, R.id.assistant_count, "field 'assistantCount'", TextView.class);
    target.communityCount = Utils.findRequiredViewAsType(source, R.id.community_count, "field 'communityCount'", TextView.class);
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_notice_message, "method 'onViewClick'");
    llNoticeMessageView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a click it
    // already posted is still pending, which stops a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_activity, "method 'onViewClick'");
    llNoticeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fxsq, "method 'onViewClick'");
    llFxsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kfzs, "method 'onViewClick'");
    llKfzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.refreshLayout = null;
    target.noticeCount = null;
    target.activityCount = null;
    target.assistantCount = null;
    target.communityCount = null;

    // Removing each listener drops the row's reference to the anonymous class, which holds the
    // activity, before the field itself is nulled.
    llNoticeMessageView.setOnClickListener(null);
    llNoticeMessageView = null;
    llNoticeActivityView.setOnClickListener(null);
    llNoticeActivityView = null;
    llFxsqView.setOnClickListener(null);
    llFxsqView = null;
    llKfzsView.setOnClickListener(null);
    llKfzsView = null;
  }
}
