/*
 * Drives a two-step phone change on one activity class, choosing the step from the old_code extra.
 * Without old_code, the stored number is shown masked in a locked field, a type 9 code is sent to
 * it and then verified; on success the activity restarts itself with the verified code as old_code
 * and finishes. With old_code, the user enters a new number and requests a type 5 code.
 * changePhone then posts the new number, its code and old_code, and saves the number locally. Both
 * steps share sendCode and a handler that locks the phone field after a send and unlocks it on
 * TimeOver only in the second step.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.TimeButton;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.myInterface.TimeButtonInterface;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.RegExpValidatorUtils;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePhoneActivity extends BaseActivity implements TimeButtonInterface {


    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.getCode)
    TimeButton btnGetCode;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Null or empty selects the verify step; otherwise it holds the code that verifyCode accepted
     * in the previous instance.
     */
    private String old_code;
    /**
     * Set only in the verify step; sendCode and verifyCode read it because the field shows only
     * the masked form.
     */
    private String old_phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置布局
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        /*
        无old_code时先验证原手机号，有old_code时换绑新手机号
         */
        old_code = getIntent().getStringExtra("old_code");
        btnGetCode.setEnabled(false);
        btnGetCode.onCreate(savedInstanceState);
        btnGetCode.setTimeButtonListenner(this);
        if (TextUtils.isEmpty(old_code)) {
            setTitle("验证手机号");
            mTvTips.setText("验证原手机号");
            old_phone=UserInfo.getPhone();
            // The field is made read-only before setText, and the watcher is attached afterwards,
            // so the masked text never reaches it; that is why the button is enabled directly two
            // lines below.
            EditTextEnable(false,edtPhone);
            edtPhone.setText(phoneNoHide(old_phone));
            btnGetCode.setEnabled(true);
        } else {
            setTitle("换绑手机号");
        }
        edtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                String phone = edtPhone.getText().toString().trim();
                // In the verify step the field text is ignored, since it holds asterisks, and the
                // stored number is sent instead.
                if (TextUtils.isEmpty(old_code)) {
                    sendCode(old_phone, "9");//验证原手机
                } else {//换绑手机
                    if (RegExpValidatorUtils.isPhone(phone)) {
                        sendCode(phone, "5");//换绑手机
                    } else {
                        ToastUtils.show("输入手机号有误");
                    }

                }

                break;
            case R.id.tv_verification:
                String mPhone = edtPhone.getText().toString().trim();
                String mCode = edtCode.getText().toString().trim();
                // The verify step checks only the code, because the phone number is fixed.
                if (TextUtils.isEmpty(old_code)) {
                    if (TextUtils.isEmpty(mCode)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    verifyCode(old_phone, mCode);
                } else {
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
                    changePhone(mPhone, mCode);
                }

                break;
        }
    }

    private void sendCode(String mobile, String type) {
        promptDialog.showLoading("加载中...");
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("type", type);//5换绑手机、9验证原手机
        HttpUntil.HttpPost(HttpUrl.SEND_CODE_URL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                // On success the button's onClick runs and message 2 locks the phone field; in the
                // change step this stops the new number from being edited after its code was sent.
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

    private void verifyCode(String mobile, String code) {
        promptDialog.showLoading("加载中...");
        Map param = new HashMap<>();
        // Appending an empty string turns the user id into a String for the map.
        param.put("user_id", UserInfo.getUserId() + "");
        param.put("mobile", mobile);
        param.put("code", code);
        param.put("type", "9");
        HttpUntil.HttpPost(HttpUrl.VERIFY_CODE_URL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("VERIFY_CODE_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                // The new instance reads old_code in onCreate and so opens in the change step;
                // finishing this one means going back does not return to the verify step.
                if (resp.isStatus()) {
                    //提交成功的话，转到换绑手机页面
                    Intent intent = new Intent(ChangePhoneActivity.this, ChangePhoneActivity.class);
                    intent.putExtra("old_code", code);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }

    private void changePhone(String mobile, String code) {
        promptDialog.showLoading("加载中...");
        Map param = new HashMap<>();
        param.put("user_id", UserInfo.getUserId() + "");
        param.put("mobile", mobile);
        param.put("code", code);
        // Sending old_code ties this request to the earlier verification of the original number.
        param.put("old_code", old_code);
        HttpUntil.HttpPost(HttpUrl.UPDATE_MOBILE_PWD_URL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                if (resp.isStatus()) {
                    ToastUtils.show("手机号码更改成功");
                    // Stores the new number under the key phone through SharedPreferencesUtil
                    // before closing; no result is set for the caller.
                    SharedPreferencesUtil.setString(MyApplication.getContext(),"phone",mobile);
                    finish();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // In the verify step old_code is empty, so even message 1 keeps the field locked and
            // the masked number stays uneditable.
            if (msg.what == 1 && !TextUtils.isEmpty(old_code)) {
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
        handler.sendEmptyMessage(1);
    }

    /**
     * With enable false the field loses focus and long-press and gets TYPE_NULL input, so no typed
     * text reaches it; true restores plain text input. setText still works in either state.
     */
    public  static void EditTextEnable(boolean enable,EditText editText) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }
    /**
     * 隐藏手机号中间四位
     */
    public  static String phoneNoHide(String phone) {

        // Keeps the first three and last four digits of each run of eleven digits, e.g.
        // 12345678901 becomes 123****8901; a string with no such run comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
