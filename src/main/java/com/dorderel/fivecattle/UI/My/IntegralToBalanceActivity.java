/*
 * Converts a user's points into account balance. The available amount arrives through the
 * "current_integral" extra and caps what can be transferred. The "all" button fills in that cap.
 * The transfer button checks that the entry is non-empty, numeric and not above the cap, then
 * posts it to the exchange endpoint and closes the screen on success. It extends AppCompatActivity
 * directly, so it sets up its own status bar and PromptDialog.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class IntegralToBalanceActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;

    private PromptDialog mPromptDialog;

    /**
     * Points available to transfer; it stays 0.00 when the extra is missing, and in that case any
     * positive entry fails the cap check.
     */
    private double mAmount = 0.00; // 可用积分

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_to_balance);

        ButterKnife.bind(this);
        // Draws behind a transparent status bar with dark icons, offsetting the title bar so it
        // sits below the status bar.
        ImmersionBar
                .with(this)
                .titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        mPromptDialog = new PromptDialog(this);

        mAmount = getIntent().getDoubleExtra("current_integral", 0.00);
        Log.e("TTTTTT", "==3==>" + mAmount);

        // The same number is shown both as points and as a ¥ amount; 12.5 available shows as
        // "12.5" points and "(¥12.5)".
        mTvTotalAmount.setText("本次最多可转出" + mAmount + "积分  (¥" + mAmount + ")");
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_to_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_all:
                // Double's string form is used, so 100 available fills "100.0"; the cursor is then
                // moved to the end.
                mEtAmount.setText(String.valueOf(mAmount));
                mEtAmount.setSelection(String.valueOf(mAmount).length());
                break;

            case R.id.tv_to_balance:
                String toIntegral = mEtAmount.getText().toString();

                if (TextUtils.isEmpty(toIntegral)) {
                    ToastUtils.show("转出积分不能为空");
                    return;
                }

                double amount;
                try {
                    // Input that is not a number, such as "abc", is caught here and rejected.
                    amount = Double.parseDouble(toIntegral);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入正确的转出积分");
                    return;
                }
                // Equal to the cap passes; with 50 available, 50 is accepted and 50.01 is
                // rejected.
                if (amount > mAmount) {
                    ToastUtils.show("转出积分大于账户可转积分");
                    return;
                }

                // Sends the typed text rather than the parsed double, so "50.0" goes out as
                // "50.0".
                toBalance(toIntegral);

                break;
        }
    }

    /**
     * Shows a loading dialog, posts user_id and the points amount, shows the server message, and
     * finishes only when the status is success.
     */
    private void toBalance(String integral) {
        mPromptDialog.showLoading("加载中...");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("integral", integral);

        HttpUntil.HttpPost(HttpUrl.EXCHANGE_INTEGRAL_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                android.util.Log.e("LIST_BUSINESS_GOODS_URL", response);

                Gson gson = new Gson();
                Response resp = gson.fromJson(response, Response.class);
                ToastUtils.show(resp.getMsg());

                if (resp.isStatus()) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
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
