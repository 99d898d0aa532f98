/*
 * Connects a JoinAgentActivity to its layout. The two-argument constructor looks up seven views by
 * id and stores them in the activity's fields. Four of them, the three area selectors and commit,
 * also get a debounced listener that forwards to onViewClick. Those four are kept here so that
 * unbind can remove their listeners. A second unbind throws.
 */
package com.dorderel.fivecattle.UI.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class JoinAgentActivity_ViewBinding implements Unbinder {
  private JoinAgentActivity target;

  /**
   * Holds the tv_select_province view for listener removal in unbind.
   */
  private View view2131297654;

  /**
   * Holds the tv_select_city view for listener removal.
   */
  private View view2131297650;

  /**
   * Holds the tv_select_district view for listener removal.
   */
  private View view2131297653;

  /**
   * Holds the tv_commit view for listener removal.
   */
  private View view2131297455;

  /**
   * Uses the decor view, so the content view must be set first.
   */
  public JoinAgentActivity_ViewBinding(JoinAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinAgentActivity_ViewBinding(final JoinAgentActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_province, "field 'tvSelectProvince' and method 'onViewClick'");
    target.tvSelectProvince = Utils.castView(view, R.id.tv_select_province, "field 'tvSelectProvince'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClick'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_district, "field 'tvSelectDistrict' and method 'onViewClick'");
    target.tvSelectDistrict = Utils.castView(view, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The views below are only stored, with no listener, so unbind only nulls them.
    target.llSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.ll_submit_success, "field 'llSubmitSuccess'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.edtTrueName = Utils.findRequiredViewAsType(source, R.id.edt_true_name, "field 'edtTrueName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinAgentActivity target = this.target;
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectProvince = null;
    target.tvSelectCity = null;
    target.tvSelectDistrict = null;
    target.llSubmitSuccess = null;
    target.llContent = null;
    target.edtTrueName = null;
    target.tvCommit = null;

    // Removing listeners drops their reference to the activity captured in each listener.
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
  }
}
