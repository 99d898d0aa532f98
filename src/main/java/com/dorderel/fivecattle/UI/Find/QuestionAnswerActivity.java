/*
 * Shows a paged, pull-to-refresh list of questions for the user's city, from which the user can
 * open, ask, answer, shield or report questions. loadListQuestion is the only loading path. The
 * refresh listener and the retry button reset mPage to 1, the load-more listener increments it,
 * and the response either replaces or extends data before initList pushes it to the adapter. A
 * broadcast with action.refresh and a RESULT_OK from the ask screen both start an automatic
 * refresh. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.dorderel.fivecattle.UI.Find;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.adapter.QuestionAnswerAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.bean.ListQuestionBean;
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

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

/**
 * 问答列表
 */
public class QuestionAnswerActivity extends BaseActivity implements QuestionAnswerAdapter.OnDeleteListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.no_net_error)
    View noNetError;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Questions currently shown; page 1 replaces this list object and later pages append to it.
     */
    private List<ListQuestionBean> data = new ArrayList<>();
    /**
     * Page to request next; it is incremented before a load-more and stepped back if that load
     * fails.
     */
    private int mPage = 1;
    /**
     * Created on the first initList call and reused after that.
     */
    private QuestionAnswerAdapter adapter;

    /**
     * 刷新广播接收者
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the refresh action starts a reload; any other action is ignored.
            if (action.equals("action.refresh")) {
                // autoRefresh runs the refresh listener, which resets to page 1 and reloads.
                refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_answer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        //注册刷新广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(mRefreshBroadcastReceiver, filter);
        setTitle("问答");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提问");
        tvRight.setTextColor(0Xfff94d1e);
        // Binds the adapter to the still-empty list before the first response arrives.
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadListQuestion();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                loadListQuestion();
            }
        });

        // The first load uses the initial page 1 and so shows the loading dialog.
        loadListQuestion();
    }

    @OnClick({R.id.tv_load, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load:
                mPage = 1;
                loadListQuestion();
                break;
            case R.id.tv_right:
                // A user id of 0 counts as not logged in and opens login; otherwise the ask screen
                // opens with request code 1, which onActivityResult matches.
                if (UserInfo.getUserId() == 0) {
                    ToastUtils.show("尚未登录，请登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else startActivityForResult(new Intent(this, QuestionActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Refreshes only when the ask screen returned RESULT_OK with an intent, which
                // QuestionActivity sets after a successful post.
                if (requestCode == 1 && data != null) refreshLayout.autoRefresh();
                break;
        }
    }

    private void loadListQuestion() {
        // Only first-page loads show the blocking dialog; a load-more shows none.
        if (mPage == 1) promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("page", "" + mPage);
        params.put("limit", "10");
        params.put("city", UserInfo.getCity());
        HttpUntil.HttpPost(HttpUrl.LIST_QUESTION_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are finished, because either the refresh listener or the
                // load-more listener may have started this load.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed load-more steps the page back and keeps the loaded items; any other
                // failure empties the whole list and shows the network error view.
                if (mPage > 1) {
                    mPage--;
                    promptDialog.showError("网络错误");
                    return;
                }
                data.clear();
                initList();
                promptDialog.dismiss();
                noNetError.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                promptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                Gson gson = new Gson();
                ResponseList responseBean = gson.fromJson(response, ResponseList.class);
                if (responseBean.isStatus()) {
                    List<ListQuestionBean> msgLis = gson.fromJson(responseBean.getData(), new TypeToken<List<ListQuestionBean>>() {
                    }.getType());
                    // Page 1 swaps in the parsed list and later pages append to it, so 10 loaded
                    // items plus a page of 10 gives 20.
                    if (mPage == 1) data = msgLis;
                    else data.addAll(msgLis);
                    initList();
                } else {
                    ToastUtils.show(responseBean.getMsg());
                    // A rejected first page empties the list, while a rejected later page keeps
                    // the rows already shown.
                    if (mPage == 1) {
                        data.clear();
                        initList();
                    }
                }
                // The empty view depends only on the final size of data, whichever branch ran.
                noNetError.setVisibility(View.GONE);
                if (data.size() <= 0) no_data.setVisibility(View.VISIBLE);
                else no_data.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server to shield the given user with type 2. On success it removes that user's
     * entries from data and refreshes the adapter.
     */
    private void shieldAritice(int otherId) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("other_id", "" + otherId);
        params.put("type", "" + 2);
        HttpUntil.HttpPost(HttpUrl.SHIELD_ARTICE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response resp = gson.fromJson(response, Response.class);
                if (resp.isStatus()) {
                    ToastUtils.show("屏蔽成功");
                    Iterator iterator = data.iterator();
                    while (iterator.hasNext()) {
                        if (((FindGoodsBean) iterator.next()).getUser_id() == otherId) iterator.remove();
                    }
                    adapter.setData(data);
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }
        });
    }

    @Override
    public void onDelete(int pos, int type) {
    }

    @Override
    public void onItemClick(int pos, int type) {
        // Opens the answer detail with the question id and answer id of the tapped row.
        startActivity(new Intent(this, AnswerDetailActivity.class)
                .putExtra("question_id", data.get(pos).getQuestion_id())
                .putExtra("answer_id", data.get(pos).getAnswer_id()));
    }

    @Override
    public void onMore(int pos, int questionId, String name, String title) {
        // The sheet offers cancel, shield, report and answer. Shield uses the row's user id, while
        // report and answer use the question id passed in.
        promptDialog.showAlertSheet("", true,
                new PromptButton("取消", null),
                new PromptButton("屏蔽", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton promptButton) {
                        shieldAritice(data.get(pos).getUser_id());
                    }
                }),
                new PromptButton("投诉", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton promptButton) {
                        // The report screen receives the question id as article_id, with type 2.
                        startActivity(new Intent(QuestionAnswerActivity.this, ComplaintActivity.class)
                                .putExtra("article_id", questionId)
                                .putExtra("user_name", name)
                                .putExtra("type", 2));
                    }
                }),
                new PromptButton("回答", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton promptButton) {
                        startActivity(new Intent(QuestionAnswerActivity.this, AnswerActivity.class)
                                .putExtra("title", title)
                                .putExtra("question_id", questionId));
                    }
                }));
    }

    /**
     * Creates the adapter and sets it on the list the first time; later calls pass the current
     * data to it, which matters because page 1 replaces the list object.
     */
    private void initList() {
        if (adapter == null) {
            adapter = new QuestionAnswerAdapter(this, data, 1);
            adapter.setOnDeleteQuestion(this);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so that it does not outlive the
        // activity.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }
}
