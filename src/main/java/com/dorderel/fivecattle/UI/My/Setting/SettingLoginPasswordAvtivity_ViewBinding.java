/*
 * Connects SettingLoginPasswordAvtivity to its layout. It stores both password fields and sends
 * debounced clicks on tv_commit to onViewClick. unbind clears those fields and detaches the
 * listener, and throws if it is called a second time.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;

public class SettingLoginPasswordAvtivity_ViewBinding implements Unbinder {
  private SettingLoginPasswordAvtivity target;

  /**
   * Holds the tv_commit view so unbind can detach its listener.
   */
  private View view2131297455;

  public SettingLoginPasswordAvtivity_ViewBinding(SettingLoginPasswordAvtivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingLoginPasswordAvtivity_ViewBinding(final SettingLoginPasswordAvtivity target,
      View source) {
    this.target = target;

    View view;
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    target.edtPsw2 = Utils.findRequiredViewAsType(source, R.id.edt_psw2, "field 'edtPsw2'", EditText.class);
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
    SettingLoginPasswordAvtivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPsw = null;
    target.edtPsw2 = null;

    view2131297455.setOnClickListener(null);
    view2131297455 = null;
  }
}
