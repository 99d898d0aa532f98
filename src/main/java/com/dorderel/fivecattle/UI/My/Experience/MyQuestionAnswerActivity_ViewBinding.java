/*
 * Finds the activity's views by id, wires tv_right and tv_load clicks to onViewClick through
 * debouncing listeners, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the root, so it must run after setContentView.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorderel.fivecattle.R;

public class MyQuestionAnswerActivity_ViewBinding implements Unbinder {
  private MyQuestionAnswerActivity target;

  private View tvRightView;

  private View tvLoadView;

  public MyQuestionAnswerActivity_ViewBinding(MyQuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionAnswerActivity_ViewBinding(final MyQuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // tv_right gets both a field and a click binding; its view is kept in tvRightView so the
    // listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps call onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.noNetError = Utils.findRequiredView(source, R.id.no_net_error, "field 'noNetError'");
    // tv_load has no field, only the click binding, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
    tvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionAnswerActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.no_data = null;
    target.noNetError = null;

    // Detaching the listeners drops their references to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
  }
}
