/*
 * Lets the user set a login password by typing it twice. In the recovery flow it instead resets
 * the password using a phone number and code from the starting intent. onCreate reads type, phone
 * and code from the intent and sets the title by type. onViewClick checks the two entries, then
 * sends type 3 to retrieveLoginPwd and every other type to setLoginPwd. Both post MD5.encodeMD52
 * of the password through HttpUntil behind a loading prompt. On success setLoginPwd stores
 * is_login_pwd as 1, and retrieveLoginPwd broadcasts action.finish before closing.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ResultData;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SettingLoginPasswordAvtivity extends BaseActivity {

    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.edt_psw2)
    EditText edtPsw2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_login_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // type defaults to 0 when the extra is absent; phone and code stay null unless supplied
        // and are used only when type is 3.
        type = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        // Type 0 and any unlisted value keep the layout's default title; types 1 and 2 share one
        // title; type 3 gets the reset title.
        switch (type) {
            case 0:
                break;
            case 1:
                setTitle("设置登录密码");
                break;
            case 2:
                setTitle("设置登录密码");
                break;
            case 3:
                setTitle("重置登录密码");
                break;
        }
    }

    /**
     * Declared after onCreate but assigned there, then read by onViewClick.
     */
    private int type;
    private String code;
    private String phone;

    @OnClick({R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String psw = edtPsw.getText().toString();
                String psw2 = edtPsw2.getText().toString();
                // Checks run in order: empty, shorter than 6, then equality; for example "abc123"
                // and "abc124" pass the first two and fail the match. An empty second field with a
                // valid first one also fails the match.
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (psw.length() < 6) {
                    ToastUtils.show("密码至少六位数");
                    return;
                }
                if (!psw.equals(psw2)) {
                    ToastUtils.show("两次密码输入不一致，请重新输入");
                    return;
                }
                // Type 3 identifies the account by phone and code, not by user id.
                if (type == 3) {

                    retrieveLoginPwd(phone, code, psw);
                } else {
                    setLoginPwd(psw);
                }

                break;
        }
    }


    private void setLoginPwd(final String password) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("password", MD5.encodeMD52(password));


        HttpUntil.HttpPost(HttpUrl.SET_LOGIN_PWD_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                // This reply is parsed as ResultData, where a status of 1 means success, not as
                // the Response type retrieveLoginPwd uses.
                ResultData resultData = gson.fromJson(response, ResultData.class);
                if (resultData.getStatus() == 1) {
                    ToastUtils.show("登录密码设置成功");
                    // Records 1 under is_login_pwd in shared preferences, through the application
                    // context, before the screen closes.
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_login_pwd", 1);
                    finish();
                } else {
                    ToastUtils.show(resultData.getMessage());
                    // Error code 1001 opens a new instance of this activity with type 1 on top;
                    // this instance is not finished.
                    if(resultData.getError_code()==1001){
                        startActivity(new Intent(SettingLoginPasswordAvtivity.this, SettingLoginPasswordAvtivity.class).putExtra("type", 1));
                    }

                }
            }
        });
    }

    /**
     * 找回登录密码提交
     */
    private void retrieveLoginPwd(String mobile, String code, String password) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // Only the password is passed through MD5.encodeMD52; mobile and code are sent as given.
        map.put("password", MD5.encodeMD52(password));
        HttpUntil.HttpPost(HttpUrl.FORGET_LOGIN_PWD_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response resultData = gson.fromJson(response, Response.class);
                if (resultData.isStatus()) {
                    ToastUtils.show("登录密码设置成功");
                    // Broadcasting action.finish lets any receiver registered for that action
                    // react before this screen closes.
                    Intent intent=new Intent();
                    intent.setAction("action.finish");
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtils.show(resultData.getMsg());
                }
            }
        });
    }

}
