/*
 * Collects a numeric payment password on a CodeView fed by an on-screen KeyboardView and sends it
 * to one of three server endpoints chosen by the intent's type extra. The static launchers pack
 * showType, length, type and, optionally, mobile and code into the intent, and onCreate reads them
 * back. Each keystroke copies the CodeView contents into psd. The commit button takes two passes:
 * the first stores the entry in mPsd and clears the view, and the second calls setPaymentPwd. That
 * method posts MD5-hashed values; on success it stores a preference flag, broadcasts action.finish
 * and closes the screen.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.smartown.codeView.CodeView;
import com.smartown.codeView.KeyboardView;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.PassWord.VerificationCodeActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ResultData;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能描述：用于显示密码输入框的Activity
 */
public class SettingPayPasswordActivity extends BaseActivity {
    //设置为2修改支付密码，1为设置支付密码
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * psd always mirrors the CodeView's current contents; mPsd holds the first accepted entry, and
     * while it is empty the next commit counts as the first pass.
     */
    private String psd = "", mPsd = "";
    private CodeView codeView;
    /**
     * Type 1 sets a password and type 2 changes one (old password, then new); type 3 uses the
     * mobile and code extras. Commit treats any type other than 1 or 3 like 2, while setPaymentPwd
     * treats any type other than 1 or 2 like 3.
     */
    private int type = 0;
    private String mobile, code;

    /**
     * Always passes showType 2 to the CodeView.
     */
    public static void inputPassword(Activity activity, int length, int type) {
        input(activity, 2, length, type);
    }

    public static void inputPassword(Activity activity, int length, int type, String mobile, String code) {
        input(activity, 2, length, type, mobile, code);
    }


    public static void input(Activity activity, int showType, int length, int type) {
        Intent intent = new Intent(activity, SettingPayPasswordActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("length", length);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void input(Activity activity, int showType, int length, int type, String mobile, String code) {
        Intent intent = new Intent(activity, SettingPayPasswordActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("length", length);
        intent.putExtra("type", type);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }


    /**
     * Example with type 2: commit with 123456 stores it in mPsd and asks for the new password;
     * commit with 654321 then sends the hash of 123456 as password and the hash of 654321 as
     * new_password.
     */
    @OnClick({R.id.tv_right, R.id.tv_commit})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, VerificationCodeActivity.class).putExtra("type", 3));
                break;
            case R.id.tv_commit:
                // The check is fixed at six characters, whatever length the CodeView was given.
                if (psd.length() < 6) {
                    ToastUtils.show("请输入六位数字支付密码");
                    return;
                }
                if (type == 1 || type == 3) {
                    if (TextUtils.isEmpty(mPsd)) {
                        mPsd = psd;
                        tvTag.setText("请再次输入支付密码");
                        codeView.setCode("");
                        return;
                    } else {
                        if (mPsd.length() < 6) {
                            ToastUtils.show("请输入六位数字支付密码");
                            return;
                        }
                        // On a mismatch mPsd is kept, so the user only re-enters the second entry,
                        // which is again compared against the first.
                        if (!mPsd.equals(psd)) {
                            ToastUtils.show("两次密码输入不一致，请重新输入");
                            return;
                        }
                        setPaymentPwd(mPsd, psd);
                    }
                } else {
                    if (TextUtils.isEmpty(mPsd)) {
                        mPsd = psd;
                        tvTag.setText("请输入新支付密码");
                        codeView.setCode("");
                        return;
                    } else {
                        if (mPsd.length() < 6) {
                            ToastUtils.show("请输入六位数字支付密码");
                            return;
                        }
                        // The change flow has no equality check, because the two entries are the
                        // old and the new password.
                        setPaymentPwd(mPsd, psd);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_pay_psd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        final KeyboardView keyboardView = findViewById(R.id.password_input);
        type = getIntent().getIntExtra("type", 0);
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        codeView = findViewById(R.id.password_view);
        // Falls back to showType 1 and length 6 when the extras are absent; both launchers always
        // supply them.
        codeView.setShowType(getIntent().getIntExtra("showType", 1));
        codeView.setLength(getIntent().getIntExtra("length", 6));
        keyboardView.setCodeView(codeView);
        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardView.show();
            }
        });
        codeView.setListener(new CodeView.Listener() {
            @Override
            public void onValueChanged(String value) {
                psd = value;
            }

            @Override
            public void onComplete(String value) {

            }
        });

        if (type == 1 || type == 3) {
            setTitle("设置支付密码");
        } else if (type == 2) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("忘记密码");
            tvRight.setTextColor(getResources().getColor(R.color.theme_color));
            setTitle("修改支付密码");
            tvTag.setText("请输入原支付密码");
        }
    }


    private void setPaymentPwd(String psw, String psw2) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        // password is always the hash of the first entry; for types 1 and 3 the second entry
        // equals it.
        params.put("password", MD5.encodeMD52(psw));
        String url;
        if (type == 1) {//设置
            url = HttpUrl.SET_PAYMENT_PWD_URL;
        } else if (type == 2) {
            params.put("new_password", MD5.encodeMD52(psw2));
            url = HttpUrl.RESET_PAYMENT_PWD_URL;
        } else {
            // The mobile and code extras may be null when the screen was opened through the
            // four-argument launcher.
            params.put("mobile", mobile);
            params.put("code", code);
            url = HttpUrl.FORGET_PAYMENT_PWD_URL;
        }
        HttpUntil.HttpPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // mPsd is kept here, so another commit resends the same values.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                ResultData resultData = new Gson().fromJson(response, ResultData.class);
                if (resultData.getStatus() == 1) {
                    ToastUtils.show("支付密码设置成功");
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_payment_pwd", 1);
                    Intent intent = new Intent();
                    intent.setAction("action.finish");
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtils.show(resultData.getMessage());
                    // Error code 1003 opens a new instance of this screen in change mode with
                    // length 6 on top of the current one.
                    if (resultData.getError_code() == 1003) {
                        inputPassword(SettingPayPasswordActivity.this, 6, 2);
                    }

                }
            }
        });
    }
}
