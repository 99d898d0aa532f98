/*
 * Second step of a withdrawal: takes the amount and real name from WithdrawActivity, requests a
 * verification code for the stored phone number, checks the entered code with the server, then
 * collects a payment password and submits the withdrawal. The three server calls run in sequence:
 * sendCode, verifyCode, and withdrawal, the last started from the password callback onComplete.
 * The verified code waits in mCode between verifyCode's success and that callback. The TimeButton
 * drives the resend countdown and reports its end through TimeOver.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.CodeActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.TimeButton;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.myInterface.TimeButtonInterface;
import com.dorderel.fivecattle.tool.DeviceUtils;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class WithdrawalVerificationActivity extends AppCompatActivity implements TimeButtonInterface, CodeActivity.OnPsdInputListener {
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.getCode)
    TimeButton mGetCode;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;

    private PromptDialog mPromptDialog;
    /**
     * Read from UserInfo once in onCreate, shown masked, and sent with every code request.
     */
    private String mMobile;
    private String mAmount;
    private String mName;
    /**
     * Set only after verifyCode succeeds and read by onComplete; it holds the code that was
     * verified, even if the field is edited afterwards.
     */
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_verification);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mAmount = getIntent().getStringExtra("amount");
        mName = getIntent().getStringExtra("name");
        mPromptDialog = new PromptDialog(this);
        mMobile = UserInfo.getPhone();
        mTvMobile.setText(WithdrawalVerificationActivity.phoneNoHide(mMobile));
        mGetCode.onCreate(savedInstanceState);//加在onCreate方法中
        mGetCode.setTimeButtonListenner(this);//设置定时器监听
        // Registered before any password screen can open, so the password reaches onComplete.
        CodeActivity.setPsdInoutListener(this);
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes the button's look: exactly six characters gets the active drawable,
                // any other length the flat colour; taps go through at any length.
                if (editable.toString().length() == 6) {
                    mTvWithdraw.setBackground(ContextCompat.getDrawable(WithdrawalVerificationActivity.this, R.drawable.btn_withdrawal));
                } else {
                    mTvWithdraw.setBackgroundColor(ContextCompat.getColor(WithdrawalVerificationActivity.this, R.color.color_f4ad8d));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.getCode, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // The countdown starts in the same tap, right after the request is queued, not
                // after its reply.
                sendCode(mMobile);
                mGetCode.onClick();
                break;
            case R.id.tv_withdraw:
                String code = mEtCode.getText().toString();
                // Whatever is in the field, even empty text, is sent; the server decides whether
                // it matches.
                verifyCode(mMobile, code);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void TimeOver() {
        mGetCode.setEnabled(true);
    }

    /**
     * Masks the middle four of eleven consecutive digits, e.g. "13812345678" becomes
     * "138****5678"; text without such a run comes back unchanged.
     */
    public static String phoneNoHide(String phoneNo) {//隐藏手机号中间四位
        return phoneNo.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    private void sendCode(String mobile) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Uses the same type value as verifyCode below.
        params.put("type", "8");
        HttpUntil.HttpPost(HttpUrl.SEND_CODE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the loading dialog turns into an error message instead of
                // being dismissed.
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response result = gson.fromJson(response, Response.class);
                if (result.isStatus()) {
                    ToastUtils.show("验证码已发送，请注意查收");
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Checks the code with the server; on success it opens CodeActivity's password input and
     * stores the code. The code is captured when the request is made, so edits to the field while
     * it is pending do not change what is stored.
     */
    private void verifyCode(String mobile, String code) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("type", "8");
        HttpUntil.HttpPost(HttpUrl.VERIFY_CODE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("VERIFY_CODE_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response result = gson.fromJson(response, Response.class);
                if (result.isStatus()) {
                    CodeActivity.inputPassword(WithdrawalVerificationActivity.this, 6);
                    mCode = code;
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Submits the amount, name, verified code, the password passed through MD5.encodeMD52,
     * location from UserInfo and device details. No loading dialog is shown for this call. The
     * server message is toasted either way, and the screen closes only on a positive status.
     */
    private void withdrawal(String mAmount, String name, String code, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("w_amount", mAmount);
        params.put("re_user_name", name);
        params.put("code", code);
        params.put("payment_pwd", MD5.encodeMD52(pwd));
        params.put("latitude", UserInfo.getLatitude());
        params.put("longitude", UserInfo.getLongitude());
        params.put("device_number", DeviceUtils.getUUID());
        params.put("model_number", DeviceUtils.getSystemModel());
        params.put("mobile_system", "Android");
        HttpUntil.HttpPost(HttpUrl.WITHDRAWAL_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                android.util.Log.e("LIST_BUSINESS_GOODS_URL", response);
                Gson gson = new Gson();
                Response result = gson.fromJson(response, Response.class);
                ToastUtils.show(result.getMsg());
                if (result.isStatus()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onValueChanged(String value) {
    }

    @Override
    public void onComplete(String psd) {
        withdrawal(mAmount, mName, mCode, psd);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
