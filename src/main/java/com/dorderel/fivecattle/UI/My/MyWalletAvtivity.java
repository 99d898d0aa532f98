/*
 * Shows the signed-in user's wallet with three parts: a balance header filled from a server call,
 * two tabs of transaction lists, and a withdraw button whose visibility comes from a second server
 * call. initEventAndData styles the status bar, wires the back button, builds the tabs and checks
 * once whether withdrawal is open. The balance is fetched again in onResume each time the screen
 * becomes visible. The balance string saved from the wallet response is what the withdraw button
 * hands to WithdrawActivity.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.FindPopularFragmentPageAdapter;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyWalletBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MyWalletAvtivity extends BaseActivity {
    /**
     * Formats total income with at least one integer digit and exactly two decimals, so 3.5
     * becomes "3.50" and 0 becomes "0.00".
     */
    private DecimalFormat mDf;
    @BindView(R.id.tabLayout)
    QMUITabSegment tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.current_balance)
    TextView currentBalance;
    @BindView(R.id.yesterday_income)
    TextView yesterdayIncome;
    @BindView(R.id.total_income)
    TextView totalIncome;
    public PromptDialog promptDialog;
    private ArrayList<String> mTabList = new  ArrayList<String>();
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Balance as text, set only by a successful wallet response; until then it is null, and it is
     * passed as-is in the "amount" extra.
     */
    private  String amount;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initEventAndData() {
        // Lets the layout draw under a transparent status bar, with the title bar adjusted so the
        // status bar does not cover it.
        ImmersionBar.with(this).titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar().init();

        mDf = new DecimalFormat("#0.00");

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

        // The balance itself is not requested here, because onResume runs after this setup and
        // requests it.
        initTab();
        isOpenWithdrawal();
    }

    @OnClick(R.id.tv_withdraw)
    public void onClick() {
        // WithdrawActivity receives the balance string under the "amount" key.
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("amount", amount);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the header current after returning from another screen,
        // such as the withdraw screen.
        getWalletInfo();
    }

    /**
     * 获取钱包信息
     */
    private void getWalletInfo(){
        // Both callbacks dismiss the shared tip dialog. On first launch this request and the
        // withdrawal check can be in flight together and use the same dialog.
        mTipDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.GET_WALLET_INFO_URL, params, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        Log.e("LIST_USER_EVALUATE_URL", response);
                        Gson gson = new Gson();
                        // The wrapper's status decides success, and its data payload is parsed a
                        // second time into MyWalletBean.
                        Response mResponse = gson.fromJson(response, Response.class);
                        if (mResponse.isStatus()) {
                            MyWalletBean mWalletBean = gson.fromJson(mResponse.getData(), MyWalletBean.class);
                            amount = String.valueOf(mWalletBean.getCurrent_balance());
                            // Balance and yesterday's income are shown as the bean returns them,
                            // and only the total goes through mDf, e.g. a total of 12.5 shows
                            // "累计收益：12.50".
                            currentBalance.setText("¥"+mWalletBean.getCurrent_balance());
                            Log.e("昨日收益","昨日收益=="+mWalletBean.getYesterday_income());
                            yesterdayIncome.setText("昨日收益："+mWalletBean.getYesterday_income());
                            totalIncome.setText("累计收益："+mDf.format(mWalletBean.getTotal_income()));
                        }
                    }
                }
        );
    }

    /**
     * 初始化TAB
     */
    private void initTab(){
        // Unselected tab text is grey and the selected tab uses the accent colour, with a drawable
        // indicator under it.
        int normalColor = ContextCompat.getColor(mContext, R.color.color_text_black_666666);
        int selectColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        tabLayout.setDefaultNormalColor(normalColor);
        tabLayout.setDefaultSelectedColor(selectColor);
        tabLayout.setIndicatorDrawable(ContextCompat.getDrawable(mContext, R.drawable.indicator_red));
        List<Fragment> fragmentList = new ArrayList<>();
        // Both tabs use the same fragment class and differ only in the type sent to the server: 1
        // for the income tab "收入" and 2 for the spending tab "支出". setType runs before the pager
        // creates their views, so the first request already carries the right type.
        MyWalletFragment mFragment1 = new MyWalletFragment();
        MyWalletFragment mFragment2 = new MyWalletFragment();
        fragmentList.add(mFragment1);
        fragmentList.add(mFragment2);

        mFragment1.setType(1);
        mFragment2.setType(2);
        tabLayout.addTab(new QMUITabSegment.Tab("收入"));
        tabLayout.addTab(new QMUITabSegment.Tab("支出"));
        // Tab index i maps to page i, so the fragment list order must match the order the tabs are
        // added.
        FindPopularFragmentPageAdapter pagerAdapter = new FindPopularFragmentPageAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setHasIndicator(true);
        tabLayout.setMode(QMUITabSegment.MODE_FIXED);
        // false keeps the two tabs added above instead of taking titles from the adapter.
        tabLayout.setupWithViewPager(viewPager, false);
        tabLayout.setOnTabClickListener(index -> viewPager.setCurrentItem(index));
        tabLayout.selectTab(0);
    }

    /**
     * Status 1 with data.is_open_withdrawal equal to 1 shows the withdraw button, and any other
     * flag value hides it. Any other status shows the server's message as a toast and leaves the
     * button as it is. A JSON parse error is only printed.
     */
    private void isOpenWithdrawal(){
        mTipDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("user_id",""+UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.IS_OPEN_WITHDRAWAL_URL,params, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        android.util.Log.e("IS_OPEN_WITHDRAWAL_URL", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.getInt("status")==1){
                                JSONObject data = jsonObject.getJSONObject("data");
                                if(data.getInt("is_open_withdrawal") == 1){
                                    mTvWithdraw.setVisibility(View.VISIBLE);
                                }else{
                                    // INVISIBLE rather than GONE keeps the button's space, so the
                                    // layout does not shift.
                                    mTvWithdraw.setVisibility(View.INVISIBLE);
                                }
                            }else {
                                ToastUtils.show(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }
}
