/*
 * Lets a user change the login password by giving the old and the new one. onViewClick checks both
 * fields on the device and only then calls setLoginPwd. setLoginPwd shows a loading prompt and
 * posts the user id and both passwords, each passed through MD5.encodeMD52, via HttpUntil. On
 * reply it closes the screen on success or shows the server's message. The right-hand title text
 * leaves this screen for VerificationCodeActivity instead.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.PassWord.VerificationCodeActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ReSetLoginPasswordAvtivity extends BaseActivity {

    @BindView(R.id.edt_old_psw)
    EditText edtOldPsw;
    @BindView(R.id.edt_new_psw)
    EditText edtNewPsw;
    @BindView(R.id.tv_right)
    TextView tvRight;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_login_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("修改登录密码");
        tvRight.setText("忘记密码");
    }

    @OnClick({R.id.tv_right, R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // finish only schedules closing, so the startActivity after it still launches
                // VerificationCodeActivity, with the extra type set to 1.
                finish();
                startActivity(new Intent(this, VerificationCodeActivity.class).putExtra("type",1));
                break;
            case R.id.tv_commit:
                String oldPsw = edtOldPsw.getText().toString();
                String newPsw = edtNewPsw.getText().toString();
                // Checks run in order: empty old, empty new, then a length under 6 for either; for
                // example old "12345" with new "abcdef" passes both empty checks, fails the length
                // check, and sends no request.
                if(TextUtils.isEmpty(oldPsw)){
                    ToastUtils.show("请输入密码");
                    return;
                }
                if(TextUtils.isEmpty(newPsw)){
                    ToastUtils.show("请输入新密码");
                    return;
                }
                if(oldPsw.length()<6||newPsw.length()<6){
                    ToastUtils.show("密码至少六位数");
                    return;
                }

                setLoginPwd(oldPsw,newPsw);
                break;
        }
    }

    private void setLoginPwd(String oldPassword,String newPassword) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // The empty-string prefix turns the user id into the String the form map needs.
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("password", MD5.encodeMD52(oldPassword));
        map.put("new_password", MD5.encodeMD52(newPassword));
        HttpUntil.HttpPost(HttpUrl.RESET_LOGIN_PWD_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure leaves the screen open, so the user can submit again.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response resultData = gson.fromJson(response, Response.class);
                // isStatus alone decides success; on failure the server's msg is shown and the
                // screen stays open for another try.
                if (resultData.isStatus()) {
                    ToastUtils.show("登录密码设置成功");
                   finish();
                } else {
                    ToastUtils.show(resultData.getMsg());
                }
            }
        });
    }

}
