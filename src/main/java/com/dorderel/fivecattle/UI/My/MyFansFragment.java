/*
 * Shows one paged, pull-to-refresh list of the user's fans; the host sets the list kind with
 * setType before the view is created. The first onCreateView inflates and binds the layout, caches
 * it and requests page 1, and later calls reuse the cached view without a new request. Each reply
 * either replaces the list (page 1) or appends to it. initData then attaches or refreshes the
 * adapter and installs refresh and load-more listeners that reset or advance mPage and request
 * again. The fragment must be hosted by MyFansActivity, whose promptDialog it uses.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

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
import com.dorderel.fivecattle.adapter.MyFansAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FansListBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyFansFragment extends Fragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;
    /**
     * 1-based page sent to the server. Load-more raises it before requesting, and a failed or
     * rejected request above page 1 lowers it again, so the next load-more asks for the same page.
     */
    private int mPage = 1;
    private MyFansAdapter adapter;
    /**
     * Replaced outright by a page-1 result, so the adapter has to be handed the new list through
     * setData.
     */
    private List<FansListBean> data = new ArrayList<>();
    private View rootView;
    private Unbinder unbinder;
    private MyFansActivity activity;
    /**
     * Stays 1 unless setType is called; MyFansActivity sets 0 or 1 before the first view is
     * created.
     */
    private int type = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the root view keeps the list and its data when the pager recreates the
        // fragment's view, and stops a second first-page request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.refreshlayout_list, null);
            unbinder = ButterKnife.bind(this, rootView);
            // The cast throws ClassCastException under any other host activity.
            activity = (MyFansActivity) getActivity();
            getFansInfo();
        }
        return rootView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Requests 10 fans of the current type for page mPage. Example: page 1 returns 10 rows,
     * load-more sets mPage to 2, and a 4-row reply is appended for 14 rows. Had that reply's
     * status been false, mPage would drop back to 1.
     */
    private void getFansInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("page", "" + mPage);
        params.put("limit", "10");
        params.put("type", "" + type);
        HttpUntil.HttpPost(HttpUrl.GET_LIST_FANS_URL, params, new StringCallback() {
            @Override
            public void onResponse(String res, int id) {
                activity.promptDialog.dismiss();
                // After unbind the bound views are null, so a late reply stops here once the
                // dialog is dismissed.
                if (refreshLayout == null) {
                    return;
                }
                // Both spinners are stopped, whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("GET_FANS_INFO_URL", res);
                Gson gson = new Gson();
                Response response = gson.fromJson(res, Response.class);
                if (response.isStatus()) {
                    Type listType = new TypeToken<List<FansListBean>>() {
                    }.getType();
                    List<FansListBean> newsList = gson.fromJson(response.getData(), listType);
                    // Page 1 swaps in the returned list object itself, and later pages append to
                    // that object.
                    if (mPage == 1) {
                        data = newsList;
                    } else {
                        data.addAll(newsList);
                    }
                    initData();
                    // An empty page still shows the server's message as a toast.
                    if (newsList.size() <= 0) {
                        ToastUtils.show(response.getMsg());
                    }
                } else if (mPage > 1) {
                    mPage--;
                }
                // The empty-state view appears only when page 1 has no rows; an empty later page
                // keeps the existing rows visible.
                if (mPage == 1 && data.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                activity.promptDialog.showError("网络错误");
                if (mPage > 1) {
                    mPage--;
                }
                // Same null guard as onResponse. initData installs the listeners again, so the
                // user can still pull to retry.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    initData();
                }
            }
        });
    }

    /**
     * Creates the adapter on the first call and otherwise passes it the current list, since data
     * may be a new object after a page-1 reply. Each call sets both listeners again, replacing the
     * previous ones.
     */
    private void initData() {
        if (adapter == null) {
            adapter = new MyFansAdapter(getActivity(), data);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting from page 1 makes the next reply replace the list instead of
                // appending to it.
                mPage = 1;
                getFansInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getFansInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
