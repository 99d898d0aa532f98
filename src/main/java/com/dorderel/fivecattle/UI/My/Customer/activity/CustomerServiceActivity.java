/*
 * Loads the common questions once when the screen opens and binds them to a quick adapter whose
 * item taps fetch one answer by problem_id. Both requests share the base class's promptDialog: it
 * shows loading while waiting, an error on network failure, and is dismissed on any reply. A reply
 * whose status is false shows the server's message as a toast instead of a list or dialog.
 */
package com.dorderel.fivecattle.UI.My.Customer.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Customer.model.CustomerModel;
import com.dorderel.fivecattle.UI.My.Customer.tool.MyRecyclerView;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Help and customer service: the common questions (GET_PROBLEM_COMMON); a tapped question's answer
 * (GET_ANSWER_INFO) is shown in a dialog. "在线客服" opens the Qiyu (Unicorn) chat.
 */
public class CustomerServiceActivity extends BaseActivity {

    /**
     * Receives a new adapter each time listProblem succeeds.
     */
    private MyRecyclerView rvProblem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_service);
        super.onCreate(savedInstanceState);
        setTitle("帮助和客服");
        rvProblem = findViewById(R.id.rv_problem);
        rvProblem.setLayoutManager(new LinearLayoutManager(this));
        // Opens the chat screen directly; it does not depend on the question list having loaded.
        findViewById(R.id.tv_online_service).setOnClickListener(v ->
                Unicorn.openServiceActivity(this, "客服", new ConsultSource("", "帮助与客服", "")));
        listProblem();
    }

    private void listProblem() {
        promptDialog.showLoading("加载中...");
        // The request carries no parameters, so the same question list is asked for whoever is
        // signed in.
        HttpUntil.HttpPost(HttpUrl.GET_PROBLEM_COMMON, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PROBLEM_COMMON", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                // The body is parsed twice: once as ResponseList for status and message, then as
                // CustomerModel for the typed question list.
                ResponseList back = gson.fromJson(response, ResponseList.class);
                if (back.isStatus()) {
                    List<CustomerModel.CustomerBean> problems = gson.fromJson(response, CustomerModel.class).getData();
                    BaseQuickAdapter<CustomerModel.CustomerBean, BaseViewHolder> adapter =
                            new BaseQuickAdapter<CustomerModel.CustomerBean, BaseViewHolder>(R.layout.item_customer_problem, problems) {
                                @Override
                                protected void convert(BaseViewHolder helper, CustomerModel.CustomerBean item) {
                                    helper.setText(R.id.tv_question, item.getQuestion());
                                }
                            };
                    // position indexes problems, the same list the adapter shows, so the tapped
                    // row's question is the one fetched.
                    adapter.setOnItemClickListener((a, view, position) -> getAnswer(problems.get(position)));
                    rvProblem.setAdapter(adapter);
                } else {
                    ToastUtils.show(back.getMsg());
                }
            }
        });
    }

    private void getAnswer(CustomerModel.CustomerBean problem) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string; for example, id 7 becomes "7".
        params.put("problem_id", "" + problem.getProblem_id());
        HttpUntil.HttpPost(HttpUrl.GET_ANSWER_INFO, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ANSWER_INFO", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response back = gson.fromJson(response, Response.class);
                if (back.isStatus()) {
                    // data is read as a JSON object, and only its "content" string becomes the
                    // dialog message.
                    String answer = gson.fromJson(back.getData(), JsonObject.class).get("content").getAsString();
                    // Inside the callback `this` is the StringCallback, so the activity is named
                    // explicitly as the dialog's context, and the question doubles as the title.
                    new AlertDialog.Builder(CustomerServiceActivity.this).setTitle(problem.getQuestion())
                            .setMessage(answer).setPositiveButton("知道了", null).show();
                } else {
                    ToastUtils.show(back.getMsg());
                }
            }
        });
    }
}
