/*
 * Connects the question screen's views to the activity's fields and routes taps on the right-hand
 * title button to onViewClick. unbind reverses all of it.
 */
package com.dorderel.fivecattle.UI.Find;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.SelectCity.MyGridView;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it, so a second unbind call throws.
   */
  private QuestionActivity target;

  /**
   * Held separately so that unbind can detach the click listener after the activity's fields are
   * cleared.
   */
  private View mTvRightView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the lookup throw, with
    // the field name in the message.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContext'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.selectGridView = Utils.findRequiredViewAsType(source, R.id.select_gridView, "field 'selectGridView'", MyGridView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely before passing the
    // tap on to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mGvIntegral = Utils.findRequiredViewAsType(source, R.id.gv_integral, "field 'mGvIntegral'", MyGridView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtContext = null;
    target.tvCount = null;
    target.tvCount2 = null;
    target.gridView = null;
    target.selectGridView = null;
    target.tvSelectCount = null;
    target.llSelect = null;
    target.mTvRight = null;
    target.mTvIntegral = null;
    target.mGvIntegral = null;

    // Removing the listener drops the reference to the activity that the anonymous click listener
    // holds.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
  }
}
