/*
 * Lists the questions of the user whose id arrives in the user_id extra, ten per page, with
 * pull-to-refresh, load-more, a retry button and separate empty and network-error views.
 * loadListQuestion fetches a page and either replaces data or appends to it, then initList creates
 * or refreshes the adapter; a failed later page rolls the page counter back. A broadcast with
 * action "action.refresh", or a result for request code 1, triggers an auto refresh. Adapter
 * callbacks delete a question, open its detail, or show a sheet to shield the author, complain or
 * answer.
 */
package com.dorderel.fivecattle.UI.My.Experience;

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
import com.dorderel.fivecattle.UI.Find.AnswerActivity;
import com.dorderel.fivecattle.UI.Find.AnswerDetailActivity;
import com.dorderel.fivecattle.adapter.QuestionAnswerAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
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
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MyQuestionAnswerActivity extends BaseActivity implements QuestionAnswerAdapter.OnDeleteListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.no_net_error)
    View noNetError;
    private int user_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so the bound fields are already set while
        // BaseActivity's onCreate executes.
        setContentView(R.layout.activity_question_answer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Whose questions to show; a missing extra gives 0, which is then sent as other_id.
        user_id = getIntent().getIntExtra("user_id",0);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        setTitle("问答");
        initList();
        // Pull-to-refresh restarts at page 1; load-more asks for the next page, and a failure
        // rolls the counter back.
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
        // First load, with mPage still at its initial value of 1.
        loadListQuestion();
    }

    /**
     * tv_load resets to page 1 and reloads; tv_right is routed here too but has no case, so a
     * click on it does nothing.
     */
    @OnClick({R.id.tv_load, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load:
                mPage = 1;
                loadListQuestion();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-null result Intent triggers the refresh.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            // autoRefresh plays the refresh animation and calls the onRefresh listener set in
            // onCreate, which reloads from page 1.
            refreshLayout.autoRefresh();
        }
    }

    private QuestionAnswerAdapter adapter;

    private List<ListQuestionBean> data = new ArrayList<>();
    private int mPage = 1;


    private void loadListQuestion() {
        // The blocking loading dialog appears only for page 1, not for load-more.
        if (mPage == 1) {
            promptDialog.showLoading("加载中...");
        }
        Map<String, String> params = new HashMap<>();
        // user_id is the logged-in user and other_id is the user whose list is shown.
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("other_id", "" + user_id);
        params.put("page", mPage + "");
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.COMMUNITY_LIST_QUESTION_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error empties the list and shows the error view instead of the empty
                // view. mPage rolls back only when it is above 1, so a failed page 2 returns it to
                // 1.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mPage > 1) {
                    mPage--;
                }
                data.clear();
                initList();
                promptDialog.dismiss();
                noNetError.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int i) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                promptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", s);
                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    List<ListQuestionBean> mData = gson.fromJson(response.getData(), new TypeToken<List<ListQuestionBean>>() {
                    }.getType());
                    // Page 1 replaces the list reference and later pages append, so initList must
                    // pass the new list to the adapter.
                    if (mPage == 1) {
                        data = mData;
                    } else {
                        data.addAll(mData);
                    }

                    initList();
                } else {
                    ToastUtils.show(response.getMsg());
                    // A refusal on page 1 clears the list. On a later page it undoes the
                    // increment: a refused page 4 sets mPage back to 3 and keeps the rows already
                    // shown.
                    if (mPage == 1) {
                        data.clear();
                        initList();
                    } else {
                        mPage--;
                    }
                }
                // Reached on both branches, so any parsed response hides the network-error view,
                // and the empty view then follows the list size.
                noNetError.setVisibility(View.GONE);
                if (data.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Removes by question id rather than position, so every row with that id goes, wherever it
     * sits in the list.
     */
    private void deleteQuestion(int question_id) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("question_id", "" + question_id);
        HttpUntil.HttpPost(HttpUrl.DELETE_QUESTION_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                promptDialog.dismiss();

                Gson gson = new Gson();
                Response response = gson.fromJson(s, Response.class);
                ToastUtils.show(response.getMsg());
                if (response.isStatus()) {
                    // Removes the item with that question id, and only after the server
                    // confirms.
                    for (Iterator<ListQuestionBean> iterator = data.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().getQuestion_id() == question_id) {
                            iterator.remove();
                        }
                    }
                    adapter.setData(data);
                    if (data.size() <= 0) {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Shields one user with type 2 and, on success, drops every row whose author is that user from
     * the local list.
     */
    private void shieldAritice(int other_id) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("other_id", "" + other_id);
        params.put("type", "2");

        HttpUntil.HttpPost(HttpUrl.SHIELD_ARTICE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("GET_PERSONAL_INFO_URL", s);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response response = gson.fromJson(s, Response.class);
                if (response.isStatus()) {
                    ToastUtils.show("屏蔽成功");
                    for (Iterator<ListQuestionBean> iterator = data.iterator(); iterator.hasNext(); ) {
                        ListQuestionBean value = iterator.next();
                        if (value.getUser_id() == other_id) {
                            iterator.remove();
                        }
                    }
                    adapter.setData(data);

                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }

    private void initList() {
        if (adapter == null) {
            // Created once; the activity registers itself as the adapter's listener.
            adapter = new QuestionAnswerAdapter(this, data, 2);
            listView.setAdapter(adapter);
            adapter.setOnDeleteQuestion(this);
        } else {
            adapter.setData(data);
        }
    }


    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any broadcast with action "action.refresh" reloads from page 1 through autoRefresh.
            if (action.equals("action.refresh")) {
                refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void onDelete(int position, int question_id) {
        deleteQuestion(question_id);
    }

    /**
     * Reads the question and answer ids from the row at position in data, so position must index
     * the current list.
     */
    @Override
    public void onItemClick(int position, int article_id) {
        startActivity(new Intent(this, AnswerDetailActivity.class)
                .putExtra("question_id", data.get(position).getQuestion_id()).putExtra("answer_id", data.get(position).getAnswer_id()));

    }

    @Override
    public void onMore(int position, int question_id, String user_name, String title) {
        // The dialog is created lazily, together with the cancel button used as the sheet's first
        // option.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            cancle = new PromptButton("取消", null);
        }


        promptDialog.showAlertSheet("", true, cancle,
                new PromptButton("屏蔽", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // Shields the author of the row at position, read when the button is
                        // tapped rather than when the sheet opened.
                        shieldAritice(data.get(position).getUser_id());
                    }
                }), new PromptButton("投诉", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // The complaint screen receives the question id under the article_id
                        // extra, with type 2.
                        startActivity(new Intent(MyQuestionAnswerActivity.this, ComplaintActivity.class)
                                .putExtra("article_id", question_id)
                                .putExtra("user_name", user_name).putExtra("type", 2));
                    }
                }), new PromptButton("回答", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // Answering passes the question title and id to the answer screen.
                        startActivity(new Intent(MyQuestionAnswerActivity.this, AnswerActivity.class)
                                .putExtra("title", title).putExtra("question_id", question_id));
                    }
                }));
    }
}
