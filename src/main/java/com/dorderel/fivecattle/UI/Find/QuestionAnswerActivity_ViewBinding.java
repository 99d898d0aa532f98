/*
 * Wires a QuestionAnswerActivity to its views. The constructor looks up the list, the no-data and
 * no-network views, the refresh layout and the right-hand text view, and stores them in the
 * activity's fields. It also sends clicks on tv_right and tv_load to the activity's onViewClick.
 * The clickable views are kept here as well, so that unbind can detach their listeners. unbind may
 * run once; after that this binding is spent.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  private View tvLoadView;

  private View tvRightView;

  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, and the quoted text names the field
    // in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.noNetError = Utils.findRequiredView(source, R.id.no_net_error, "field 'noNetError'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The listener forwards the view itself, so onViewClick tells tv_right from tv_load by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClick'");
    tvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.no_data = null;
    target.noNetError = null;
    target.refreshLayout = null;
    target.tvRight = null;

    // Removing the listeners means the views no longer reach the activity through them.
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
