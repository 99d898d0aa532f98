/*
 * Shows the user's three point totals and opens a detail screen for whichever total is tapped.
 * initEventAndData sets up the status bar, the prompt dialog and the row and title-bar click
 * listeners, then sends one request whose response fills the three text views. The three public
 * constants are the only link to MyScoresDetailActivity: a tapped row passes one of them as the
 * "type" extra, and the detail screen compares that extra against the same constants to pick its
 * title and list URL. The request runs once per initEventAndData call, while the detail screen
 * reloads in its own onResume.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyScoresBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 我的积分界面
 */
public class MyScoresActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_integral_type1)
    LinearLayout llIntegralType1;
    @BindView(R.id.ll_integral_type2)
    LinearLayout llIntegralType2;
    @BindView(R.id.ll_integral_type3)
    LinearLayout llIntegralType3;
    @BindView(R.id.tv_current_interest)
    TextView tvCurrentInterest;
    @BindView(R.id.tv_current_welfare)
    TextView tvCurrentWelfare;
    @BindView(R.id.tv_current_consume)
    TextView tvCurrentConsume;
    /**
     * Shows the loading prompt while the totals request runs and turns into an error prompt if the
     * network call fails.
     */
    private PromptDialog mPromptDialog;
    /**
     * Distinct codes sent as the "type" extra; MyScoresDetailActivity reads them back with
     * getIntExtra and compares by equality, so only uniqueness matters, not order or size.
     */
    public static final int INTENT_EXTRA_CURRENT_INTEREST = 1002;
    public static final int INTENT_EXTRA_CURRENT_WELFARE = 1000;
    public static final int INTENT_EXTRA_CURRENT_CONSUME = 1001;



    @Override
    protected int getLayout() {
        return R.layout.activity_my_score;
    }

    @Override
    protected void initEventAndData() {
        // Makes the status bar transparent and lays the title bar out against it, since
        // fitsSystemWindows is turned off for the window.
        ImmersionBar.with(this).titleBar(mTitleBar, false).fitsSystemWindows(false).transparentStatusBar().init();
        mPromptDialog = new PromptDialog(this);
        llIntegralType1.setOnClickListener(this);
        llIntegralType2.setOnClickListener(this);
        llIntegralType3.setOnClickListener(this);
        // Sent before the title-bar listener is attached; the response arrives asynchronously, so
        // the order of these two steps does not matter.
        getUserInteger();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }


    /**
     * Posts the user id, parses the reply in two steps (the Response envelope, then its data as
     * MyScoresBean) and writes the three totals; a false status shows the server message as a
     * toast instead.
     */
    private void getUserInteger() {
        mPromptDialog.showLoading("加载中...");

        Map<String, String> params = new HashMap<>();
        // The params map holds only strings, so the user id is turned into text by concatenation.
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.LIST_USER_INTEGER_NEW_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading dialog switches to the error state here instead of being dismissed,
                // and the totals keep their layout defaults.
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the loading prompt goes away even when the status
                // turns out false.
                mPromptDialog.dismiss();
                Log.e("LIST_USER_INTEGER_NEW_URL", response);

                Gson mGson = new Gson();
                Response mResponse = mGson.fromJson(response, Response.class);

                if (mResponse.isStatus()) {

                    // The envelope's data is parsed a second time into the typed bean; the three
                    // getters supply text that goes straight into setText.
                    MyScoresBean mScoresBean = mGson.fromJson(mResponse.getData(), MyScoresBean.class);

                    tvCurrentInterest.setText(mScoresBean.getCurrent_interest());
                    tvCurrentWelfare.setText(mScoresBean.getCurrent_welfare());
                    tvCurrentConsume.setText(mScoresBean.getCurrent_consume());

                } else {
                    ToastUtils.show(mResponse.getMsg());
                }

            }
        });


    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // All three rows open the same detail screen and differ only in the extra; for example,
        // the second row sends 1000, which the detail screen reads as the welfare type.
        switch (v.getId()) {
            case R.id.ll_integral_type1:
                intent = new Intent(this, MyScoresDetailActivity.class);
                intent.putExtra("type", INTENT_EXTRA_CURRENT_INTEREST);
                startActivity(intent);
                break;
            case R.id.ll_integral_type2:
                intent = new Intent(this, MyScoresDetailActivity.class);
                intent.putExtra("type", INTENT_EXTRA_CURRENT_WELFARE);
                startActivity(intent);
                break;
            case R.id.ll_integral_type3:
                intent = new Intent(this, MyScoresDetailActivity.class);
                intent.putExtra("type", INTENT_EXTRA_CURRENT_CONSUME);
                startActivity(intent);
                break;

        }
    }
}
