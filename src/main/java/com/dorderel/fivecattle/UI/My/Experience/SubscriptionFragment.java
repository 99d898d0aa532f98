/*
 * Shows a paged, pull-to-refresh list of either subscriptions or fans, chosen by type, inside a
 * PersonalCenterActivity, and lets rows be unsubscribed or opened. onCreateView builds the view
 * once, wires the adapter and refresh listeners through initList, and starts the first page load.
 * listSubscribe posts user_id, other_id, page and limit, then either replaces or extends data,
 * which initList hands to the adapter. The data list, mPage and adapter are shared by the load,
 * delete and refresh paths. setType has to be called before the view is created, because the
 * request and the adapter both read type and mUserId.
 */
package com.dorderel.fivecattle.UI.My.Experience;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.SubscriptionAdapter;
import com.dorderel.fivecattle.base.BaseFragment;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.SubscribeBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SubscriptionFragment extends BaseFragment implements SubscriptionAdapter.OnDeleteSubscribeListener {

    /**
     * Kept across calls, so a second onCreateView returns the same view instead of inflating,
     * binding and loading again.
     */
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;//无订阅
    private List<SubscribeBean> data = new ArrayList<>();
    private SubscriptionAdapter adapter;
    /**
     * Selects the endpoint in listSubscribe: 1 picks LIST_SUBSCRIBE_URL and any other value picks
     * LIST_FANS_URL. It is also passed to the adapter.
     */
    private int type = 1;// 1订阅 2粉丝
    /**
     * Sent as other_id in the list request and compared in onItemLisClick.
     */
    private int mUserId;
    /**
     * 1-based page number: refresh resets it to 1 and load-more increments it before the request
     * is sent.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_subscription, null);
            unbinder = ButterKnife.bind(this, rootView);
            // The host has to be a PersonalCenterActivity, otherwise this cast throws; its
            // promptDialog is used by every request here.
            mainActivity = (PersonalCenterActivity) getActivity();
            // initList runs before the first load, so the adapter and listeners exist when the
            // response arrives and when deleteSubscribe later calls adapter.setData.
            initList();
            listSubscribe();
        }
        return rootView;
    }

    /**
     * Must be called before the view is created. A later call changes the endpoint and other_id of
     * the next load, but not the adapter, which keeps the values it was built with.
     */
    public void setType(int type, int mUserId) {
        this.type = type;
        this.mUserId = mUserId;
    }

    private PersonalCenterActivity mainActivity;

    private void listSubscribe() {
        mainActivity.promptDialog.showLoading("加载中...");
        Map map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("other_id", "" + mUserId);
        map.put("page", "" + mPage);
        map.put("limit", "10");

        // Page size is fixed at 10 rows.
        HttpUntil.HttpPost(type == 1 ? HttpUrl.LIST_SUBSCRIBE_URL : HttpUrl.LIST_FANS_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment made by load-more, so the failed page is requested again
                // next time; for example, page 3 failing leaves mPage at 2. Page 1 is never
                // decremented.
                if (mPage > 1) {
                    mPage--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                mainActivity.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String body, int id) {
                Log.e("GET_PERSONAL_INFO_URL", body);
                // ButterKnife nulls bound views on unbind, so a response that arrives after
                // onDestroy returns here without touching any views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mainActivity.promptDialog.dismiss();
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(body, ResponseList.class);
                if (responseList.isStatus()) {
                    List<SubscribeBean> subscribes = gson.fromJson(responseList.getData(), new TypeToken<List<SubscribeBean>>() {
                    }.getType());
                    // Page 1 (first load or refresh) replaces the list reference, while later
                    // pages append to it; for example, page 2 adds up to 10 rows after the first
                    // 10.
                    if (mPage == 1) {
                        data = subscribes;
                    } else {
                        data.addAll(subscribes);
                    }
                    // Pushes the new data to the adapter created with the view.
                    initList();
                } else {
                    ToastUtils.show(responseList.getMsg());
                }
                // Runs for rejected responses too, so the empty view reflects whatever data
                // currently holds.
                if (data.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The row of userId is removed locally only after the server confirms, and no reload follows.
     */
    private void deleteSubscribe(int userId) {
        mainActivity.promptDialog.showLoading("加载中...");
        Map map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("other_id", "" + userId);
        HttpUntil.HttpPost(HttpUrl.DELETE_SUBSCRIBE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mainActivity.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String body, int id) {
                Log.e("GET_PERSONAL_INFO_URL", body);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mainActivity.promptDialog.dismiss();
                Response response = new Gson().fromJson(body, Response.class);
                if (response.isStatus()) {
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // drops every row with this user id, not just the tapped one.
                    for (Iterator<SubscribeBean> iterator = data.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().getUser_id() == userId) {
                            iterator.remove();
                        }
                    }
                    // The same list is handed back so the adapter redraws; this path only ever
                    // shows the empty view and never hides it.
                    adapter.setData(data);
                    if (data.size() <= 0) no_data.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Only the first call creates the adapter and attaches the refresh and load-more listeners.
     * Each later call just hands the current list to the existing adapter, which matters because
     * page 1 replaces the list reference.
     */
    private void initList() {
        if (adapter == null) {
            adapter = new SubscriptionAdapter(getActivity(), this.data, type, mUserId);
            listView.setAdapter(adapter);
            adapter.setOnDeleteSubscribe(this);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mPage = 1;
                    listSubscribe();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mPage++;
                    listSubscribe();
                }
            });
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views; pending callbacks detect this through refreshLayout being null.
        unbinder.unbind();
    }

    @Override
    public void onDeleteSubscribe(int position, int userId) {
        deleteSubscribe(userId);
    }

    @Override
    public void onItemLisClick(int position, int userId) {
        // A tap on a row whose id equals mUserId does nothing; any other id opens a new
        // PersonalCenterActivity with that id as the user_id extra.
        if (mUserId == userId) {
            return;
        }
        startActivity(new Intent(getActivity(), PersonalCenterActivity.class).putExtra("user_id", userId));
    }
}
