/*
 * Shows the withdrawable balance passed in as the "amount" extra, lets the user link a WeChat
 * account, and checks a requested withdrawal before handing it to WithdrawalVerificationActivity.
 * onCreate reads the cached bind flag and starts isOpenWithdrawal, whose reply sets mIsOpen; the
 * withdraw button will not move on while that flag is false. Linking runs through ShareSDK's
 * WeChat platform: the bind label starts authorization, onComplete receives the platform user id,
 * and bindWechat posts it, updating the preference and the label on success. Withdraw checks run
 * in order: empty, unparseable, below 10, above balance, missing name, then service closed.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends AppCompatActivity implements PlatformActionListener {
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_cash_withdrawal_amount)
    TextView mTvCashWithdrawalAmount;
    @BindView(R.id.et_name)
    TextView mEtName;

    private PromptDialog mPromptDialog;
    private Platform mPlatform;
    /**
     * 1 when a WeChat account is linked, 0 otherwise; it mirrors the "is_band_weixin" preference
     * and decides whether the bind label reacts to taps.
     */
    private int mIsBindWechat;
    /**
     * Balance string from the intent; when the extra is absent it is null, which the withdraw
     * checks turn into the format-error toast.
     */
    private String mAmount;
    private String mWithdrawAmount;
    /**
     * Starts false and becomes true only when the isOpenWithdrawal reply says so, so a withdraw
     * tap made before that reply, or after a failed request, is refused.
     */
    private boolean mIsOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        mPromptDialog = new PromptDialog(this);
        mAmount = getIntent().getStringExtra("amount");
        mTvCashWithdrawalAmount.setText("可提现金额¥" + mAmount);
        // A missing key yields the default 0, so a fresh install shows the unbound text.
        mIsBindWechat = SharedPreferencesUtil.getInt(MyApplication.getContext(), "is_band_weixin", 0);
        if (mIsBindWechat == 1) {
            mTvBind.setText("已绑定微信");
        } else {
            mTvBind.setText("未绑定微信 去绑定");
        }

        // Looked up once here and reused by every tap on the bind label.
        mPlatform = ShareSDK.getPlatform(Wechat.NAME);
        isOpenWithdrawal();
    }

    @OnClick({R.id.iv_back, R.id.tv_bind, R.id.tv_withdraw, R.id.tv_all_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind:
                // Once bound, tapping the label does nothing.
                if (mIsBindWechat == 0) {
                    mPlatform.setPlatformActionListener(this);
                    mPlatform.SSOSetting(true);
                    ShareSDK.setActivity(this);
                    // Drops any stored authorization first, so showUser asks for a fresh login and
                    // onComplete reports the account chosen now.
                    if (mPlatform.isAuthValid()) {
                        mPlatform.removeAccount(true);
                    }
                    // The result comes back later through onComplete, onError or onCancel on this
                    // activity, registered as the listener above.
                    mPlatform.showUser(null);
                }
                break;
            case R.id.tv_all_withdraw:
                // Fills the field with the whole balance; the null check guards the length call
                // used to put the cursor at the end.
                mEtAmount.setText(mAmount);
                if (!TextUtils.isEmpty(mAmount)) {
                    mEtAmount.setSelection(mAmount.length());
                }
                break;
            case R.id.tv_withdraw:
                mWithdrawAmount = mEtAmount.getText().toString();
                if (TextUtils.isEmpty(mWithdrawAmount)) {
                    ToastUtils.show("提现金额不能为空");
                    return;
                }
                try {
                    // Example: "9.5" is rejected here and "10" passes; the same string is parsed
                    // again for the balance comparison.
                    if (Double.parseDouble(mWithdrawAmount) < 10.00) {
                        ToastUtils.show("提现金额不能小于10");
                        return;
                    }
                    // With a balance of "50", an entry of "50" passes and "50.01" is rejected.
                    if (Double.parseDouble(mWithdrawAmount) > Double.parseDouble(mAmount)) {
                        ToastUtils.show("提现金额不能大于余额");
                        return;
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    ToastUtils.show("提现金额格式不正确");
                    return;
                }
                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("真实姓名不能为空");
                    return;
                }
                // Checked after the input checks, so the maintenance notice appears only for
                // otherwise valid input.
                if (!mIsOpen) {
                    ToastUtils.show("提现功能维护中...");
                    return;
                }
                // Passes the typed string rather than the parsed number, so the next screen
                // submits exactly what was entered.
                Intent intent = new Intent(this, WithdrawalVerificationActivity.class);
                intent.putExtra("amount", mWithdrawAmount);
                intent.putExtra("name", name);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so leaving the
                // verification screen does not return to it.
                finish();
                break;
        }
    }

    /**
     * Posts the WeChat user id as openid together with the app user id. On a positive status it
     * stores 1 in the preference, the field and the label text, after which taps on the label are
     * ignored; otherwise the server message is shown.
     */
    private void bindWechat(String openId) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.BIND_WECHAT_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("绑定发生错误，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                Gson gson = new Gson();
                Response result = gson.fromJson(response, Response.class);
                if (result.isStatus()) {
                    ToastUtils.show("绑定成功");
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), "is_band_weixin", 1);
                    mIsBindWechat = 1;
                    mTvBind.setText("已绑定微信");
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        PlatformDb platDB = platform.getDb();
        platDB.getToken(); // 获取授权token
        platDB.getUserGender(); // 获取用户性别
        platDB.getUserIcon(); // 获取用户头像
        platDB.getUserId(); // 获取用户ID
        platDB.getUserName();// 获取用户名字
        bindWechat(platDB.getUserId());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.show("绑定发生错误，请稍后再试");

    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.show("取消绑定");
    }

    /**
     * Asks the server whether withdrawals are open, behind a loading dialog that both callbacks
     * dismiss.
     */
    private void isOpenWithdrawal() {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.IS_OPEN_WITHDRAWAL_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("IS_OPEN_WITHDRAWAL_URL", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 1 with data.is_open_withdrawal equal to 1 opens withdrawals, and any
                    // other value closes them; a different status keeps mIsOpen unchanged and
                    // shows the server message, and an unreadable body is only printed.
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getInt("is_open_withdrawal") == 1) {
                            mIsOpen = true;
                        } else {
                            mIsOpen = false;
                        }
                    } else {
                        ToastUtils.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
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
