/*
 * Shows the ledger for one point type, chosen by the "type" extra from MyScoresActivity: the
 * current, total and used values above a paged list. onCreate reads the extra and sets the title,
 * then initList installs the adapter and the refresh and load-more listeners. onResume calls
 * autoRefresh, which runs the refresh listener; that resets mPage to 1 and calls
 * getUserIntegerDetail, while load-more raises mPage before the same call. mPage, data and
 * mCurrentIntegral are shared between the request callback, the listeners and the conversion
 * button, which uses the current value from the last successful load.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.WebViewActivity;
import com.dorderel.fivecattle.adapter.MyScoresAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyScoresDetailBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 积分详情
 */
public class MyScoresDetailActivity extends AppCompatActivity {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_used)
    TextView mTvUsed;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    private MyScoresAdapter adapter;
    private PromptDialog mPromptDialog;
    /**
     * Page 1 replaces this reference with the server's list and later pages append to it; the
     * adapter is handed the list again after each success.
     */
    private List<MyScoresDetailBean.ListIntegralBean> data = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page counter; it is rolled back after a failed load so the next load-more asks for
     * the same page again.
     */
    private int mPage = 1;
    /**
     * Type code from the intent, 0 when absent; a value matching no constant leaves the title
     * unchanged and makes getUserIntegerDetail return without a request.
     */
    private int mExtra;
    /**
     * Starts at "0" so tapping conversion before any load shows the no-points toast instead of
     * opening the conversion screen.
     */
    private String mCurrentIntegral = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_scores_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();
        mPromptDialog = new PromptDialog(this);

        mExtra = getIntent().getIntExtra("type", 0);

        if (mExtra == MyScoresActivity.INTENT_EXTRA_CURRENT_CONSUME) {
            tvTitle.setText("消费积分");

        } else if (mExtra == MyScoresActivity.INTENT_EXTRA_CURRENT_INTEREST) {
            tvTitle.setText("权益积分");
            // The conversion button becomes visible only for the interest type (1002).
            tvConversion.setVisibility(View.VISIBLE);
        } else if (mExtra == MyScoresActivity.INTENT_EXTRA_CURRENT_WELFARE) {
            tvTitle.setText("福利积分");
        }

        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the front, for example after
        // returning from the conversion screen, so the balance and list reflect any change.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Picks the list URL from mExtra, posts the user id, page and page size, then fills the header
     * values and the list from the response.
     */
    private void getUserIntegerDetail() {
        String url = "";
        if (mExtra == MyScoresActivity.INTENT_EXTRA_CURRENT_CONSUME) {
            url = HttpUrl.LIST_USER_CURRENT_CONSUME_URL;
        } else if (mExtra == MyScoresActivity.INTENT_EXTRA_CURRENT_INTEREST) {
            url = HttpUrl.LIST_USER_CURRENT_INTEREST_URL;
        } else if (mExtra == MyScoresActivity.INTENT_EXTRA_CURRENT_WELFARE) {
            url = HttpUrl.LIST_USER_CURRENT_WELFARE_URL;
        } else {
            // Unknown type: no dialog is shown and no request is sent.
            return;
        }

        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("page", mPage + "");
        // Fixed page size of 10, sent as text like the other params.
        params.put("limit", "10");
        HttpUntil.HttpPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
                // Rollback example: load-more raised mPage from 2 to 3, the call failed, so it
                // drops back to 2 and the next load-more asks for 3 again; page 1 never goes below
                // 1.
                if (mPage > 1) mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("LIST_USER_CURRENT", response);
                // Both finish calls run because this callback serves both refresh and load-more,
                // and finishing an idle state has no visible effect.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                Gson mGson = new Gson();
                Response mResponse = mGson.fromJson(response, Response.class);

                if (mResponse.isStatus()) {
                    MyScoresDetailBean mIntegralBean = mGson.fromJson(mResponse.getData(), MyScoresDetailBean.class);
                    // Kept as a string so the conversion click can parse it later.
                    mCurrentIntegral = mIntegralBean.getCurrent_integral();
                    mTvIntegral.setText(mCurrentIntegral);
                    mTvTotal.setText("共获取：" + mIntegralBean.getTotal_integral());
                    mTvUsed.setText("已使用：" + mIntegralBean.getUsed_integral());

                    // A refresh (page 1) replaces the list, so items from earlier pages are not
                    // duplicated; any later page appends.
                    if (mPage == 1) {
                        data = mIntegralBean.getList_integral();
                    } else {
                        data.addAll(mIntegralBean.getList_integral());
                    }
                    adapter.setData(data);
                } else {
                    ToastUtils.show(mResponse.getMsg());
                    // Same page rollback as the network error path, so a failed load-more can be
                    // retried.
                    if (mPage > 1) mPage--;
                }
                // Checks the accumulated list, not just this response, so earlier pages keep the
                // empty view hidden even after a failed load.
                if (data.size() <= 0) {
                    mTvNoData.setVisibility(View.VISIBLE);
                } else {
                    mTvNoData.setVisibility(View.GONE);
                }
            }
        });

    }


    private void initList() {
        // The adapter and listeners are installed once; a later call only pushes the current list
        // into the existing adapter.
        if (adapter == null) {
            adapter = new MyScoresAdapter(this, data);
            mListView.setAdapter(adapter);
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                mPage++;
                getUserIntegerDetail();
            });
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                mPage = 1;
                getUserIntegerDetail();
            });
        } else {
            adapter.setData(data);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_conversion, R.id.tv_integral_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_conversion:
                // Empty text counts as 0; otherwise the string is parsed, e.g. "12.5" becomes 12.5
                // and is passed on as the double extra "current_integral". Zero or less shows a
                // toast and stays on this screen.
                double current_integral = 0;
                if (!TextUtils.isEmpty(mCurrentIntegral)) {
                    current_integral = Double.parseDouble(mCurrentIntegral);
                }
                if (current_integral <= 0) {
                    ToastUtils.show("没有可用积分可以提现！");
                    return;
                }
                Intent mIntent = new Intent(this, IntegralToBalanceActivity.class);
                mIntent.putExtra("current_integral", current_integral);
                startActivity(mIntent);

                break;
            case R.id.tv_integral_rules:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Opens the points rules page in the web view screen, using a fixed URL passed as
                // the "url" extra.
                intent.putExtra("url", HttpUrl.SCORE_RULE_URL);
                startActivity(intent);
                break;
        }
    }
}
