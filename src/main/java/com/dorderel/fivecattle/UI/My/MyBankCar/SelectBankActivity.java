/*
 * Receives the cardholder name and card number from the previous step, loads the user's bank list
 * and fills a LinearLayout through BankListAdapter. A tap on a bank posts the card to
 * INSERT_CARD_URL with that bank's id. On success the card list activity is brought back to the
 * top and this screen closes. A failure leaves the list in place for another pick.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.BankListAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.BankListBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Last step of adding a bank card: pick the card's bank from the bank list. The card (cardholder
 * "name", number "bankNum" without its spaces, bank) is then saved and the card list is shown
 * again, which reloads itself in onNewIntent.
 */
public class SelectBankActivity extends BaseActivity {

    /**
     * Cardholder name from the "name" extra. It may be null, which insertCard sends as an empty
     * string.
     */
    private String name;
    /**
     * Card number with every space removed; never null after onCreate.
     */
    private String bankNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_bank);
        super.onCreate(savedInstanceState);
        setTitle("选择银行");
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
        name = getIntent().getStringExtra("name");
        bankNum = getIntent().getStringExtra("bankNum");
        // Strips the grouping spaces; for example, "6222 0212 3456" becomes "622202123456". A
        // missing extra becomes an empty string.
        bankNum = bankNum == null ? "" : bankNum.replace(" ", "");
        listBank();
    }

    private void listBank() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.LIST_BANK_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BANK_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                ResponseList back = gson.fromJson(response, ResponseList.class);
                if (back.isStatus()) {
                    List<BankListBean> banks = gson.fromJson(back.getData(), new TypeToken<List<BankListBean>>() {
                    }.getType());
                    LinearLayout llBank = findViewById(R.id.ll_select_bank);
                    // Clearing first keeps rows from doubling if the list is loaded again into the
                    // same container.
                    llBank.removeAllViews();
                    BankListAdapter adapter = new BankListAdapter(SelectBankActivity.this, llBank);
                    // The click reports both name and id, but only the id is sent with the card.
                    adapter.setOnItemClick((bank_name, bank_id) -> insertCard(bank_id));
                    adapter.setAdapter(banks);
                } else {
                    ToastUtils.show(back.getMsg());
                }
            }
        });
    }

    private void insertCard(int bankId) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("bank_id", "" + bankId);
        params.put("true_name", name == null ? "" : name);
        params.put("card_number", bankNum);
        HttpUntil.HttpPost(HttpUrl.INSERT_CARD_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("INSERT_CARD_URL", response);
                promptDialog.dismiss();
                Response resp = new Gson().fromJson(response, Response.class);
                ToastUtils.show(resp.getMsg());
                if (resp.isStatus()) {
                    // CLEAR_TOP with SINGLE_TOP reuses a MyBankCarActivity already in the back
                    // stack. It closes the screens above it and delivers this intent to the
                    // existing instance instead of creating a new one.
                    startActivity(new Intent(SelectBankActivity.this, MyBankCarActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        });
    }
}
