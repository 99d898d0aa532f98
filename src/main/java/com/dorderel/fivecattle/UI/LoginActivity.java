/*
 * Signs a user in by phone number, either with an SMS verification code plus an optional referrer
 * phone (posted to REGISTER_URL) or with a password (posted to LOGIN_URL), or through WeChat
 * authorization via ShareSDK. The click handler checks the form, gathers the device identifier,
 * manufacturer and model, and calls register. The WeChat path runs from the tv_wechat click
 * through onComplete to wechatLogin; when that login fails, BindPhoneActivity opens, and its
 * result calls wechatLogin again. A successful response is parsed into LoginBean, stored in shared
 * preferences, handed to the Unicorn customer-service SDK and used as the JPush alias. The isYZM
 * flag is shared by the mode toggle, the validation and register, and decides which form and
 * endpoint apply.
 */
package com.dorderel.fivecattle.UI;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Setting.BindPhoneActivity;
import com.dorderel.fivecattle.UI.PassWord.VerificationCodeActivity;
import com.dorderel.fivecattle.bean.LoginBean;
import com.dorderel.fivecattle.customize.TimeButton;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.myInterface.TimeButtonInterface;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.RegExpValidatorUtils;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Acts as the TimeButton listener, receiving TimeOver when the code countdown ends, and as the
 * ShareSDK PlatformActionListener, receiving onComplete, onError and onCancel after WeChat
 * authorization.
 */
public class LoginActivity extends AppCompatActivity implements TimeButtonInterface, PlatformActionListener {


    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.getCode)
    TimeButton btnGetCode;
    @BindView(R.id.tv_login_method)
    TextView tvLoginMethod;
    @BindView(R.id.cb_chk)
    CheckBox cbChk;
    /**
     * True selects verification-code mode and false selects password mode; only the
     * tv_login_method click flips it, and register reads it again to choose the endpoint.
     */
    private boolean isYZM = true;
    private boolean isTy;
    private PromptDialog mPromptDialog;
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    /**
     * Caller-supplied "wd" extra, -1 when absent; it is written to the "loin" preferences only
     * when the back button is pressed.
     */
    private int wd;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;

    /**
     * WeChat platform handle; after authorization its PlatformDb supplies the openid, unionid,
     * gender, nickname and avatar used for login and phone binding.
     */
    private Platform mPlatform;
    @BindView(R.id.ll_referrer)
    LinearLayout llReferrer;
    @BindView(R.id.edt_referrer)
    EditText edtReferrer;
    @BindView(R.id.line_referrer)
    View lineReferrer;
    @BindView(R.id.rl_ys)
    RelativeLayout rlYs;
    /**
     * Caller-supplied "type" extra, 0 by default; 1 makes a successful login clear the
     * application's tracked activities and open NewMainActivity.
     */
    private int type = 0;
    private TelephonyManager TelephonyMgr;
    private String model = "";
    private String carrier = "";
    /**
     * Device identifier, left as "" until the phone-state permission is granted and getDeviceId is
     * read.
     */
    private String szImei = "";
    /**
     * Editor for the private "loin" preferences; only the back button writes through it.
     */
    private SharedPreferences.Editor edit;


    /**
     * Loads the layout, reads the extras, wires the TimeButton and phone watcher, requests the
     * phone-state permission, and registers this activity as the WeChat auth listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Logged right away with a Chinese tag so the incoming value shows in logcat.
        wd = getIntent().getIntExtra("wd", -1);
        Log.e("多少", "LoginActivity==" + wd);
        SharedPreferences loin = getSharedPreferences("loin", MODE_PRIVATE);
        edit = loin.edit();


        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mPromptDialog = new PromptDialog(this);
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
        type = getIntent().getIntExtra("type", 0);
        // The code button starts disabled and the phone TextWatcher below controls it from then
        // on.
        btnGetCode.setEnabled(false);
        // Forwards the saved state to the TimeButton, which gets the matching onDestroy call in
        // this activity's onDestroy.
        btnGetCode.onCreate(savedInstanceState);
        btnGetCode.setTimeButtonListenner(this);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here: 11 characters enables the button, and 10 or 12
                // disable it. Whether the digits form a valid number is checked later by isPhone
                // when the button is clicked.
                if (s.length() == 11) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 调用系统方法获取手机设备信息

        TelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // On Android Q and newer the privileged phone-state permission string is used, and
        // READ_PHONE_STATE below that. The identifier is read only if the permission is already
        // granted, and each login path checks again, so a grant made after this point is used on
        // the next attempt.
        final String READ_PHONE_STATE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.permission.READ_PRIVILEGED_PHONE_STATE" : Manifest.permission.READ_PHONE_STATE;
        if (ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE}, 1);
        } else {
            szImei = TelephonyMgr.getDeviceId();
        }

        // Sets this activity as the listener so that showUser results arrive in onComplete,
        // onError or onCancel.
        mPlatform = ShareSDK.getPlatform(Wechat.NAME);
        mPlatform.setPlatformActionListener(this);

        mPlatform.SSOSetting(true);
        ShareSDK.setActivity(this);


    }

    /**
     * Single click dispatcher for the bound views; each case works only on the current field
     * contents and the isYZM flag.
     */
    @OnClick({R.id.tv_login_method, R.id.getCode, R.id.iv_back, R.id.tv_wechat, R.id.tv_forget_password, R.id.user_tv,
            R.id.ys_tv, R.id.tv_login, R.id.tv_yhxy})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.user_tv:
                openWebView(HttpUrl.USER_AGREEMENT);
                break;

            case R.id.ys_tv:
                openWebView(HttpUrl.PRIVACY_AGREEMENT);
                break;

            case R.id.tv_login_method:
                // Switches the form between code and password mode. Code mode shows the send-code
                // button and the referrer row and hides forgot-password; password mode does the
                // opposite.
                isYZM = !isYZM;
                if (isYZM) {
                    btnGetCode.setVisibility(View.VISIBLE);
                    edtPhone.setHint("新手机号自动注册");
                    edtPassword.setHint("请输入验证码");
                    // Code mode takes numeric input only.
                    edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvLoginMethod.setText("账号密码登录");
                    tvForgetPassword.setVisibility(View.GONE);
                    llReferrer.setVisibility(View.VISIBLE);
                    lineReferrer.setVisibility(View.VISIBLE);
                } else {
                    btnGetCode.setVisibility(View.GONE);
                    edtPhone.setHint("请输入手机号");
                    edtPassword.setHint("请输入密码");
                    // The password variation needs TYPE_CLASS_TEXT combined with it to mask the
                    // input.
                    edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvLoginMethod.setText("手机验证码登录");
                    tvForgetPassword.setVisibility(View.VISIBLE);
                    llReferrer.setVisibility(View.GONE);
                    lineReferrer.setVisibility(View.GONE);
                }
                break;
            case R.id.getCode:
                // Trimmed before isPhone, so surrounding spaces do not block sending a code.
                String phone = edtPhone.getText().toString().trim();
                if (RegExpValidatorUtils.isPhone(phone)) {
                    sendCode(phone);
                } else {
                    ToastUtils.show("输入手机号有误");
                }
                break;
            case R.id.iv_back:
                // Records isloin=1 and the incoming wd value before closing. commit writes
                // synchronously, so the values are stored before finish runs.
                edit.putInt("isloin", 1);
                edit.putInt("wd", wd);
                edit.commit();
                finish();
                break;

            case R.id.tv_forget_password:
                startActivity(new Intent(this, VerificationCodeActivity.class).putExtra("type", 1));
                break;

            case R.id.tv_wechat:
                // A previously valid authorization is removed first so that showUser starts a
                // fresh WeChat authorization instead of reusing a cached one.
                if (mPlatform.isAuthValid()) {
                    mPlatform.removeAccount(true);
                }
                mPlatform.showUser(null);
                // Disabled to stop repeated taps; wechatLogin's two callbacks set it clickable
                // again.
                mTvWechat.setClickable(false);
                break;

            case R.id.tv_yhxy:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", HttpUrl.USER_AGREEMENT_URL));
                break;

            case R.id.tv_login:
                // Login is blocked until the agreement box is checked; the agreement row shakes as
                // a hint.
                if (!cbChk.isChecked()) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                    rlYs.startAnimation(shake);
                    ToastUtils.show("请先阅读并同意《用户协议》和《隐私协议》后登录");
                    return;
                }
                // Unlike the send-code path these values are not trimmed, and the phone check is
                // only empty or shorter than 11 characters. For example, "1380013800" (10
                // characters) is rejected, while a 12-character entry passes on to the server.
                String phoneNumber = edtPhone.getText().toString();
                String referrer = edtReferrer.getText().toString();
                String codeOrPassword = edtPassword.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (phoneNumber.length() < 11) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (isYZM) {
                    if (TextUtils.isEmpty(codeOrPassword)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    // The referrer is optional, but when filled it must pass isPhone.
                    if (!TextUtils.isEmpty(referrer) && !RegExpValidatorUtils.isPhone(referrer)) {
                        ToastUtils.show("请正确输入推荐人手机号码");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(codeOrPassword)) {
                        ToastUtils.show("请输入登录密码");
                        return;
                    }
                }


                // Reads the device identifier again in case the permission was granted after
                // onCreate; without the grant, szImei keeps its previous value.
                final String READ_PHONE_STATE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.permission.READ_PRIVILEGED_PHONE_STATE" : Manifest.permission.READ_PHONE_STATE;
                if (ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE}, 1);
                } else {
                    szImei = TelephonyMgr.getDeviceId();
                }
                // Manufacturer and model are joined with no separator and sent as model_number.
                model = android.os.Build.MODEL;
                carrier = android.os.Build.MANUFACTURER;

                // The same call serves both modes; register picks the endpoint from isYZM.
                register(phoneNumber, codeOrPassword, referrer, szImei, carrier + model);
                break;
        }
    }

    /**
     * Opens the agreement page by passing the URL in the "url" extra.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Posts mobile with type "1" to the send-code endpoint and shows a loading dialog until either
     * callback dismisses it.
     */
    private void sendCode(String phoneNumber) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("type", "1");
        HttpUntil.HttpPost(HttpUrl.SEND_CODE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.dismiss();
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                mPromptDialog.dismiss();
                // On success the TimeButton is started and message 2 locks the phone field, so the
                // number cannot change while a code is pending. TimeOver later sends message 1 to
                // unlock it.
                Response rp = new Gson().fromJson(response, Response.class);
                if (rp.isStatus()) {
                    btnGetCode.onClick();
                    handler.sendEmptyMessage(2);
                    ToastUtils.show("验证码已发送，请注意查收");
                } else {
                    ToastUtils.show(rp.getMsg());
                }
            }
        });
    }

    /**
     * Builds one parameter map for both modes. The device fields are common, and isYZM adds either
     * the code and optional referrer for REGISTER_URL or the hashed password for LOGIN_URL.
     */
    private void register(final String phoneNumber, String codeOrPassword, String referrer, String szImei,
                          String modelNumber) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);

        // An empty identifier or model is sent as "" rather than omitted.
        params.put("device_number", TextUtils.isEmpty(szImei) ? "" : szImei);
        params.put("model_number", TextUtils.isEmpty(modelNumber) ? "" : modelNumber);
        params.put("mobile_system", "Android");
        String url;
        if (isYZM) {
            url = HttpUrl.REGISTER_URL;
            params.put("code", codeOrPassword);
            // recommend_mobile is added only when a referrer was typed, so the server sees no key
            // at all for an empty field.
            if (!TextUtils.isEmpty(referrer)) {
                params.put("recommend_mobile", referrer);
            }
        } else {
            url = HttpUrl.LOGIN_URL;
            // The password is hashed with MD5.encodeMD52 before sending, while a verification code
            // goes out as typed.
            params.put("password", MD5.encodeMD52(codeOrPassword));
        }
        HttpUntil.HttpPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.dismiss();
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                // the response carries the login token, so only its length is logged
                Log.e("LIST_BUSINESS_GOODS_URL", "response length=" + response.length());
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                // Response carries a status flag, a message and a data payload; data is parsed a
                // second time into LoginBean only when status is true.
                Response rp = gson.fromJson(response, Response.class);
                if (rp.isStatus()) {
                    ToastUtils.show("登录成功");
                    LoginBean loginBean = gson.fromJson(rp.getData(), LoginBean.class);
                    // Saves the session fields (id, password flags, WeChat binding, phone,
                    // nickname, token, avatar) through SharedPreferencesUtil with the application
                    // context.
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "user_id",
                            loginBean.getUser_id());
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_login_pwd",
                            loginBean.getIs_login_pwd());
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_payment_pwd",
                            loginBean.getIs_payment_pwd());
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin",
                            loginBean.getIs_band_weixin());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "phone", loginBean.getMobile());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "nick_name", loginBean.getUser_name());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "token", loginBean.getToken());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "head_pic", loginBean.getHead_pic());
                    // The customer-service profile is a JSON array built by string concatenation.
                    // It holds real_name, mobile_phone, an empty email, an avatar made from
                    // IMGET_BASE_URL plus head_pic, and a fixed device entry.
                    YSFUserInfo userInfo = new YSFUserInfo();
                    userInfo.userId = String.valueOf(loginBean.getUser_id());
                    userInfo.data = "[{\"key\": \"real_name\",\"value\":\"" + loginBean.getUser_name() + "\"},{\"key\": \"mobile_phone\",\"value\":\"" + loginBean.getMobile() + "\",\"hidden\": false},{\"key\":\"email\",\"value\":\"\"},{\"key\": \"avatar\",\"value\":\"" + HttpUrl.IMGET_BASE_URL + loginBean.getHead_pic() + "\"},{\"index\": 0,\"key\": \"device\",\"label\": \"设备\",\"value\": \"安卓用户端\"}]";
                    Unicorn.setUserInfo(userInfo);
                    // Uses the numeric user id as the push alias, with sequence 1.
                    JPushInterface.setAlias(LoginActivity.this, 1, loginBean.getUser_id() + "");
                    // Only type 1 clears the tracked activities and opens the main screen; in
                    // every success case this screen then finishes.
                    if (type == 1) {
                        MyApplication.getInstance().removeActivity();
                        MyApplication.getInstance().removeStoreActivity();
                        startActivity(new Intent(LoginActivity.this, NewMainActivity.class));
                    }
                    finish();
                } else {
                    // On failure the server message is shown and the form stays as it was.
                    ToastUtils.show(rp.getMsg());
                }
            }
        });
    }

    /**
     * Logs in with the WeChat openid and device info. Unlike register, it shows no loading dialog
     * and passes the identifier and model as given.
     */
    private void wechatLogin(String openId, String szImei, String modelNumber) {
        ToastUtils.show("微信登录中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("device_number", szImei);
        params.put("model_number", modelNumber);
        params.put("mobile_system", "Android");
        HttpUntil.HttpPost(HttpUrl.WECHAT_LOGIN_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The WeChat button is re-enabled here and in onResponse, which are the only
                // places that undo the disable from the click handler.
                mTvWechat.setClickable(true);
                // The exception message is shown as is, instead of the fixed network-error text
                // used by the other requests.
                mPromptDialog.showError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                mTvWechat.setClickable(true);
                // the response carries the login token, so only its length is logged
                Log.e("LIST_BUSINESS_GOODS_URL", "response length=" + response.length());
                Gson gson = new Gson();
                Response rp = gson.fromJson(response, Response.class);
                // The success branch matches register's: it stores the session, sets the Unicorn
                // profile and push alias, and navigates by type.
                if (rp.isStatus()) {
                    ToastUtils.show("登录成功");
                    LoginBean loginBean = gson.fromJson(rp.getData(), LoginBean.class);
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "user_id",
                            loginBean.getUser_id());
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_login_pwd",
                            loginBean.getIs_login_pwd());
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_payment_pwd",
                            loginBean.getIs_payment_pwd());
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin",
                            loginBean.getIs_band_weixin());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "phone", loginBean.getMobile());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "nick_name",
                            loginBean.getUser_name());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "token", loginBean.getToken());
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "head_pic", loginBean.getHead_pic());
                    YSFUserInfo userInfo = new YSFUserInfo();
                    userInfo.userId = String.valueOf(loginBean.getUser_id());
                    userInfo.data = "[{\"key\": \"real_name\",\"value\":\"" + loginBean.getUser_name() + "\"},{\"key\": \"mobile_phone\",\"value\":\"" + loginBean.getMobile() + "\",\"hidden\": false},{\"key\":\"email\",\"value\":\"\"},{\"key\": \"avatar\",\"value\":\"" + HttpUrl.IMGET_BASE_URL + loginBean.getHead_pic() + "\"},{\"index\": 0,\"key\": \"device\",\"label\": \"设备\",\"value\": \"安卓用户端\"}]";
                    Unicorn.setUserInfo(userInfo);
                    JPushInterface.setAlias(LoginActivity.this, 1, loginBean.getUser_id() + "");
                    if (type == 1) {
                        MyApplication.getInstance().removeActivity();
                        MyApplication.getInstance().removeStoreActivity();
                        startActivity(new Intent(LoginActivity.this, NewMainActivity.class));
                    }
                    finish();
                } else {
                    // 通过bindIntent绑定手机，结果回调本Activity
                    Intent bindIntent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    bindIntent.putExtra("openid", mPlatform.getDb().getUserId());
                    bindIntent.putExtra("unionid", mPlatform.getDb().get("unionid"));
                    // Maps the gender to "0" for empty or null, "1" for "m" and "2" for anything
                    // else; for example "f" gives "2".
                    bindIntent.putExtra("sex", TextUtils.isEmpty(mPlatform.getDb().getUserGender()) || mPlatform.getDb().getUserGender() == null ? "0" : (mPlatform.getDb().getUserGender().equals("m") ? "1" : "2"));
                    bindIntent.putExtra("nickname", mPlatform.getDb().getUserName());
                    bindIntent.putExtra("headimgurl", mPlatform.getDb().getUserIcon());
                    startActivityForResult(bindIntent, 0);
                }
            }
        });

    }

    /**
     * Called by the TimeButton when its countdown ends; message 1 makes the phone field editable
     * again.
     */
    @Override
    public void TimeOver() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Runs field-focus changes for the code countdown. what 1 unlocks the phone field, and any
     * other value, in practice 2 from sendCode, locks it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                edtPhone.setCursorVisible(true);
                edtPhone.setFocusable(true);
                edtPhone.setFocusableInTouchMode(true);
            } else {
                edtPhone.setCursorVisible(false);
                edtPhone.setFocusable(false);
                edtPhone.setFocusableInTouchMode(false);
            }
        }
    };

    /**
     * ShareSDK calls this after WeChat authorization succeeds; the openid from the platform DB
     * starts the server login.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        PlatformDb platdb = platform.getDb();
        // 通过DB获取各种数据
        platdb.getToken();
        platdb.getUserGender();
        platdb.getUserIcon();
        platdb.getUserId();
        platdb.getUserName();
        // Same permission check as in the click handler, so an identifier becomes available once
        // the permission is granted.
        final String READ_PHONE_STATE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.permission.READ_PRIVILEGED_PHONE_STATE" : Manifest.permission.READ_PHONE_STATE;
        if (ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE}, 1);
        } else {
            szImei = TelephonyMgr.getDeviceId();
        }
        model = android.os.Build.MODEL;
        carrier = android.os.Build.MANUFACTURER;
        // Appending "" turns a null identifier into the text "null" rather than passing null.
        wechatLogin(platdb.getUserId(), szImei + "", carrier + model);
    }

    /**
     * Authorization failures only show a message.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.show("登录发生错误，请稍后再试");
    }

    /**
     * Cancelled authorization only shows a message.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.show("取消登录");
    }

    /**
     * Handles the BindPhoneActivity result. Only request code 0 with RESULT_OK and
     * bindSuccess=true retries wechatLogin with the stored openid; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            boolean bindSuccess = data.getBooleanExtra("bindSuccess", false);
            if (bindSuccess) {
                String userId = mPlatform.getDb().getUserId();
                mPlatform.getDb().get("unionid");
                final String READ_PHONE_STATE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.permission.READ_PRIVILEGED_PHONE_STATE" : Manifest.permission.READ_PHONE_STATE;
                if (ActivityCompat.checkSelfPermission(this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{READ_PHONE_STATE}, 1);
                } else {
                    szImei = TelephonyMgr.getDeviceId();
                }
                model = Build.MODEL;
                carrier = Build.MANUFACTURER;
                wechatLogin(userId, szImei, carrier + model);
            }
        }
    }

    /**
     * Releases the TimeButton, pairing the onCreate call it got in this activity's onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        btnGetCode.onDestroy();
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
