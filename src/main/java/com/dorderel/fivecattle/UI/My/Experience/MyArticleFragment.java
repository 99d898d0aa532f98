/*
 * Shows a user's articles ten per page in a ListView inside a pull-to-refresh layout, with an
 * empty-state view when the list is empty. onCreateView inflates and binds once and starts the
 * first load through listShare. Each response either replaces the list (page 1) or appends to it,
 * and initList then creates the adapter or hands it the new list. onDeleteShare removes a row only
 * after the server confirms. setUserId must run before the view is created, because the first
 * request reads user_id, which is otherwise 0.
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
import com.dorderel.fivecattle.UI.Find.FindGoodsDetalisActivity;
import com.dorderel.fivecattle.adapter.MyArticleAdapter;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyArticleFragment extends BaseFragment implements ShareAdapter.OnDeleteShareListener {


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private Unbinder unbinder;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data)
    View no_data;
    private View rootView;
    private PersonalCenterActivity mainActivity;
    /**
     * Starts as an empty list so the size checks never see null; page 1 replaces this reference,
     * so the adapter must be handed the new list through initList.
     */
    private List<FindGoodsBean> data = new ArrayList<>();
    private MyArticleAdapter adapter;

    public MyArticleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflating, binding and the first load happen
        // only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_subscription, null);
            unbinder = ButterKnife.bind(this, rootView);
            // The cast throws ClassCastException if the host is any other activity; its
            // promptDialog drives every loading and error dialog here.
            mainActivity = (PersonalCenterActivity) getActivity();
            listShare();
        }

        return rootView;
    }

    /**
     * Page counter: 1 means the next response replaces the list, and higher values append to it;
     * load-more raises it before the request.
     */
    private int mPage = 1;
    private int user_id;

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    /**
     * The request sends user_id and the page mPage. mPage decides whether the result replaces the
     * list or is appended to it.
     */
    private void listShare() {
        mainActivity.promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + user_id);
        params.put("page", mPage + "");
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.COMMUNITY_LIST_ARTICLE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mainActivity.promptDialog.showError("网络错误");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the same page is requested again: a failed
                // page 3 leaves mPage at 2, and the next load-more asks for 3 again. Page 1 never
                // drops below 1.
                if (mPage > 1) {
                    mPage--;
                }

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mainActivity.promptDialog.dismiss();

                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    List<FindGoodsBean> mData = gson.fromJson(response.getData(), new TypeToken<List<FindGoodsBean>>() {
                    }.getType());

                    // Page 1 swaps in the server list; later pages add to the current list, so
                    // rows build up in request order.
                    if (mPage == 1) {
                        data = mData;
                    } else {
                        data.addAll(mData);
                    }
                    initList();

                }
                if (data.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * position is an index into data and is used to drop the row locally; the request itself
     * carries the logged-in user's id from UserInfo and the article id.
     */
    private void deleteShare(int position, int article_id) {
        mainActivity.promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("article_id", "" + article_id);
        HttpUntil.HttpPost(HttpUrl.DELETE_ARTICLE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mainActivity.promptDialog.showError("网络错误");

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mainActivity.promptDialog.dismiss();

                Gson gson = new Gson();
                Response response = gson.fromJson(s, Response.class);
                ToastUtils.show(response.getMsg());
                if (response.isStatus()) {
                    // With an int argument this is List.remove(int), which removes by index, so
                    // position must still match the row in data when the response arrives.
                    data.remove(position);
                    adapter.setData(data);
                    if (data.size() <= 0) {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }


    /**
     * The first call creates the adapter and wires pull-to-refresh (reset to page 1) and load-more
     * (next page). Later calls only hand the current list to the adapter. Only a successful list
     * response reaches here, so these listeners are attached after the first successful load.
     */
    private void initList() {
        if (adapter == null) {
            adapter = new MyArticleAdapter(getActivity(), data);
            listView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mPage = 1;
                    listShare();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mPage++;
                    listShare();
                }
            });
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }

    @Override
    public void onDeleteShare(int position, int article_id) {
        deleteShare(position, article_id);
    }


    /**
     * Opens the article detail screen, passing the clicked article's id as the article_id extra.
     */
    @Override
    public void onItemClick(int position, int article_id) {
        startActivity(new Intent(getActivity(), FindGoodsDetalisActivity.class).putExtra("article_id", article_id));
    }
}
