/*
 * Shows a pageable list of articles matching the search text passed in the "search" extra.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page. loadListArticle posts the
 * query and either replaces or extends data, which backs both the adapter and the tap handler. A
 * tap opens the article detail, or the login screen when the user id is 0. The adapter's more
 * action opens a report sheet.
 */
package com.dorderel.fivecattle.UI.Find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.adapter.FindFragmentAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import okhttp3.Call;

/**
 * Lists the articles whose text matches the "search" extra, 10 per page, from the article list.
 * A tap opens the article (login first); "more" offers a report.
 */
public class ArticleSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        FindFragmentAdapter.onMoreListener {

    private ListView listView;
    private RefreshLayout refreshLayout;
    private View noData;

    private FindFragmentAdapter adapter;
    /**
     * Page to request next, starting at 1; it is rolled back by one whenever a later page fails,
     * so the next load-more retries it.
     */
    private int mPage = 1;
    private String search = "";
    /**
     * The same list the adapter and onItemClick use; page 1 replaces it, later pages append to it.
     */
    private List<FindGoodsBean> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article_search_result);
        listView = findViewById(R.id.lv_article_result);
        refreshLayout = findViewById(R.id.refresh_article_result);
        noData = findViewById(R.id.ll_article_no_data);
        super.onCreate(savedInstanceState);
        setTitle("搜索结果");
        // May be null when the extra is absent; loadListArticle then sends an empty search.
        search = getIntent().getStringExtra("search");
        adapter = new FindFragmentAdapter(this, data);
        adapter.setOnMoreListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            loadListArticle();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage++;
            loadListArticle();
        });
        loadListArticle();
    }

    private void loadListArticle() {
        if (mPage == 1) {
            // The full-screen loading dialog shows only for the first page; later pages rely on
            // the load-more indicator.
            promptDialog.showLoading("加载中...");
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("search", TextUtils.isEmpty(search) ? "" : search);
        params.put("category_id", "0");
        params.put("page", "" + mPage);
        params.put("limit", "10");
        params.put("city", TextUtils.isEmpty(UserInfo.getCity()) ? "" : UserInfo.getCity());
        HttpUntil.HttpPost(HttpUrl.LIST_ARTICLE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Example: loading page 3 fails, so mPage goes back to 2 and the next load-more
                // asks for 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ARTICLE_URL", response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                promptDialog.dismiss();
                Gson gson = new Gson();
                ResponseList back = gson.fromJson(response, ResponseList.class);
                if (back.isStatus()) {
                    List<FindGoodsBean> list = gson.fromJson(back.getData(), new TypeToken<List<FindGoodsBean>>() {
                    }.getType());
                    // Page 1 replaces the list, so a refresh drops the old rows.
                    if (mPage == 1) {
                        data = list;
                    } else {
                        data.addAll(list);
                    }
                    adapter.setData(data);
                    // An empty later page only shows a toast; the list stays as it was.
                    if (mPage > 1 && list.size() <= 0) {
                        ToastUtils.show("没有更多了");
                    }
                } else {
                    if (mPage > 1) {
                        mPage--;
                    }
                    ToastUtils.show(back.getMsg());
                }
                // Runs after success and failure alike, so the empty view follows whatever data
                // now holds.
                noData.setVisibility(data.size() <= 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A user id of 0 is taken as not logged in, and the user is sent to the login screen
        // instead.
        if (UserInfo.getUserId() == 0) {
            ToastUtils.show("尚未登录，请登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // position indexes data, the list the adapter was last given.
        startActivity(new Intent(this, FindGoodsDetalisActivity.class).putExtra("article_id", data.get(position).getArticle_id()));
    }

    @Override
    public void onMore(int position, int article_id, String user_name) {
        // The sheet's single button opens the report screen with the article id, the user name and
        // type 1.
        promptDialog.showAlertSheet("", true, cancle,
                new PromptButton("投诉", button -> startActivity(new Intent(this, ComplaintActivity.class)
                        .putExtra("article_id", article_id).putExtra("user_name", user_name).putExtra("type", 1))));
    }
}
