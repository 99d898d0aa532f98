/*
 * Shows the user's own comments in a paged list with pull-to-refresh and load-more. mPage is the
 * only paging state. Refresh resets it to 1 and load-more increments it before calling
 * loadUserEvaluate. The response either replaces data (page 1) or appends to it (later pages),
 * then setList hands data to the adapter. On a failed request, mPage is stepped back, so the next
 * load-more asks for the same page again.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.view.View;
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
import com.dorderel.fivecattle.adapter.MyCommentAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyCommentBean;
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

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data)
    View no_data;

    private MyCommentAdapter adapter;

    /**
     * Holds all loaded comments; replaced with a new list on page 1 and appended to on later
     * pages.
     */
    private List<MyCommentBean> data = new ArrayList<>();

    /**
     * Moved before each request and undone if the request fails, so it only advances past a page
     * that loaded.
     */
    private int mPage = 1; //当前页码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setTitle("我的评价");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadUserEvaluate();
            }
        });
        //加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-incremented; loadUserEvaluate reads this value for the request.
                mPage++;
                loadUserEvaluate();
            }
        });

        // Attaches an adapter over the empty list before the first request, so later calls only
        // push new data.
        setList();

        loadUserEvaluate();
    }


    /**
     * 获取我的评价
     */
    private void loadUserEvaluate() {
        promptDialog.showLoading("加载中");

        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("page", "" + mPage);
        // Requests 10 comments per page.
        map.put("limit", "10");

        HttpUntil.HttpPost(HttpUrl.MINE_LIST_USER_EVALUATE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Steps a failed load-more back, so the next attempt repeats that page; page 1 is
                // never lowered.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("NEARBY_LIST_AREA_URL", s);
                promptDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    ToastUtils.show(response.getMsg());

                    // Converts the data payload into comment beans using the TypeToken's list
                    // type.
                    List<MyCommentBean> list = gson.fromJson(response.getData(), new TypeToken<List<MyCommentBean>>() {
                    }.getType());

                    // Page 1 swaps in the new list object, so the adapter must be given it again
                    // through setList.
                    if (mPage == 1) {
                        data = list;
                    } else {
                        data.addAll(list);
                    }

                    setList();

                } else {
                    // A false status on page 1 empties the list; on a later page only the counter
                    // is rolled back, for example from 3 to 2.
                    if (mPage == 1){
                        data.clear();
                        setList();
                    } else {
                        mPage--;
                    }
                }

                // The empty view shows only when page 1 holds no comments; a failed later page
                // leaves it hidden.
                if (mPage == 1 && data.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setList() {
        // Creates the adapter once; afterwards it only passes the current data list, which may be
        // a new object after a page-1 load.
        if (adapter == null) {
            adapter = new MyCommentAdapter(this, data);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }
    }
}
