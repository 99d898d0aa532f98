/*
 * Shows one paged list of stores fetched from HttpUrl.LIST_STORE_NEW. initEventAndData reads the
 * category ids, wires the list, refresh and load-more, then loads the first page; getData sends
 * the current mPage, and its callback either replaces the list for page 1 or appends to it. mList
 * is both the adapter's data and what item clicks index into, and mPage is moved before each
 * request and moved back when one fails.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvCategoryStoreAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryStoreBean;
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

/**
 * The stores of one category in the user's city and area, 20 a page, nearest first as the server
 * sorts them. Extras: "category_id", "sec_category_id" (0 = the whole category) and
 * "category_name" for the title.
 */
public class CategoryStoreActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;
    private RvCategoryStoreAdapter mAdapter;
    /**
     * Starts null; set on the first successful page and given to the adapter as the same list, so
     * click positions index it directly.
     */
    private List<CategoryStoreBean> mList;
    /**
     * Page of the latest request; 1 means the list is replaced rather than extended.
     */
    private int mPage = 1;
    private int mCategoryId;
    private int mSecCategoryId;

    @Override
    protected int getLayout() {
        return R.layout.activity_category_store;
    }

    @Override
    protected void initEventAndData() {
        // Missing extras give 0 for both ids.
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        mSecCategoryId = getIntent().getIntExtra("sec_category_id", 0);
        String categoryName = getIntent().getStringExtra("category_name");

        TitleBar titleBar = findViewById(R.id.title_bar);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        titleBar.setTitle(TextUtils.isEmpty(categoryName) ? "商家" : categoryName);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RvCategoryStoreAdapter(R.layout.item_store_list, mList);
        mAdapter.setFooterView(View.inflate(mContext, R.layout.item_footer, null));
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_no_data, null));
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("store_id", mList.get(position).getStore_id());
            startActivity(intent);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; the callbacks undo it if the request fails.
            mPage++;
            getData();
        });
        // Shown only for this first load, while both callbacks dismiss it after every request.
        mTipDialog.show();
        getData();
    }

    public void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(UserInfo.getUserId()));
        param.put("category_id", String.valueOf(mCategoryId));
        param.put("sec_category_id", String.valueOf(mSecCategoryId));
        // Null or empty location values are sent as empty strings rather than left out.
        param.put("store_city", TextUtils.isEmpty(UserInfo.getCity()) ? "" : UserInfo.getCity());
        param.put("store_area", TextUtils.isEmpty(UserInfo.getArea()) ? "" : UserInfo.getArea());
        param.put("latitude", TextUtils.isEmpty(UserInfo.getLatitude()) ? "" : UserInfo.getLatitude());
        param.put("longitude", TextUtils.isEmpty(UserInfo.getLongitude()) ? "" : UserInfo.getLongitude());
        param.put("page", String.valueOf(mPage));
        param.put("limit", "20");
        HttpUntil.HttpPost(HttpUrl.LIST_STORE_NEW, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.show("网络错误");
                // Rolls back the load-more step: a failed page 3 puts mPage back to 2, so the next
                // load-more asks for 3 again; page 1 is never decremented.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_STORE_NEW", response);
                Gson gson = new Gson();
                ResponseList jsonData = gson.fromJson(response, ResponseList.class);
                // A false status ends both spinners, shows the server's message and rolls back the
                // page like a network error.
                if (!jsonData.isStatus()) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    ToastUtils.show(jsonData.getMsg());
                    if (mPage > 1) {
                        mPage--;
                    }
                    return;
                }
                // data holds the JSON array of stores; the parsed list can be null, which both
                // branches handle.
                List<CategoryStoreBean> list = gson.fromJson(jsonData.getData(), new TypeToken<List<CategoryStoreBean>>() {
                }.getType());
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh();
                    // Turns load-more back on, since an earlier empty page may have turned it off.
                    mRefreshLayout.setEnableLoadMore(true);
                    mList = list == null ? new ArrayList<>() : list;
                    mAdapter.setNewData(mList);
                } else {
                    mRefreshLayout.finishLoadMore();
                    // An empty later page ends paging; mPage stays at that page until a refresh
                    // sets it to 1.
                    if (list == null || list.size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        // mList is still null if load-more runs before any first page has loaded.
                        if (mList == null) mList = new ArrayList<>();
                        mList.addAll(list);
                        mAdapter.setNewData(mList);
                    }
                }
            }
        });
    }
}
