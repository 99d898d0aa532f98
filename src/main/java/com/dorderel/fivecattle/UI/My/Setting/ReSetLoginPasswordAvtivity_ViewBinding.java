/*
 * Connects ReSetLoginPasswordAvtivity to its layout. It stores the two password fields and the
 * right-hand text into the activity's fields, and sends clicks on tv_right and tv_commit to
 * onViewClick through debouncing listeners. unbind undoes this by clearing those fields and
 * detaching both listeners, and it may run only once.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class ReSetLoginPasswordAvtivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ReSetLoginPasswordAvtivity target;

  /**
   * Holds the tv_commit view so unbind can detach its listener.
   */
  private View view2131297455;

  /**
   * Holds the tv_right view, for the same reason.
   */
  private View view2131297639;

  public ReSetLoginPasswordAvtivity_ViewBinding(ReSetLoginPasswordAvtivity target) {
    // Looks up views in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetLoginPasswordAvtivity_ViewBinding(final ReSetLoginPasswordAvtivity target,
      View source) {
    this.target = target;

    View view;
    target.edtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_old_psw, "field 'edtOldPsw'", EditText.class);
    target.edtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'edtNewPsw'", EditText.class);
    // tv_right is fetched as a plain View first because it is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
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
    ReSetLoginPasswordAvtivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPsw = null;
    target.edtNewPsw = null;
    target.tvRight = null;

    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
  }
}
