/*
 * Connects BindPhoneActivity's fields and click handling to the views under a given root. The
 * constructor resolves the two EditTexts and the TimeButton by id, failing if one is absent or of
 * the wrong type. It routes clicks on getCode and tv_verification to onViewClick through
 * debouncing listeners that filter rapid repeat clicks. It keeps both clicked views so unbind can
 * detach their listeners; unbind also clears the activity's fields and may run only once.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.TimeButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View getCodeView;
  private View tvVerificationView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // One lookup serves both the btnGetCode field and its click listener.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'btnGetCode' and method 'onViewClick'");
    target.btnGetCode = Utils.castView(view, R.id.getCode, "field 'btnGetCode'", TimeButton.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification, "method 'onViewClick'");
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target also serves as the bound flag: it is nulled next, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.btnGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
  }
}
