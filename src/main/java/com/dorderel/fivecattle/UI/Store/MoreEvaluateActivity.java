/*
 * Shows a store's user evaluations in a paged ListView with pull-to-refresh and load-more.
 * loadEvaluate asks for 10 evaluations of page mPage: page 1 replaces data and later pages append
 * to it. When a later page fails, mPage is stepped back so that the next load-more asks for the
 * same page again. getEvaluationList separately fetches the evaluation types with a fixed query
 * and hands them to setEvaluationType.
 */
package com.dorderel.fivecattle.UI.Store;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.MoreEvaluateAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.bean.EvaluationBean;
import com.dorderel.fivecattle.bean.StoreEvaluationBean;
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

public class MoreEvaluateActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MoreEvaluateAdapter adapter;
    private int store_id;
    /**
     * Sent as the type filter with each page request. Nothing in this class changes it from 0.
     */
    private int type = 0;
    /**
     * Page numbers start at 1. Page 1 means replace the list, and any higher page means append.
     */
    private int mPage = 1;
    /**
     * May be swapped for a new list on page 1, which is why setListData passes the current
     * reference to the adapter each time.
     */
    private List<StoreEvaluationBean> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_evaluate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("用户评价");
        // Defaults to 0 when the extra is missing. Both requests send this value.
        store_id = getIntent().getIntExtra("store_id", 0);
        getEvaluationList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                mPage = 1;
                loadEvaluate();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. It is stepped back if the
                // request fails.
                mPage = mPage + 1;
                loadEvaluate();
            }

        });
        loadEvaluate();
    }

    private void loadEvaluate() {
        // The loading dialog is dismissed on a response and replaced by an error message on a
        // network failure.
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("store_id", store_id+"");
        params.put("type", type+"");
        params.put("page", mPage+"");
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.LIST_USER_EVALUATE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                promptDialog.showError("网络错误");
                // The page is stepped back only above 1, so mPage never drops below 1. Example: a
                // load-more moves 2 to 3, the request fails, and mPage goes back to 2.
                if (mPage > 1) {
                    mPage = mPage - 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL",response);
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response,ResponseList.class);
                if (responseList.isStatus()){
                    List<StoreEvaluationBean> l = gson.fromJson(responseList.getData(),new TypeToken<List<StoreEvaluationBean>>(){}.getType());
                    // Page 1 takes the parsed list as data. Later pages append to the current
                    // list.
                    if (mPage == 1){
                        data = l;
                    } else {
                        data.addAll(l);
                    }
                    // A page with no items shows the server's message.
                    if (l.size() <= 0) {
                        ToastUtils.show(responseList.getMsg());
                    }
                } else {
                    // A failed status on page 1 clears the list, so the empty view appears below.
                    // Failed later pages keep the rows already shown.
                    if(mPage == 1){
                        data.clear();
                    }

                }
                setListData();
                if (mPage > 1) {
                    ToastUtils.show(responseList.getMsg());
                }
                // The empty view is shown only when page 1 produced nothing. An empty later page
                // leaves the existing rows visible.
                if (mPage == 1 && data.size() <= 0){
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
                // Example: page 3 returns a failed status, mPage goes back to 2, and the next
                // load-more asks for page 3 again.
                if (!responseList.isStatus() && mPage > 1) {
                    mPage = mPage - 1;
                }
            }


        });

    }


    /**
     * Creates the adapter once and then hands it the current data reference, which may be a new
     * list after a page 1 load.
     */
    private void setListData() {
        if (adapter == null){
            adapter = new MoreEvaluateAdapter(this,data);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }
    }
    /**
     * Uses a fixed query (type 0, page 1, limit 2) that does not depend on mPage. Status 1 is
     * taken as success, and nothing is shown otherwise.
     */
    private void getEvaluationList() {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(store_id));
        map.put("type", "0");
        map.put("page", "1");
        map.put("limit", "2");
        HttpUntil.HttpPost(HttpUrl.NEW_GET_EVALUATION_LIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getEvaluationList:",response);
                EvaluationBean bean = new Gson().fromJson(response, EvaluationBean.class);
                if (bean.getStatus() == 1) {
                    setEvaluationType(bean.getData().getList_type());
                }

            }
        });
    }
    private void setEvaluationType(List<EvaluationBean.DataBean.ListTypeBean> list) {
    }
}
