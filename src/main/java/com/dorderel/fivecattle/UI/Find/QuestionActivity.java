/*
 * Lets the user compose and submit a question with a title, a description of at least ten
 * characters, up to three topic tags and an integral amount picked from a grid. On creation it
 * loads the available tags into one grid and the user's current integral into a label. Tapping a
 * tag copies it into a second grid of selected tags, and that grid's delete callback removes it
 * again. The submit button validates the inputs, joins the selected tag names into the shared tags
 * field and posts the question. On success the activity returns RESULT_OK to its caller and
 * finishes.
 */
package com.dorderel.fivecattle.UI.Find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.SelectCity.MyGridView;
import com.dorderel.fivecattle.adapter.GvSelectIntegralAdapter;
import com.dorderel.fivecattle.adapter.QuestionTagAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.ListTagBean;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyScoresDetailBean;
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

public class QuestionActivity extends BaseActivity implements AdapterView.OnItemClickListener, QuestionTagAdapter.onDeleteClickListener {

    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_context)
    EditText edtContext;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.select_gridView)
    MyGridView selectGridView;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.gv_integral)
    MyGridView mGvIntegral;
    /**
     * Adapter for the full tag grid; it stays null until the tag list request succeeds.
     */
    private QuestionTagAdapter adapter;
    /**
     * Adapter for the chosen-tag grid, created with the flag true and registered for delete
     * callbacks in onCreate.
     */
    private QuestionTagAdapter selectAdapter;
    /**
     * Tags the user has picked, in pick order; onItemClick keeps this to at most three entries
     * with distinct names.
     */
    private List<ListTagBean> selectTag = new ArrayList<>();
    /**
     * All tags from the server, replaced wholesale when the tag request succeeds and indexed by
     * grid position in onItemClick.
     */
    private List<ListTagBean> listTag = new ArrayList<>();

    /**
     * Comma-joined names of the selected tags, rebuilt on each submit and sent as the tags
     * parameter; it stays null when no tag is selected.
     */
    private String tags;
    private GvSelectIntegralAdapter mSelectIntegralAdapter;
    /**
     * Integral amount sent with the question; it is "0" until the user taps an item in the
     * integral grid.
     */
    private String mSelectIntegral = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("提问");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("提交");
        mTvRight.setTextColor(ContextCompat.getColor(this,R.color.theme_color));
        // Starts the tag request; the tag grid gets its click listener only when this returns, so
        // taps before then have no effect.
        listTag();

        edtContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the characters left out of 500, so 12 typed characters shows 488.
                tvCount2.setText(500 - editable.length() + "");
            }
        });

        selectAdapter = new QuestionTagAdapter(this, selectTag, true);
        selectGridView.setAdapter(selectAdapter);
        selectAdapter.setDeleteListener(this);

        mSelectIntegralAdapter = new GvSelectIntegralAdapter(this);
        mGvIntegral.setAdapter(mSelectIntegralAdapter);

        mGvIntegral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell as selected and takes its integral value as the amount to
                // submit.
                mSelectIntegralAdapter.setSelectPos(position);
                mSelectIntegral = mSelectIntegralAdapter.getIntegral(position);
            }
        });
        // Fetches the user's current integral for display; a network failure is ignored and leaves
        // the label unchanged.
        getUserInteger();
    }

    @OnClick({R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String title = edtTitle.getText().toString();
                String context = edtContext.getText().toString();
                // The checks run in order and stop at the first failure with a toast, so nothing
                // is posted until the title is non-empty and the description is at least 10
                // characters long.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入问题");
                    break;
                }
                if (TextUtils.isEmpty(context)) {
                    ToastUtils.show("请输入问题描述");
                    break;
                }
                if (context.length() < 10) {
                    ToastUtils.show("问题描述不少于10个字");
                    break;
                }
                tags = null;
                for (int i = 0; i < selectTag.size(); i++) {
                    // Joins names with commas, so picks A, B, C give "A,B,C"; the first name is
                    // taken alone because tags starts out null.
                    tags = TextUtils.isEmpty(tags) ? selectTag.get(i).getTag_name() : tags + "," + selectTag.get(i).getTag_name();
                }
                insertQuestion(title, context);
                break;
        }
    }

    private void insertQuestion(String title, String context) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        // User id and city come from UserInfo; integral and tags come from the fields set by the
        // grid tap and by onViewClick.
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("title", "" + title);
        params.put("content", "" + context);
        params.put("integral", mSelectIntegral);
        params.put("tags", tags);
        params.put("city", UserInfo.getCity());
        HttpUntil.HttpPost(HttpUrl.INSERT_QUESTION_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog switches to an error and the screen stays open
                // for another try.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ARTICLE_COMMENT_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response resp = gson.fromJson(response, Response.class);
                // The server message is shown whether or not the post succeeded.
                ToastUtils.show(resp.getMsg());
                // Only a successful status returns RESULT_OK with an intent and closes the screen;
                // QuestionAnswerActivity refreshes only when the intent is non-null.
                if (resp.isStatus()) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Requests all tags with an empty parameter map. On success it replaces listTag, builds the
     * tag grid adapter and attaches this activity as the click listener; otherwise it shows the
     * server message.
     */
    private void listTag() {
        promptDialog.showLoading("加载中...");
        HashMap<String, String> params = new HashMap<String, String>();
        HttpUntil.HttpPost(HttpUrl.LIST_TAG_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_TAG_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                ResponseList responseBean = gson.fromJson(response, ResponseList.class);
                if (responseBean.isStatus()) {
                    // The data is a JSON array of tags, parsed through a TypeToken so that Gson
                    // knows the element type.
                    listTag = gson.fromJson(responseBean.getData(), new TypeToken<List<ListTagBean>>() {
                    }.getType());
                    adapter = new QuestionTagAdapter(QuestionActivity.this, listTag, false);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(QuestionActivity.this);
                } else {
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }

    /**
     * Adds the tapped tag to the selection. It refuses once three are chosen, then refuses a tag
     * whose name matches one already chosen, so a fourth tap or a repeated tag only shows a toast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selectTag.size() >= 3) {
            ToastUtils.show("最多只能选三个");
            return;
        }
        for (int i = 0; i < selectTag.size(); i++) {
            if (listTag.get(position).getTag_name().equals(selectTag.get(i).getTag_name())) {
                ToastUtils.show("您选择的已存在");
                return;
            }
        }
        // The selection panel is shown on the first pick, and onDelete hides it again when the
        // last tag is removed.
        if (llSelect.getVisibility() == View.GONE) llSelect.setVisibility(View.VISIBLE);
        selectTag.add(listTag.get(position));
        // The selected-grid adapter is given the same list after every change so that it redraws.
        selectAdapter.setData(selectTag);
        tvSelectCount.setText("添加话题  已选择" + selectTag.size() + "个");
    }

    /**
     * Removes the selected tag at the given position. When none remain, the panel is hidden and
     * the label goes back to the prompt; otherwise the label shows the new count.
     */
    @Override
    public void onDelete(int position) {
        selectTag.remove(position);
        selectAdapter.setData(selectTag);
        if (selectTag.size() <= 0) {
            llSelect.setVisibility(View.GONE);
            tvSelectCount.setText("添加话题  请选择最多3个话题（必填）");
        } else {
            tvSelectCount.setText("添加话题  已选择" + selectTag.size() + "个");
        }
    }

    /**
     * Requests the first page of ten integral records for the user but uses only the current
     * integral total from the reply.
     */
    private void getUserInteger() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("page", "1");
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.LIST_USER_INTEGER_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_FANS_INFO_URL", response);
                Gson gson = new Gson();
                Response head = gson.fromJson(response, Response.class);
                if (head.isStatus()) {
                    // The data part is parsed as a single detail object, not as a list.
                    MyScoresDetailBean repBean = gson.fromJson(head.getData(), MyScoresDetailBean.class);
                    mTvIntegral.setText("当前积分：" + repBean.getCurrent_integral());

                } else {
                    ToastUtils.show(head.getMsg());
                }
            }
        });
    }
}
