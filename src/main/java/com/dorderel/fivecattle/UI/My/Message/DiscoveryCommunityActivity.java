/*
 * Lists community posts ten at a time and opens the detail screen for a tapped item.
 * getCommunityList posts the page held in mPage. Its callback replaces data on page 1 or appends
 * to it on later pages, then setList pushes data into the adapter, creating it on first use.
 * Refresh resets mPage to 1 and load-more increments it before requesting, and a failed request
 * makes failedPage step the page back. After every response or error, the no-data view is shown
 * exactly when data is empty.
 */
package com.dorderel.fivecattle.UI.My.Message;

import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Find.AnswerDetailActivity;
import com.dorderel.fivecattle.UI.Find.FindGoodsDetalisActivity;
import com.dorderel.fivecattle.adapter.DiscoveryCommunityAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.CommunityBean;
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
 * 发现社区
 */
public class DiscoveryCommunityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.view_noData)
    View viewNoData;

    private DiscoveryCommunityAdapter adapter;
    private List<CommunityBean> data = new ArrayList<>();
    /**
     * This is the 1-based page sent with each request; the refresh and load-more listeners change
     * it before calling getCommunityList.
     */
    private int mPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discovery_community);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setTitle("发现社区");
        getCommunityList();
    }

    private void getCommunityList() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("page", "" + mPage);
        // The page size is fixed at 10 items.
        map.put("limit", "10");

        HttpUntil.HttpPost(HttpUrl.LIST_NOTICE_COMMUNITY_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.showError("网络错误");
                // Both indicators are finished because the request may have come from either a
                // refresh or a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                failedPage();
                if (data.size() <= 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                } else
                    viewNoData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int i) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                promptDialog.dismiss();

                Log.e("LIST_USER_EVALUATE_URL", s);
                Gson gson = new Gson();

                ResponseList responseList = gson.fromJson(s, ResponseList.class);
                if (responseList.isStatus()) {
                    List<CommunityBean> list = gson.fromJson(responseList.getData(), new TypeToken<List<CommunityBean>>() {
                    }.getType());
                    // Page 1 replaces the data reference with the parsed list, dropping earlier
                    // pages, while later pages append. Because data can become a new object,
                    // setList passes it to the adapter each time.
                    if (mPage == 1)
                        data = list;
                    else
                        data.addAll(list);

                    setList();
                    // An empty page only produces a toast with the server message; the list is
                    // still refreshed above.
                    if (list.size() <= 0) {
                        ToastUtils.show(responseList.getMsg());
                    }

                } else {
                    ToastUtils.show(responseList.getMsg());
                    // A false status is handled like a network error: the page is stepped back and
                    // the adapter is set up if it does not exist yet.
                    failedPage();
                }

                if (data.size() <= 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                } else
                    viewNoData.setVisibility(View.GONE);
            }
        });
    }


    /** A failed later page steps back; a failed first load still sets the list up, so pulls work. */
    private void failedPage() {
        // Example: load-more raises mPage from 2 to 3, the request fails, and mPage returns to 2,
        // so the next load-more asks for page 3 again. Page 1 is never lowered.
        if (mPage > 1)
            mPage--;
        if (adapter == null)
            setList();
    }

    private void setList() {
        // Refresh and load-more listeners are attached only here, when the first successful
        // response or the first failed one creates the adapter.
        if (adapter == null) {
            adapter = new DiscoveryCommunityAdapter(this, data);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mPage = 1;
                    getCommunityList();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    mPage++;
                    getCommunityList();
                }
            });
        } else
            adapter.setData(data);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data directly. Type 1 opens the article screen with article_id, and
        // every other type opens the question screen with question_id.
        if (data.get(position).getType() == 1) {//文章
            startActivity(new Intent(this, FindGoodsDetalisActivity.class).putExtra("article_id", data.get(position).getId()));
        } else {//提问回答
            startActivity(new Intent(this, AnswerDetailActivity.class).putExtra("question_id", data.get(position).getId()));
        }
    }
}
