/*
 * Runs the account and security settings screen: it shows the masked phone number, opens the
 * screens for login password, pay password, forgotten pay password and phone change, and binds or
 * unbinds WeChat. The WeChat state is an int in shared preferences under is_band_weixin, copied to
 * mIsBindWechat in onCreate and rewritten by bindWechat and unbindWechat once the server confirms.
 * Binding takes two steps: a tap starts WeChat authorization through ShareSDK, and onComplete,
 * called on this activity as listener, posts the authorized user id to the server.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.PassWord.VerificationCodeActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AccountAndSecurityActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.ll_forget_pay_password)
    LinearLayout llForgetPayPassword;
    /**
     * 1 when WeChat is bound, 0 otherwise; onViewClick treats any value other than 0 as bound.
     */
    private int mIsBindWechat;
    private Platform mPlatform;
    @BindView(R.id.tv_wechat_type)
    TextView mTvWechatType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_setting_login_pwd)
    TextView tvSettingLoginPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_and_security);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("账户与安全");
        // Defaults to 0, so a missing preference shows the unbound label.
        this.mIsBindWechat = SharedPreferencesUtil.getInt(MyApplication.getContext(), "is_band_weixin", 0);
        if (this.mIsBindWechat == 1) {
            this.mTvWechatType.setText("已绑定");
        } else {
            this.mTvWechatType.setText("去绑定");
        }
        this.mPlatform = ShareSDK.getPlatform(Wechat.NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The phone is read again on every resume, so a number updated in UserInfo elsewhere shows
        // on return.
        this.tvPhone.setText(phoneNoHide(UserInfo.getPhone()));
    }

    @OnClick({R.id.ll_login_password, R.id.ll_pay_password, R.id.ll_forget_pay_password, R.id.ll_wechat, R.id.tv_phone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_forget_pay_password:
                startActivity(new Intent(this, VerificationCodeActivity.class).putExtra("type", 3));
                return;
            case R.id.ll_login_password:
                // With a login password already set the reset screen opens; otherwise the setup
                // screen opens with type 1.
                if (UserInfo.isLoginPwd()) {
                    startActivity(new Intent(this, ReSetLoginPasswordAvtivity.class));
                    return;
                } else {
                    startActivity(new Intent(this, SettingLoginPasswordAvtivity.class).putExtra("type", 1));
                    return;
                }
            case R.id.ll_pay_password:
                // Both branches open the pay password input with 6 as the second argument; the
                // third is 2 when a pay password exists and 1 when it does not.
                if (UserInfo.isPayPwd()) {
                    SettingPayPasswordActivity.inputPassword(this, 6, 2);
                    return;
                } else {
                    SettingPayPasswordActivity.inputPassword(this, 6, 1);
                    return;
                }
            case R.id.ll_wechat:
                if (this.mIsBindWechat == 0) {
                    // Start WeChat authorization; the result arrives in onComplete
                    this.mPlatform.setPlatformActionListener(this);
                    this.mPlatform.SSOSetting(true);
                    ShareSDK.setActivity(this);
                    // A still-valid authorization is removed before showUser(null), so this
                    // listener receives the result of a new authorization.
                    if (this.mPlatform.isAuthValid()) {
                        this.mPlatform.removeAccount(true);
                    }
                    this.mPlatform.showUser(null);
                    return;
                }
                // When bound, unbinding happens only after the user confirms; cancel just closes
                // the dialog.
                final ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, "确定要解除已绑定的微信？", 0);
                dialog.show();
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        AccountAndSecurityActivity.this.unbindWechat();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                return;
            case R.id.tv_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Called by ShareSDK when authorization succeeds; the platform user id read from its
     * PlatformDb is passed on and becomes the openid that bindWechat posts.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        PlatformDb platDB = platform.getDb();
        platDB.getToken();
        platDB.getUserGender();
        platDB.getUserIcon();
        String userId = platDB.getUserId();
        platDB.getUserName();
        bindWechat(userId);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToastUtils.show("登录发生错误，请稍后再试");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show("取消登录");
    }

    /**
     * On success the bound state is stored in both the preference and mIsBindWechat, and the label
     * is updated. A network failure changes nothing and shows a message.
     */
    private void bindWechat(String openid) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("user_id", "" + UserInfo.getUserId());
        // A reply whose status is false shows its message and leaves the state unbound.
        HttpUntil.HttpPost(HttpUrl.BIND_WECHAT_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                Response response1 = new Gson().fromJson(response, Response.class);
                if (response1.isStatus()) {
                    ToastUtils.show("绑定成功");
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin", 1);
                    AccountAndSecurityActivity.this.mIsBindWechat = 1;
                    AccountAndSecurityActivity.this.mTvWechatType.setText("已绑定");
                    return;
                }
                ToastUtils.show(response1.getMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("绑定失败，请稍后再试");
            }
        });
    }

    /**
     * Mirrors bindWechat and resets the preference and the field to 0 on success. A network
     * failure changes nothing and shows a message.
     */
    private void unbindWechat() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.UNBIND_WECHAT_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                Response response1 = new Gson().fromJson(response, Response.class);
                if (response1.isStatus()) {
                    ToastUtils.show("解除绑定成功");
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin", 0);
                    AccountAndSecurityActivity.this.mIsBindWechat = 0;
                    AccountAndSecurityActivity.this.mTvWechatType.setText("去绑定");
                    return;
                }
                ToastUtils.show(response1.getMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("解除绑定失败，请稍后再试");
            }
        });
    }

    // Masks the middle four digits of an 11-digit phone number
    public static String phoneNoHide(String number) {
        return number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
