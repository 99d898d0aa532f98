/*
 * Links a phone number to a social-login profile whose openid, unionid, sex, nickname and head
 * image URL arrive as intent extras. Typing exactly 11 characters enables btnGetCode. Clicking it
 * validates the number and posts a send-code request; on success it runs the button's own onClick
 * and locks the phone field through handler. When btnGetCode reports TimeOver, handler unlocks the
 * field. The verify click checks the phone and the code, then posts them with the stored extras
 * and, on success, returns RESULT_OK with bindSuccess true before finishing.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.customize.TimeButton;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.myInterface.TimeButtonInterface;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.RegExpValidatorUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindPhoneActivity extends BaseActivity implements TimeButtonInterface {


    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.getCode)
    TimeButton btnGetCode;
    /**
     * Profile values are read once in onCreate and only forwarded by bindPhone; any extra missing
     * from the intent stays null and goes into the request map as null.
     */
    private String mOpenid, mUnionid, mSex, mNickname, mHeadimgurl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置布局
        setContentView(R.layout.activity_bind_phone);
        // Binding runs after setContentView so the ids in activity_bind_phone exist when the
        // fields are looked up.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("绑定手机号");
        mOpenid = getIntent().getStringExtra("openid");
        mUnionid = getIntent().getStringExtra("unionid");
        mSex = getIntent().getStringExtra("sex");
        mNickname = getIntent().getStringExtra("nickname");
        mHeadimgurl = getIntent().getStringExtra("headimgurl");
        // Starts disabled because the field begins empty; the watcher below enables it only at
        // length 11.
        btnGetCode.setEnabled(false);
        btnGetCode.onCreate(savedInstanceState);
        // Registers this activity so btnGetCode can call back TimeOver through
        // TimeButtonInterface.
        btnGetCode.setTimeButtonListenner(this);
        edtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the length is tested here, so 11 spaces would also enable the button; the
                // real format check with RegExpValidatorUtils.isPhone happens on click.
                if (s.length() == 11) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_verification, R.id.getCode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getCode://发送验证码
                String phone=edtPhone.getText().toString().trim();
                if (RegExpValidatorUtils.isPhone(phone)) {
                    sendCode(phone);
                } else {
                    ToastUtils.show("输入手机号有误");
                }
                break;
            // Checks run in the order empty phone, malformed phone, empty code; the first failure
            // shows a toast and returns without sending any request.
            case R.id.tv_verification:
                String mPhone = edtPhone.getText().toString().trim();
                String mCode = edtCode.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                if (!RegExpValidatorUtils.isPhone(mPhone)) {
                    ToastUtils.show("输入手机号有误");
                    return;
                }
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                bindPhone(mPhone, mCode);
                break;
        }
    }

    private void sendCode(String mobile) {
        promptDialog.showLoading("加载中...");
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("type", "7");
        HttpUntil.HttpPost(HttpUrl.SEND_CODE_URL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the loading dialog switches to an error state, the button's onClick
                // is not run and the phone field stays editable.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                // On success the button's onClick runs and message 2 takes handler's lock branch,
                // so the number that received the code cannot be edited until TimeOver sends
                // message 1.
                if (resp.isStatus()) {
                    btnGetCode.onClick();
                    handler.sendEmptyMessage(2);
                    ToastUtils.show("验证码已发送，请注意查收");
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }

    /**
     * Sends the stored profile extras together with the phone and code in one request. Network
     * errors are logged and shown to the user.
     */
    private void bindPhone(String mobile, String code) {
        Map<String, String> param = new HashMap<>();
        param.put("openid", mOpenid);
        param.put("unionid", mUnionid);
        param.put("sex", mSex);
        param.put("nickname", mNickname);
        param.put("headimgurl", mHeadimgurl);
        param.put("mobile", mobile);
        param.put("code", code);
        HttpUntil.HttpPost(HttpUrl.WECHAT_LOGIN_BIND_PHONE_URL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TTTT", "====>" + e.toString());
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                Response resp = new Gson().fromJson(response, Response.class);
                // On success the result intent carries bindSuccess true with RESULT_OK for the
                // activity that started this one, then this screen closes; on failure the server's
                // msg is shown and both inputs keep their text.
                if (resp.isStatus()) {
                    ToastUtils.show("手机号码绑定成功");
                    //返回数据
                    Intent intent=new Intent();
                    intent.putExtra("bindSuccess",true);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }

    /**
     * Toggles whether edtPhone can be edited: what 1 makes it focusable with a visible cursor, and
     * every other value removes focus and hides the cursor.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                edtPhone.setCursorVisible(true);// 设置光标可见，输入框可编辑
                edtPhone.setFocusable(true);
                edtPhone.setFocusableInTouchMode(true);
            } else {
                edtPhone.setCursorVisible(false);// 设置光标不可见，输入框不可编辑
                edtPhone.setFocusable(false);
                edtPhone.setFocusableInTouchMode(false);
            }
        }
    };

    @Override
    public void TimeOver() {
        // Message 1 makes the phone field editable again, so the user can enter a different number
        // after the button reports TimeOver.
        handler.sendEmptyMessage(1);
    }
}
