/*
 * Lists the posts of the user set with setUserId, ten per page, with pull-to-refresh, load-more,
 * deletion and a tap that opens a post's detail screen. onCreateView inflates and binds once,
 * builds the adapter and listeners in initList, then calls listShare. Each reply replaces or
 * extends data and pushes it back through initList. A delete request from ShareAdapter reaches
 * deleteShare through onDeleteShare, and the matching entries are removed locally once the server
 * confirms. Loading states appear on the host PersonalCenterActivity's promptDialog.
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
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Find.FindGoodsDetalisActivity;
import com.dorderel.fivecattle.adapter.ShareAdapter;
import com.dorderel.fivecattle.base.BaseFragment;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FindGoodsBean;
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

public class ShareFragment extends BaseFragment implements ShareAdapter.OnDeleteShareListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;
    /**
     * Cached: later onCreateView calls return the same view without binding again or reloading.
     */
    private View rootView;
    private PersonalCenterActivity mainActivity;
    private ShareAdapter adapter;
    /**
     * Replaced by the reply on page 1 and appended to on later pages.
     */
    private List<FindGoodsBean> data = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * The page last requested, starting at 1. Load-more increments it before the request, and a
     * failed request steps it back.
     */
    private int mPage = 1;
    private int user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_subscription, null);
            unbinder = ButterKnife.bind(this, rootView);
            // This cast fails unless the fragment is hosted by PersonalCenterActivity, whose
            // promptDialog every request below uses.
            mainActivity = (PersonalCenterActivity) getActivity();
            // initList builds the adapter with the current user_id, so setUserId has to be called
            // before this view is created.
            initList();
            listShare();
        }
        return rootView;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    /**
     * 分享列表
     */
    private void listShare() {
        mainActivity.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        // user_id is the signed-in user, and other_id is the profile owner set by setUserId.
        map.put("other_id", user_id + "");
        map.put("page", mPage + "");
        map.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.COMMUNITY_LIST_ARTICLE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                mainActivity.promptDialog.showError("网络错误");
                // Rolls back a page that load-more advanced. If page 3 fails, mPage returns to 2
                // and the next load-more asks for 3 again; page 1 stays 1.
                if (mPage > 1) {
                    mPage--;
                }
                // refreshLayout is null once onDestroy has unbound the views, so a late failure
                // must not touch it.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                // A reply that arrives after unbind stops here, before any view or the dialog is
                // touched.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mainActivity.promptDialog.dismiss();
                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    List<FindGoodsBean> listData = gson.fromJson(response.getData(), new TypeToken<List<FindGoodsBean>>() {
                    }.getType());
                    // Page 1 (first load or pull-to-refresh) replaces the list; for example, after
                    // two pages of 10, a refresh leaves only the new first page.
                    if (mPage == 1) {
                        data = listData;
                    } else {
                        data.addAll(listData);
                    }

                    // Pushes the new data to the adapter created with the view.
                    initList();
                }
                // Also runs when the status is false, so the empty view reflects whatever data
                // already held.
                if (data.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 删除
     */
    private void deleteShare(int article_id) {
        // Posts the deletion for article_id, and the reply's message is toasted whether or not it
        // succeeded.
        mainActivity.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("article_id", article_id + "");
        HttpUntil.HttpPost(HttpUrl.DELETE_ARTICLE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                mainActivity.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mainActivity.promptDialog.dismiss();
                Gson gson = new Gson();
                Response response = gson.fromJson(s, Response.class);
                ToastUtils.show(response.getMsg());
                if (response.isStatus()) {
                    // Iterator.remove drops entries during the loop without a
                    // ConcurrentModificationException, and every entry with that article_id is
                    // removed.
                    for (Iterator<FindGoodsBean> iterator = data.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().getArticle_id() == article_id) {
                            iterator.remove();
                        }
                    }
                    adapter.setData(data);
                    // Deletion only shrinks the list, so here the empty view only ever needs
                    // showing.
                    if (data.size() <= 0) {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initList() {
        // The first call creates the adapter and registers refresh and load-more. Later calls only
        // hand over the current data list, which may be a new object after page 1.
        if (adapter == null) {
            adapter = new ShareAdapter(getActivity(), data, user_id);
            listView.setAdapter(adapter);
            adapter.setOnDeleteSubscribe(this);
            refreshLayout.setOnRefreshListener(refreshlayout ->{
                // Pull-to-refresh restarts at page 1, so listShare replaces the list instead of
                // appending.
                mPage = 1;
                listShare();

            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                mPage = mPage + 1;
                listShare();
            });
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views, which the network callbacks check for null.
        unbinder.unbind();
    }

    @Override
    public void onDeleteShare(int postion, int article_id) {
        deleteShare(article_id);
    }

    @Override
    public void onItemClick(int postion, int article_id) {
        startActivity(new Intent(getActivity(), FindGoodsDetalisActivity.class).putExtra("article_id", article_id));
    }
}
