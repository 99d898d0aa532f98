/*
 * Runs the SMS step before a password reset. onCreate reads the "type" extra, pre-fills the mobile
 * from UserInfo and wires two buttons. The get-code button checks the mobile and calls sendCode,
 * which posts the mobile and type to the server. When the server answers with a true status,
 * sendCode starts a 60-second countdown that keeps the button disabled. The next button checks the
 * mobile and code, then opens the matching set-password screen with both. A receiver registered in
 * onCreate and removed in onDestroy closes this screen on "action.finish", and onDestroy also
 * cancels any running countdown.
 */
package com.dorderel.fivecattle.UI.PassWord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Setting.SettingLoginPasswordAvtivity;
import com.dorderel.fivecattle.UI.My.Setting.SettingPayPasswordActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.RegExpValidatorUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The SMS step of a forgotten password. Extra type 1: login password, the mobile is typed in and
 * the next screen is SettingLoginPasswordAvtivity (type 3, phone, code). Extra type 3: payment
 * password of the logged-in user's mobile; the next screen is SettingPayPasswordActivity (type 3,
 * mobile, code). The code itself is checked by the server when the new password is submitted;
 * this screen closes on the "action.finish" broadcast those screens send on success.
 */
public class VerificationCodeActivity extends BaseActivity {

    private EditText edtMobile;
    private EditText edtCode;
    private TextView tvGetCode;

    /**
     * Read once from the "type" extra, with 1 as the default. A value of 3 selects the
     * payment-password flow and any other value the login-password flow. The same number is sent
     * to the server as the code type.
     */
    private int type;
    /**
     * Null until the first successful send; each later success replaces it with a new countdown.
     */
    private CountDownTimer timer;

    /**
     * Finishes the activity on any "action.finish" broadcast, so this screen closes once a later
     * screen completes the reset.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and the three views are set before super.onCreate, so they already exist when
        // BaseActivity's onCreate runs.
        setContentView(R.layout.activity_password_verification_code);
        edtMobile = findViewById(R.id.edt_verify_mobile);
        edtCode = findViewById(R.id.edt_verify_code);
        tvGetCode = findViewById(R.id.tv_verify_get_code);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        setTitle(type == 3 ? "找回支付密码" : "找回登录密码");
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
        String phone = UserInfo.getPhone();
        // Pre-fills only when a phone is stored and the user id is non-zero. Otherwise the field
        // stays empty and editable, in the payment flow too.
        if (!TextUtils.isEmpty(phone) && UserInfo.getUserId() != 0) {
            edtMobile.setText(phone);
            // The payment password belongs to the logged-in account, so its mobile is fixed.
            edtMobile.setEnabled(type != 3);
        }
        tvGetCode.setOnClickListener(v -> {
            String mobile = edtMobile.getText().toString().trim();
            // Same phone check as next(), so no code is requested for a number that fails it.
            if (!RegExpValidatorUtils.isPhone(mobile)) {
                ToastUtils.show("输入手机号有误");
                return;
            }
            sendCode(mobile);
        });
        findViewById(R.id.tv_verify_next).setOnClickListener(v -> next());
        IntentFilter filter = new IntentFilter("action.finish");
        // From API 33 a receiver registered at runtime must declare an export flag.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app; older versions use the
        // plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
    }

    private void sendCode(String mobile) {
        // The loading dialog is dismissed in onResponse and replaced by an error message in
        // onError.
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "" + type);
        HttpUntil.HttpPost(HttpUrl.SEND_CODE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("SEND_CODE_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                // After a false status the button stays enabled, so the user can retry at once;
                // only a true status starts the countdown.
                if (resp.isStatus()) {
                    ToastUtils.show("验证码已发送，请注意查收");
                    startCountDown();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }

    private void startCountDown() {
        tvGetCode.setEnabled(false);
        // Counts 60 s in 1 s ticks. onTick shows the whole seconds left by integer division, e.g.
        // 45,300 ms left gives "45秒后重发".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label when the minute is up.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    private void next() {
        String mobile = edtMobile.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // The checks run in order, mobile then code, so only the first problem is toasted. The
        // code is only checked for being non-empty here.
        if (!RegExpValidatorUtils.isPhone(mobile)) {
            ToastUtils.show("输入手机号有误");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // Type 3 goes to the payment-password screen. Any other type goes to the login-password
        // screen, with type 3 and the phone and code as extras.
        if (type == 3) {
            SettingPayPasswordActivity.inputPassword(this, 6, 3, mobile, code);
        } else {
            startActivity(new Intent(this, SettingLoginPasswordAvtivity.class)
                    .putExtra("type", 3).putExtra("phone", mobile).putExtra("code", code));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating the button after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Matches the registration in onCreate and runs before super.onDestroy.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
