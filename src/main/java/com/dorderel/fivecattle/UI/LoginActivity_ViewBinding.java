/*
 * Connects a LoginActivity to its views. The constructor finds each required view by id, casts it
 * where the field has a specific type, and assigns it to the activity's field. It gives nine views
 * a debounced click listener that calls the activity's single onViewClick with the tapped view, so
 * that method must tell them apart by id. Four of those nine are also fields: the get-code button
 * and the login-method, forget-password and WeChat texts. unbind clears the twelve activity fields
 * and then the nine listeners, and it throws if called twice.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.TimeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The nine private View fields exist only so that unbind can remove the click listeners.
   */
  private View tvLoginMethodView;

  private View getCodeView;

  private View ivBackView;

  private View tvWechatView;

  private View tvForgetPasswordView;

  private View userTvView;

  private View ysTvView;

  private View tvLoginView;

  private View tvYhxyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Views are searched from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, naming the field, when the layout lacks the id, rather
    // than leaving a null for later.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'btnGetCode' and method 'onViewClick'");
    // The get-code view must be a TimeButton; any other type there makes castView throw.
    target.btnGetCode = Utils.castView(view, R.id.getCode, "field 'btnGetCode'", TimeButton.class);
    getCodeView = view;
    // Every listener forwards to the same onViewClick, passing the view so its id identifies the
    // source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_method, "field 'tvLoginMethod' and method 'onViewClick'");
    target.tvLoginMethod = Utils.castView(view, R.id.tv_login_method, "field 'tvLoginMethod'", TextView.class);
    tvLoginMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.cbChk = Utils.findRequiredViewAsType(source, R.id.cb_chk, "field 'cbChk'", CheckBox.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClick'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llReferrer = Utils.findRequiredViewAsType(source, R.id.ll_referrer, "field 'llReferrer'", LinearLayout.class);
    target.edtReferrer = Utils.findRequiredViewAsType(source, R.id.edt_referrer, "field 'edtReferrer'", EditText.class);
    // lineReferrer is bound as a plain View with no cast, so any view type fits there.
    target.lineReferrer = Utils.findRequiredView(source, R.id.line_referrer, "field 'lineReferrer'");
    target.rlYs = Utils.findRequiredViewAsType(source, R.id.rl_ys, "field 'rlYs'", RelativeLayout.class);
    // iv_back and the four views after it are bound for clicks only, so the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv, "method 'onViewClick'");
    userTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_tv, "method 'onViewClick'");
    ysTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClick'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled just below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.edtPhone = null;
    target.edtPassword = null;
    target.btnGetCode = null;
    target.tvLoginMethod = null;
    target.cbChk = null;
    target.mTitleBar = null;
    target.tvForgetPassword = null;
    target.mTvWechat = null;
    target.llReferrer = null;
    target.edtReferrer = null;
    target.lineReferrer = null;
    target.rlYs = null;

    // Each listener is removed before its view reference is dropped, so no view still calls into
    // the activity after unbind.
    tvLoginMethodView.setOnClickListener(null);
    tvLoginMethodView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    userTvView.setOnClickListener(null);
    userTvView = null;
    ysTvView.setOnClickListener(null);
    ysTvView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
  }
}
