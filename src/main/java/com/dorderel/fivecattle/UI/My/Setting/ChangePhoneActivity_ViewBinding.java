/*
 * Connects ChangePhoneActivity's fields and click handling to the views under a given root. The
 * constructor resolves the two EditTexts, the TimeButton and the tips TextView by id, failing if
 * one is absent or of the wrong type. It routes clicks on getCode and tv_verification to
 * onViewClick through debouncing listeners that filter rapid repeat clicks. Both clicked views are
 * kept so unbind can detach their listeners; unbind also nulls the four fields and throws if it is
 * called again.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.TimeButton;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View getCodeView;
  private View tvVerificationView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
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
    // tv_tips is bound only as a field; it gets no listener, so no reference to its view is kept
    // for unbind.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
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
    ChangePhoneActivity target = this.target;
    // target also serves as the bound flag: it is cleared next, so a second unbind throws instead
    // of touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.btnGetCode = null;
    target.mTvTips = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
  }
}
