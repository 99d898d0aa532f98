/*
 * Shows a keypad-driven code entry screen that checks a password with the server and then either
 * opens the add-card screen or unbinds a card. The static helpers start it with four extras
 * (display mode, code length, action type, card id), which onCreate reads with defaults 1, 6, 0
 * and 0. Every completed entry goes to valiDatePwd whatever the display mode. Each keystroke is
 * also forwarded to a static listener. After a successful check, type 1 finishes this screen and
 * opens AddBandCarActivity; any other type calls unBindCar, which posts card_id and opens
 * MyBankCarActivity.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.smartown.codeView.CodeView;
import com.smartown.codeView.KeyboardView;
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

public class AuthenticationActivity extends BaseActivity {

    /**
     * The listener is static, so it is shared by every instance and stays set until replaced. Only
     * onValueChanged is ever forwarded to it, since completion goes to valiDatePwd instead.
     */
    static OnPsdInputListener mOnPsdInputListener;
    /**
     * 1 means "open the add-card screen after verification"; every other value leads to unBindCar.
     */
    private int type;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private int card_id;

    /**
     * 启动控件供外部调用
     */
    public static void inputSmsCode(Activity context, int lenght) {
        // showType 1 selects the SMS-code display. type and card_id are passed as 0, so a
        // successful check takes the non-1 branch of valiDatePwd.
        input(context, 1, lenght, 0, 0);
    }

    /**
     * 启动控件供外部调用
     */
    public static void inputPassword(Activity context, int lenght, int type,int card_id) {
        // showType 2 selects the password display; type and card_id decide what happens after
        // verification.
        input(context, 2, lenght, type, card_id);
    }

    /**
     * 启动控件供外部调用
     */
    public static void input(Activity context, int showType, int lenght, int type, int card_id) {
        // The extra keys must match the reads in onCreate, where a missing "length" becomes 6 and
        // a missing "showType" becomes 1.
        Intent starter = new Intent(context, AuthenticationActivity.class);
        starter.putExtra("showType", showType);
        starter.putExtra("length", lenght);
        starter.putExtra("type", type);
        starter.putExtra("card_id", card_id);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_psd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        final KeyboardView mKeyboardView = findViewById(R.id.password_input);
        final CodeView mCodeView = findViewById(R.id.password_view);
        mCodeView.setShowType(getIntent().getIntExtra("showType", 1));
        mCodeView.setLength(getIntent().getIntExtra("length", 6));
        type = getIntent().getIntExtra("type", 0);
        card_id = getIntent().getIntExtra("card_id", 0);
        // The keyboard needs the code view so that its key presses change that view's value, which
        // in turn fires the listener below.
        mKeyboardView.setCodeView(mCodeView);
        mCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the code view brings the keyboard back after it has been hidden.
                mKeyboardView.show();
            }
        });
        mCodeView.setListener(new CodeView.Listener() {
            @Override
            public void onValueChanged(String value) {
                if (mOnPsdInputListener != null) {
                    mOnPsdInputListener.onValueChanged(value);
                }
            }

            @Override
            public void onComplete(String vaule) {
                valiDatePwd(vaule);
            }
        });

        tvRight.setText("忘记密码");
        tvRight.setTextColor(getResources().getColor(R.color.theme_color));
        tvRight.setVisibility(View.VISIBLE);
        setTitle("身份验证");
    }

    @OnClick({R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The "forgot password" link opens the verification screen with type 3.
                startActivity(new Intent(this, VerificationCodeActivity.class).putExtra("type", 3));
                break;
            default:
                break;
        }
    }

    /**
     * 验证密码
     */
    private void valiDatePwd(String pwd) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        // Only the MD5.encodeMD52 digest of the entered value is sent, never the raw digits.
        params.put("password", MD5.encodeMD52(pwd));
        HttpUntil.HttpPost(HttpUrl.VALIDATE_PWD_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the loading prompt becomes an error; the entered code stays
                // and nothing is retried.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("HOME_MAIN", response);
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {// 验证成功
                    if (type == 1) {
                        // finish comes before startActivity, so this screen is off the back stack
                        // and pressing Back from the add-card screen does not return here.
                        finish();
                        startActivity(new Intent(AuthenticationActivity.this, AddBandCarActivity.class));
                    } else
                        unBindCar();
                } else ToastUtils.show(r.getMsg());
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void unBindCar() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        // card_id is 0 when the extra was missing; the value is sent as a string, like the user
        // id.
        params.put("card_id", card_id + "");
        HttpUntil.HttpPost(HttpUrl.UPDATE_CARD_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("HOME_MAIN", response);
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {// 成功
                    ToastUtils.show("解绑成功");
                    // The card list opens on top without finishing this screen.
                    startActivity(new Intent(AuthenticationActivity.this, MyBankCarActivity.class));
                } else ToastUtils.show(r.getMsg());
            }
        });
    }


    /**
     * 监听输入
     */
    public interface OnPsdInputListener {
        /**
         * Receives every intermediate value typed on the keypad.
         */
        void onValueChanged(String value);

        void onComplete(String vaule);
    }

    /**
     * 设置输入监听
     */
    public static void setPsdInoutListener(OnPsdInputListener listener) {
        mOnPsdInputListener = listener;
    }

}
