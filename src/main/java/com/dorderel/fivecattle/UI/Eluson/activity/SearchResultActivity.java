/*
 * Shows paged store results for the text passed in the "search_content" extra, filtered by the
 * user's saved city, area and coordinates, and opens a store's page when a row is tapped. Refresh
 * sets mPage to 1 and load-more increments it, then getData posts the request with that page. A
 * successful page 1 replaces mList and later pages are appended to it. finishFailedRequest rolls
 * the page back after a network error or a false status, so the same page is asked for again on
 * the next load-more.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvStoreListAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.SearchResultBean;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.base.UserInfo;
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

public class SearchResultActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private RecyclerView mRvContent;
    private SmartRefreshLayout mRefreshLayout;
    private RvStoreListAdapter mAdapter;
    private int mPage = 1;
    /**
     * Null until results arrive. The adapter starts with this value and gets the real list through
     * setNewData.
     */
    private List<SearchResultBean> mList;
    /**
     * Read once from the intent; every page request sends it as store_name, so load-more continues
     * the same search.
     */
    private String mSearchContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result_new;
    }

    @Override
    protected void initEventAndData() {
        MyApplication.getInstance().addStoreActivity(this);
        mSearchContent = getIntent().getStringExtra("search_content");

        mTitleBar = findViewById(R.id.title_bar);
        mRvContent = findViewById(R.id.rv_content);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(layoutManager);
        mAdapter = new RvStoreListAdapter(R.layout.item_store_list, mList);
        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.setFooterView(footerView);
        View emptyView = View.inflate(mContext, R.layout.item_no_data, null);
        mAdapter.setEmptyView(emptyView);
        mRvContent.setAdapter(mAdapter);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes this screen.
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });

        //item 点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            // Position indexes mList, the list last passed to setNewData, so taps match the rows
            // on screen.
            intent.putExtra("store_id", mList.get(position).getStore_id());
            startActivity(intent);
        });

        getData();
    }

    public void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("store_city", UserInfo.getCity());
        param.put("store_area", UserInfo.getArea());
        param.put("store_name", mSearchContent);
        param.put("latitude", UserInfo.getLatitude());
        param.put("longitude", UserInfo.getLongitude());
        param.put("page", String.valueOf(mPage));
        param.put("limit", "20");
        HttpUntil.HttpPost(HttpUrl.LIST_STORE_SEARCH, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                finishFailedRequest();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                ResponseList jsonData = gson.fromJson(response, ResponseList.class);
                if (jsonData.isStatus()) {
                    List<SearchResultBean> list = gson.fromJson(jsonData.getData(), new TypeToken<List<SearchResultBean>>() {
                    }.getType());
                    if (mPage == 1) {
                        mRefreshLayout.finishRefresh();
                        // Load-more is turned back on here because an empty later page disables
                        // it.
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.setEnableAutoLoadMore(true);
                        // Page 1 replaces whatever earlier pages had appended.
                        mList = list;
                        mAdapter.setNewData(mList);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        // An empty later page ends paging. Load-more stays off until a page-1
                        // response re-enables it, and mPage keeps the empty page's number.
                        if (list == null || list.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            mRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            // Created here if page 1 left mList null, so the append has a list to
                            // add to.
                            if (mList == null) mList = new ArrayList<>();
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        }
                    }
                } else {
                    ToastUtils.show(jsonData.getMsg());
                    finishFailedRequest();
                }
            }
        });
    }

    private void finishFailedRequest() {
        // Example: a load-more for page 4 fails, mPage returns to 3, and the next load-more
        // requests page 4 again. A page-1 failure only stops the refresh animation.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            mPage--;
        }
    }
}
