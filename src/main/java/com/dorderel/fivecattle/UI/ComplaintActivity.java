/*
 * Lets the user report a post, question, comment or answer by picking a report type and pressing
 * commit. The intent's ids and its type (1 to 5) decide the label, which list of report types is
 * fetched and which endpoint and keys the report is posted with: types 1 and 3 use the article
 * URLs, types 2, 4 and 5 the question URLs. The fetched types become tags in a flow layout;
 * selecting a tag stores its text in report_type and enables commit. A successful report sets
 * reported, disables commit and keeps the selection listener from enabling it again.
 */
package com.dorderel.fivecattle.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ReportTypeBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Text of the selected report tag; null or empty means nothing is selected, and commit then
     * only shows a toast.
     */
    private String report_type;
    /**
     * All three ids default to 0 when the intent lacks them, and the values are still sent as "0".
     */
    private int article_id;
    private int answer_id;
    private int comment_id;

    private String user_name;
    /**
     * Expected in 1 to 5; any other value leaves the label unchanged and both request URLs as "".
     */
    private int type;
    /**
     * Once true, selecting tags can no longer enable the commit button.
     */
    private boolean reported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // article_id doubles as the question id: for types 2, 4 and 5 it is posted under the key
        // "question_id".
        article_id = getIntent().getIntExtra("article_id", 0);
        comment_id = getIntent().getIntExtra("comment_id", 0);
        answer_id = getIntent().getIntExtra("answer_id", 0);
        user_name = getIntent().getStringExtra("user_name");
        type = getIntent().getIntExtra("type", 0);
        // type is read from the intent above before this call, because the URL of the report-type
        // list is chosen by it.
        loadArticleReportType();
        setTitle("投诉");
        tvUserName.setText(user_name);
        // Types 3 and 5 share the same label; the label follows the user name shown above it.
        switch (type) {
            case 1:
                tvType.setText("的说说");
                break;
            case 2:
                tvType.setText("的问题");
                break;
            case 3:
                tvType.setText("的评论");

                break;
            case 4:
                tvType.setText("的回答");

                break;
            case 5:
                tvType.setText("的评论");
                break;
        }
    }

    private void loadArticleReportType() {
        Map<String, String> map = new HashMap<String, String>();
        // Stays "" for a type outside 1 to 5, since no case matches.
        String httpUrl = "";
        switch (type) {
            case 1:
                httpUrl = HttpUrl.ARTICLE_REPORY_TYPE_URL;
                break;
            case 2:
                httpUrl = HttpUrl.QUESTION_REPORY_TYPE_URL;
                break;
            case 3:
                httpUrl = HttpUrl.ARTICLE_REPORY_TYPE_URL;
                break;
            case 4:
                httpUrl = HttpUrl.QUESTION_REPORY_TYPE_URL;
                break;
            case 5:
                httpUrl = HttpUrl.QUESTION_REPORY_TYPE_URL;
                break;
        }
        // The type list is requested with an empty parameter map; only the URL differs by type.
        HttpUntil.HttpPost(httpUrl, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_FIND_CATEGORY_URL", response);
                List<ReportTypeBean> listData;
                Gson gson = new Gson();
                ResponseList list = gson.fromJson(response, ResponseList.class);
                // On a true status the data field is parsed a second time into typed items and
                // turned into tags; otherwise the server's msg is shown and no tags appear.
                if (list.isStatus()) {
                    listData = gson.fromJson(
                            list.getData(),
                            new TypeToken<List<ReportTypeBean>>() {
                            }.getType()
                    );
                    setCategoryTag(listData);
                } else {
                    ToastUtils.show(list.getMsg());
                }
            }
        });
    }

    private void insertArticleReportType() {
        // The loading dialog is dismissed in both the error and the response callback.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", UserInfo.getUserId() + "");
        String httpUrl = "";
        map.put("report_type", report_type);
        // comment_id is posted for every type, as "0" when none was given.
        map.put("comment_id", comment_id + "");
        switch (type) {
            case 1:
                httpUrl = HttpUrl.INSERT_ARTICLE_REPORY_URL;
                // Example: type 1 posts user_id, report_type, comment_id and article_id to the
                // article endpoint; type 2 posts question_id (taken from article_id) and answer_id
                // to the question endpoint instead.
                map.put("article_id", article_id + "");
                break;
            case 2:
                httpUrl = HttpUrl.INSERT_QUESTION_REPORY_URL;
                map.put("question_id", article_id + "");
                map.put("answer_id", answer_id + "");

                break;
            case 3:
                httpUrl = HttpUrl.INSERT_ARTICLE_REPORY_URL;
                map.put("article_id", article_id + "");

                break;
            case 4:
                httpUrl = HttpUrl.INSERT_QUESTION_REPORY_URL;
                map.put("question_id", article_id + "");
                map.put("answer_id", answer_id + "");

                break;
            case 5:
                httpUrl = HttpUrl.INSERT_QUESTION_REPORY_URL;
                map.put("question_id", article_id + "");
                map.put("answer_id", answer_id + "");

                break;
        }
        HttpUntil.HttpPost(httpUrl, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_FIND_CATEGORY_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response rep = gson.fromJson(response, Response.class);
                // On success the button text changes, reported is set and the button is disabled,
                // so the same report cannot be sent twice from this screen.
                if (rep.isStatus()) {
                    tvCommit.setText("已投诉 正在处理中");
                    reported = true;
                    tvCommit.setEnabled(false);
                } else {
                    ToastUtils.show(rep.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.tv_commit})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_commit:

                // Commit posts only when a tag has been chosen; otherwise a toast asks for a
                // report type.
                if (!TextUtils.isEmpty(report_type)) {
                    insertArticleReportType();
                } else {
                    ToastUtils.show("请选择投诉类型");
                }
                break;
            default:
                break;
        }
    }

    private void setCategoryTag(final List<ReportTypeBean> tagList) {
        // A null list leaves the flow layout without an adapter, so no tags show and report_type
        // stays unset.
        if (null != tagList) {
            TagAdapter adapter = new TagAdapter<ReportTypeBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, ReportTypeBean s) {
                    // The tag view is inflated with the flow layout as parent for its layout
                    // parameters but not attached; the layout adds it itself.
                    TextView tv = (TextView) LayoutInflater.from(ComplaintActivity.this).inflate(R.layout.item_report_type, tagFlowLayout, false);
                    // The text is read from tagList by position, which is the same item the
                    // adapter passes as s.
                    tv.setText(tagList.get(position).getReport_type());
                    return tv;
                }


            };
            tagFlowLayout.setAdapter(adapter);
            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Iterator<Integer> it = selectPosSet.iterator();
                    // Commit is disabled and report_type cleared first, so an empty selection
                    // leaves nothing to submit; any selected tag enables it again unless the
                    // report was already accepted.
                    tvCommit.setEnabled(false);
                    report_type = "";
                    // With several tags selected, report_type ends as the one the iterator yields
                    // last.
                    while (it.hasNext()) {
                        Integer next = it.next();
                        tvCommit.setEnabled(!reported);
                        report_type = tagList.get(next).getReport_type();
                    }
                }
            });
        }
    }


}
