/*
 * Shows a list of stores for the user's city, area and coordinates, fetched 20 per page by POST.
 * Pull-to-refresh resets mPage to 1 and load-more increments it before calling getData(). A
 * successful first page replaces mList, and later pages are appended to it. A failed request rolls
 * mPage back. Tapping an item opens StoreActivity with that store's id.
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
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvCarefullyChosenAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.CarefullyChosenBean;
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

public class CarefullyChosenActivity extends BaseActivity {


    private TitleBar mTitleBar;
    private RecyclerView mRvContent;
    private SmartRefreshLayout mRefreshLayout;
    private RvCarefullyChosenAdapter mAdapter;
    private List<CarefullyChosenBean> mList;
    /**
     * Page number of the request in flight or last loaded; it starts at 1 and is rolled back by
     * finishFailedLoad() on failure.
     */
    private int mPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_carefully_chosen;
    }

    @Override
    protected void initEventAndData() {
        mTitleBar = findViewById(R.id.title_bar);
        mRvContent = findViewById(R.id.rv_content);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(layoutManager);

        // mList has not been filled yet at this point; rows arrive later through setNewData.
        mAdapter = new RvCarefullyChosenAdapter(R.layout.item_rv_carefully_chosen, mList);

        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.setFooterView(footerView);
        View emptyView = View.inflate(mContext, R.layout.item_no_data, null);
        // Shown by the adapter while the list is empty.
        mAdapter.setEmptyView(emptyView);
        mRvContent.setAdapter(mAdapter);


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

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; if it fails, finishFailedLoad() restores the
            // previous value so the same page is asked for again.
            mPage++;
            getData();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            // position indexes mList, the same list last given to setNewData, so the two must stay
            // in step.
            intent.putExtra("store_id", mList.get(position).getStore_id());
            startActivity(intent);
        });

        getData();
    }

    private void getData() {
        // Shown for every request, including refresh and load-more, and dismissed in both
        // callbacks.
        mTipDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("store_city", UserInfo.getCity());
        params.put("store_area", UserInfo.getArea());
        params.put("latitude", UserInfo.getLatitude());
        params.put("longitude", UserInfo.getLongitude());
        params.put("page", String.valueOf(mPage));
        // Fixed page size, so page N covers items 20*(N-1)+1 through 20*N.
        params.put("limit", "20");

        HttpUntil.HttpPost(HttpUrl.LIST_STORE_CHOICE_MORE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response, ResponseList.class);
                // A false status shows the server message and is handled like a network failure.
                if (responseList.isStatus()) {
                    // data is parsed a second time, into the list type.
                    List<CarefullyChosenBean> list = gson.fromJson(responseList.getData(), new TypeToken<List<CarefullyChosenBean>>() {
                    }.getType());
                    if (mPage == 1) {
                        mRefreshLayout.finishRefresh();
                        // Re-enables load-more, which an empty later page may have switched off.
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.setEnableAutoLoadMore(true);
                        mList = list;
                        mAdapter.setNewData(mList);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        // On an empty page, mPage is not rolled back. For example, if page 3 comes
                        // back empty, mPage stays 3 and load-more remains off until a refresh
                        // resets it to 1.
                        if (list == null || list.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            mRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            // mList can still be null here when page 1 returned no data.
                            if (mList == null) mList = new ArrayList<>();
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        }

                    }

                } else {
                    ToastUtils.show(responseList.getMsg());
                    finishFailedLoad();
                }
            }
        });
    }

    /**
     * Ends whichever indicator the current page uses. For example, a failure on page 3 sets mPage
     * back to 2, so the next load-more requests page 3 again. A failure on page 1 keeps mPage at
     * 1.
     */
    private void finishFailedLoad() {
        if (mPage == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mPage--;
            mRefreshLayout.finishLoadMore();
        }
    }
}
