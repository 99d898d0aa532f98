/*
 * Lists the user's bank cards ten at a time with load-more paging, and lets the user add or open a
 * card. listCard posts user_id, page and limit to the card-list endpoint. Page 1 replaces data and
 * later pages are appended, then initList either creates the adapter or hands it the new list. A
 * footer row starts the add flow through AuthenticationActivity.inputPassword, tapping a card
 * opens BankCarDetalisActivity with its card_id, and onNewIntent reloads from page 1.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.MyBankCarAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ListCarBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的银行卡
 */
public class MyBankCarActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private View footerView;
    private List<ListCarBean> data = new ArrayList<>();
    private MyBankCarAdapter adapter;
    /**
     * Page of the latest request. It is advanced before each load-more and stepped back when that
     * load fails, but never below 1.
     */
    private int mPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_bank_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("我的银行卡");
        // Pull-to-refresh is off; reloading from the start happens only through onNewIntent.
        refreshLayout.setEnableRefresh(false);
        initList();
        footerView = LayoutInflater.from(this).inflate(R.layout.view_add_bank_car, null);
        // The footer has its own click listener, so adding a card does not go through onItemClick.
        listView.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入交易密码
                AuthenticationActivity.inputPassword(MyBankCarActivity.this, 6, 1, 0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                listCard();
            }
        });
        listCard();
        listView.setOnItemClickListener(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        mPage = 1;
        listCard();


    }

    private void listCard() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("page", mPage + "");
        params.put("limit", 10 + "");

        HttpUntil.HttpPost(HttpUrl.LIST_CARD_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
                // Undoes the onLoadMore increment so the next load-more retries the same page;
                // page 1 is left as is.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                refreshLayout.finishLoadMore();
                Log.e("HOME_MAIN", response);
                Gson gson = new Gson();
                ResponseList data = gson.fromJson(response, ResponseList.class);
                if (data.isStatus()) {
                    // The data is parsed as a JSON array of ListCarBean through a TypeToken,
                    // because a plain class literal cannot carry the element type.
                    List<ListCarBean> beanList = gson.fromJson(data.getData(), new TypeToken<List<ListCarBean>>() {
                    }.getType());
                    if (mPage == 1) {
                        // Page 1 swaps in the list Gson just built, so initList passes the adapter
                        // a new list object.
                        MyBankCarActivity.this.data = beanList;
                    } else {
                        // Later pages append to the same list; an empty page still leaves mPage
                        // advanced.
                        MyBankCarActivity.this.data.addAll(beanList);
                    }
                    initList();

                } else {
                    ToastUtils.show(data.getMsg());
                    if (mPage > 1) {
                        mPage--;
                    }
                }
            }
        });
    }

    private void initList() {
        // The adapter is created once with the current list; later calls only pass the list in
        // through setData.
        if (adapter == null) {
            adapter = new MyBankCarAdapter(this, data);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the tapped card by its position in data and passes its card_id to the detail
        // screen.
        startActivity(new Intent(this, BankCarDetalisActivity.class).putExtra("card_id", data.get(position).getCard_id()));
    }
}
