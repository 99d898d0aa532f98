/*
 * Shows one question with its answers and lets the user switch between listing every answer and
 * viewing one chosen answer with its paged comments. In that single-answer view the user can like,
 * comment, reply, copy and complain. The isShowAll flag picks the mode, and it decides both what
 * the load-more gesture fetches and how setData fills the answer list. Each successful write
 * resets the page counters and reloads the question details; setData then re-picks the chosen
 * answer from the fresh list and reloads its comments, which keeps the counts and like state
 * current. A broadcast with action "action.refresh" drops back to the all-answers list and
 * reloads, and the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.dorderel.fivecattle.UI.Find;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.adapter.AnswerAdapter;
import com.dorderel.fivecattle.adapter.QuestionCommentAdapter;
import com.dorderel.fivecattle.base.BaseFragmentActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ArticleCommentBean;
import com.dorderel.fivecattle.bean.QuestionInfoBean;
import com.dorderel.fivecattle.customize.KeyMapDailog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

import org.xml.sax.XMLReader;

/**
 * Acts as the listener for three sources: like and reply events from the comment adapter, row
 * clicks on the answer list, and the "more" menu of each answer row in the answer adapter.
 */
public class AnswerDetailActivity extends BaseFragmentActivity implements QuestionCommentAdapter.onLikeClickListener, AdapterView.OnItemClickListener, AnswerAdapter.onAnswerMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_comment)
    ListView llComment;
    @BindView(R.id.view_noData)
    View viewNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.ll_answer)
    ListView llAnswer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count_answer)
    TextView tvCountAnswer;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.tv_count_answer2)
    TextView tvCountAnswer2;
    @BindView(R.id.tv_like_count2)
    TextView tvLikeCount2;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Read from the intent extra "question_id" and sent with every question-level request; it
     * stays 0 when the extra is absent.
     */
    private int question_id = 0;
    /**
     * One-based page number of the chosen answer's comment list; an error rolls it back so that
     * the next load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * One-based page number of the answer list; it is reset to 1 before every full reload of the
     * question details.
     */
    private int questionPage = 1;
    /**
     * On page 1 this is replaced by the freshly parsed list rather than cleared and refilled, so
     * the adapter is always handed the current reference through setData.
     */
    private List<ArticleCommentBean> data = new ArrayList<>();
    /**
     * Created on the first comment result and reused after that, so its reply name is the one
     * known at that moment.
     */
    private QuestionCommentAdapter adapter;
    /**
     * Holds the input dialog that was opened last; the send callbacks pass this field on, so a
     * successful post dismisses the dialog that is showing.
     */
    private KeyMapDailog dialog;
    /**
     * Name of the question's author, taken from the details response and given to the comment
     * adapter.
     */
    private String replyName;
    private String mTitle = "";
    private AnswerAdapter answerAdapter;
    /**
     * Id of the question's author; onReply compares it with the logged-in user to decide whether
     * to offer the reply option.
     */
    private int user_id = 0;
    /**
     * True while every answer is listed, false while one answer is shown with its comments.
     */
    private boolean isShowAll = false;
    /**
     * Holds at most one answer, the chosen one; the calls that read index 0 depend on an answer
     * having been picked first.
     */
    private List<QuestionInfoBean.ListAnswerBean> selectAnswer = new ArrayList<>();
    /**
     * Every answer loaded so far across pages, in server order; mSelectPos indexes into it.
     */
    private List<QuestionInfoBean.ListAnswerBean> alltAnswer = new ArrayList<>();
    /**
     * Position of the chosen answer within alltAnswer, kept so that setData can pick the same row
     * again after a reload.
     */
    private int mSelectPos;

    /**
     * On "action.refresh" it restores the all-answers state exactly as onCreate sets it up (page
     * 1, single-answer views hidden) and then reloads the question.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.refresh")) {
                questionPage = 1;
                isShowAll = true;
                tvCountAnswer2.setVisibility(View.GONE);
                tvLikeCount2.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                tvNoComment.setVisibility(View.GONE);
                loadQuestionDetalis();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife finds views by id in the inflated layout, so the content view has to be set
        // before bind runs, or the bound fields stay null.
        setContentView(R.layout.activity_answer_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refresh");
        // Registered once per creation and paired with the unregister call in onDestroy.
        registerReceiver(mRefreshBroadcastReceiver, filter);
        question_id = getIntent().getIntExtra("question_id", 0);
        setTitle("回答");
        tvRight.setText("写回答");
        // Pull-to-refresh is turned off, so the only gesture left is load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more follows the current mode. For example, in all-answers mode with
                // questionPage at 2, the next pull requests answer page 3; in single-answer mode
                // it asks for the next page of comments instead.
                if (isShowAll) {
                    questionPage++;
                    loadQuestionDetalis();
                } else {
                    mPage++;
                    getQuestionComment();
                }
            }
        });
        // The adapter starts on the empty selectAnswer list; setData later swaps in whichever list
        // the mode needs.
        answerAdapter = new AnswerAdapter(this, selectAnswer, false);
        answerAdapter.setOnAnswerMoreListener(this);
        llAnswer.setAdapter(answerAdapter);
        llAnswer.setOnItemClickListener(this);
        // The request completes asynchronously, so isShowAll has already been set to true a few
        // lines below by the time setData handles the response.
        loadQuestionDetalis();
        isShowAll = true;
        tvCountAnswer2.setVisibility(View.GONE);
        tvLikeCount2.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        llButton.setVisibility(View.GONE);
        tvNoComment.setVisibility(View.GONE);
        // Html only draws a drawable that has bounds, so the icon is sized here to 15dp square
        // once and reused.
        mDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_reward_integral);
        mDrawable.setBounds(0, 0, DensityUtil.dip2px(this,15), DensityUtil.dip2px(this,15));
        // The src attribute is ignored: every img tag in the title HTML renders this same icon.
        mImageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                return mDrawable;
            }
        };
    }


    /**
     * All four actions need a login, and a user id of 0 counts as logged out, which sends the user
     * to the login screen instead.
     */
    @OnClick({R.id.tv_comment_count, R.id.ll_like_count, R.id.tv_right, R.id.tv_count_answer2})
    public void onViewClick(View view) {
        if (UserInfo.getUserId() == 0) {
            ToastUtils.show("尚未登录，请登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.tv_right:
                    // Passes the question title and id to the screen where the user writes an
                    // answer.
                    startActivity(new Intent(this, AnswerActivity.class).putExtra("title", mTitle).putExtra("question_id", question_id));
                    break;
                case R.id.tv_comment_count:
                    // Comments on the chosen answer. Type 1 tells insertArticleComment to reload
                    // the comment list as well; the answer id is read from selectAnswer when the
                    // text is sent.
                    dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String s) {
                            insertArticleComment(s, dialog, 1, selectAnswer.get(0).getAnswer_id());
                        }
                    });
                    FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // Pan mode moves the window up for the keyboard instead of resizing the layout
                    // under the dialog.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    dialog.show(fragmentTransaction1, "df");
                    break;
                case R.id.ll_like_count:
                    insertArticleLike();
                    break;
                case R.id.tv_count_answer2:
                    // Returns to the full list using the answers already loaded, with no new
                    // request; the single-answer views are hidden in the same way the refresh
                    // receiver hides them.
                    isShowAll = true;
                    answerAdapter.setData(alltAnswer, true);
                    // Sets the list's height from the sum of its children's heights, so every row
                    // shows after the data changes; otherwise the list would keep its old height.
                    DensityUtil.setListViewHeightBasedOnChildren(llAnswer);
                    tvCountAnswer2.setVisibility(View.GONE);
                    tvLikeCount2.setVisibility(View.GONE);
                    llComment.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                    tvNoComment.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * 文章详情
     */
    private void loadQuestionDetalis() {
        // Requests one page of up to 10 answers plus the question fields, for the current user and
        // question_id.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("question_id", question_id + "");
        map.put("page", questionPage + "");
        map.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.GET_QUESTION_INFO, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
                // Undoes a failed load-more. If questionPage had been raised to 3 and the request
                // fails, it drops back to 2, so the next pull asks for page 3 again; page 1 never
                // goes below 1.
                if (questionPage > 1) {
                    questionPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                refreshLayout.finishLoadMore();
                Log.e("GET_QUESTION_INFO", response);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    QuestionInfoBean questionInfoBean = gson.fromJson(response1.getData(), QuestionInfoBean.class);
                    // Page 1 replaces the list with the parsed answers and later pages append.
                    // With a limit of 10, two successful pages hold up to 20 answers.
                    if (questionPage == 1) {
                        alltAnswer.clear();
                        alltAnswer = questionInfoBean.getList_answer();
                    } else {
                        alltAnswer.addAll(questionInfoBean.getList_answer());
                    }

                    // With no answers at all, the placeholder is shown and the single-answer
                    // controls are hidden.
                    if (alltAnswer.size() <= 0) {
                        viewNoData.setVisibility(View.VISIBLE);
                        tvLikeCount2.setVisibility(View.GONE);
                        llComment.setVisibility(View.GONE);
                        llButton.setVisibility(View.GONE);
                        tvNoComment.setVisibility(View.GONE);
                    } else {
                        viewNoData.setVisibility(View.GONE);
                    }
                    // Runs on every successful response, including an empty answer list, so the
                    // title and counts are always refreshed.
                    setData(questionInfoBean);
                } else {
                    // A failure reported by the server only shows its message; the lists keep what
                    // they had.
                    ToastUtils.show(response1.getMsg());
                }
            }
        });
    }


    /**
     * 问题评论列表
     */
    private void getQuestionComment() {
        // Fetches one page of up to 10 comments for the chosen answer, so it must only run once
        // selectAnswer holds an answer.
        Map<String, String> map = new HashMap<>();
        map.put("answer_id", selectAnswer.get(0).getAnswer_id() + "");
        map.put("page", "" + mPage);
        map.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.LIST_QUESTION_COMMENT, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
                // Rolls the page back the same way as for answers. Any network error also replaces
                // the comment list with the "no comment" placeholder.
                if (mPage > 1) {
                    mPage--;
                }
                tvNoComment.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ARTICLE_COMMENT_URL", response);
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                ResponseList response1 = gson.fromJson(response, ResponseList.class);
                if (response1.isStatus()) {
                    List<ArticleCommentBean> mData = gson.fromJson(response1.getData(), new TypeToken<List<ArticleCommentBean>>() {
                    }.getType());
                    // Page 1 takes the parsed list as the new list; later pages append to it.
                    if (mPage == 1) {
                        data = mData;
                    } else {
                        data.addAll(mData);
                    }
                    setCommentData();
                } else {
                    ToastUtils.show(response1.getMsg());
                    // A server failure on the first page empties the list and shows the
                    // placeholder; on later pages the comments already shown stay.
                    if (mPage == 1) {
                        data.clear();
                        setCommentData();
                        tvNoComment.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Posts a comment on answerId. Type 1, from the bottom bar, reloads comments from page 1; type
     * 2, from an answer's menu, skips that. Both reload the question, and in single-answer mode
     * setData fetches the comments again anyway.
     */
    private void insertArticleComment(String content, KeyMapDailog dialog, int type, int answerId) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("question_id", "" + question_id);
        map.put("answer_id", answerId + "");
        map.put("content", content + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_QUESTION_COMMENT, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    ToastUtils.show(response1.getMsg());
                    dialog.dismiss();
                    if (type == 1) {
                        mPage = 1;
                        getQuestionComment();
                    }
                    // The question reload refreshes answer and comment counts through setData.
                    questionPage = 1;
                    loadQuestionDetalis();
                } else {
                    // A failure whose message equals this fixed text is treated as a missing login
                    // and opens the login screen; any other message is just shown.
                    if ("用户id".equals(response1.getMsg())) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(AnswerDetailActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(response1.getMsg());
                    }

                }
            }
        });
    }


    /**
     * Posts a reply to comment id. Inside the callbacks, id is the request id passed by the
     * callback, not this parameter; the comment id has already been copied into the map.
     */
    private void insertArticleReply(String content, int id, KeyMapDailog dialog) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("comment_id", "" + id);
        map.put("content", content + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_QUESTION_REPLY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    ToastUtils.show(response1.getMsg());
                    dialog.dismiss();
                    // Both lists restart at page 1, so the new reply appears in the comment list
                    // and the counts are updated.
                    mPage = 1;
                    getQuestionComment();
                    questionPage = 1;
                    loadQuestionDetalis();

                } else {
                    if ("用户id".equals(response1.getMsg())) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(AnswerDetailActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(response1.getMsg());
                    }

                }
            }
        });
    }

    /**
     * 这里添加评论的点赞
     */
    private void insertQuestionCommentLike() {
        // Sends only the user and the chosen answer's id, with no comment id. The server message
        // is shown whether the call succeeds or fails.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("answer_id", selectAnswer.get(0).getAnswer_id() + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_QUESTION_COMMENT_LIKE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                ToastUtils.show(response1.getMsg());
                if (response1.isStatus()) {
                    mPage = 1;
                    getQuestionComment();
                    questionPage = 1;
                    loadQuestionDetalis();

                }


            }
        });
    }


    /**
     * 文章点赞
     */
    private void insertArticleLike() {
        // Likes the chosen answer. Only the question is reloaded; setData then picks the answer
        // again, which updates the like icon and count.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("question_id", question_id + "");
        map.put("answer_id", selectAnswer.get(0).getAnswer_id() + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_QUESTION_LIKE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                ToastUtils.show(response1.getMsg());
                if (response1.isStatus()) {
                    questionPage = 1;
                    loadQuestionDetalis();

                }


            }
        });
    }

    private void setCommentData() {
        // The placeholder appears only when the first page is empty; an empty later page leaves
        // the list that is already shown visible.
        if (mPage == 1 && data.size() <= 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
        }
        // Built once with the reply name known at that point; later calls only hand it the current
        // data list.
        if (adapter == null) {
            adapter = new QuestionCommentAdapter(this, data, replyName, 1);
            llComment.setAdapter(adapter);
            adapter.setOnLikeClick(this);
        } else {
            adapter.setData(data);
        }
        DensityUtil.setListViewHeightBasedOnChildren(llComment);

    }

    private void setData(QuestionInfoBean data) {
        // Stores the author's name and id and the title for use by the reply sheet and the answer
        // screen.
        replyName = data.getUser_name();
        user_id = data.getUser_id();
        mTitle = data.getTitle();
        tvTitle.setText(data.getTitle());
        String source = data.getTitle();
        // Holds the 12sp text size converted to pixels, which is written into the font tag's size
        // attribute.
        int primaryColor = DensityUtil.sp2px(this,12);
        // A positive integral adds the icon image and a gray label wrapped in the custom size tag,
        // which SizeLabel shrinks. For example, an integral of 5 appends the icon followed by
        // "5积分" in smaller gray text.
        if(data.getIntegral()>0) {
            source += "\t\t<img src=\"2131558746\"/>"+"<font color='gray' size='"+primaryColor+"px'><size>\t"+data.getIntegral()+"积分</size></font>";

            tvTitle.setText(Html.fromHtml(source, mImageGetter, new SizeLabel()));
        }else{
            // With no reward the title goes through Html without the image getter or the tag
            // handler.
            tvTitle.setText(Html.fromHtml(source));
        }

        tvCountAnswer.setText("全部回答(" + data.getAnswer_count() + ")");
        tvCountAnswer2.setText("查看全部" + data.getAnswer_count() + "个回答");
        // In single-answer mode the reloaded list is used to pick the answer at mSelectPos again.
        // When that position is past the reloaded list, the answer already shown is kept. This re-pick is how counts and the
        // like icon reflect a like or comment that was just sent.
        if (isShowAll) {
            // In list mode the adapter shows every answer loaded so far.
            answerAdapter.setData(alltAnswer, true);
        } else {
            if (alltAnswer.size() > 0) {
                if (mSelectPos < alltAnswer.size()) {
                    selectAnswer.clear();
                    selectAnswer.add(alltAnswer.get(mSelectPos));
                }
                answerAdapter.setData(selectAnswer, true);
                // Every details reload in single-answer mode restarts the comments at page 1.
                mPage = 1;
                getQuestionComment();
                tvLikeCount2.setText("评论(" + selectAnswer.get(0).getComment_count() + ")");
                tvLikeCount.setText("赞(" + selectAnswer.get(0).getLike_count() + ")");
                tvCommentCount.setText("评论(" + selectAnswer.get(0).getComment_count() + ")");
                tvBrowseCount.setText("浏览(" + selectAnswer.get(0).getBrowse_count() + ")");
                // An is_like value of 1 shows the filled icon in the theme color; any other value
                // shows the plain icon with gray text.
                if (selectAnswer.get(0).getIs_like() == 1) {
                    ivLike.setImageResource(R.mipmap.ic_big_zan2);
                    tvLikeCount.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    ivLike.setImageResource(R.mipmap.ic_big_zan);
                    tvLikeCount.setTextColor(0xFF939090);
                }
            }
        }

        // Recomputed after each reload, because the number of rows in the answer list changes
        // between the two modes.
        DensityUtil.setListViewHeightBasedOnChildren(llAnswer);

    }

    /**
     * Set up once in onCreate and returned by mImageGetter for every image in the title.
     */
    private Drawable mDrawable;
    private Html.ImageGetter mImageGetter;

    @Override
    public void onLikeClick(int id) {
        //用户点赞文章和点赞评论 不一样，评论点赞只需要回答的ID
        if (UserInfo.getUserId() == 0) {
            ToastUtils.show("尚未登录，请登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The id from the adapter is not used; the like goes to the chosen answer.
            insertQuestionCommentLike();
        }
    }

    /**
     * 回复和复制
     *
     * @param Comment_id
     * @param user_name
     * @param Content
     */
    @Override
    public void onReply(int Comment_id, String reply_user_name, String user_name, String Content) {
        // Only the question's author, on a comment whose reply_user_name is empty, gets the extra
        // reply option. For example, the author tapping such a comment sees cancel, complain, copy
        // and reply, while any other user sees cancel, complain and copy.
        if (UserInfo.getUserId() == user_id) {
            if (TextUtils.isEmpty(reply_user_name)) {
                promptDialog.showAlertSheet("", true,
                        //对于取消，可以不传入callback
                        new PromptButton("取消", null),
                        new PromptButton("投诉", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // Complaint type 5 marks a comment, with the comment id attached;
                                // onMore uses type 4 for answers.
                                startActivity(new Intent(AnswerDetailActivity.this, ComplaintActivity.class).
                                        putExtra("article_id", question_id).putExtra("answer_id", selectAnswer.get(0).getAnswer_id()).putExtra("comment_id", Comment_id).putExtra("user_name", user_name).putExtra("type", 5));

                            }
                        }), new PromptButton("复制", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", Content);
// 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        // The content passed in is copied as plain text to the system clipboard.
                        ToastUtils.show("复制成功");

                    }
                }), new PromptButton("回复", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        dialog = new KeyMapDailog("请输入回复内容", new KeyMapDailog.SendBackListener() {
                            @Override
                            public void sendBack(String s) {
                                // The reply goes to the tapped comment's id; a successful post
                                // dismisses the dialog and reloads both lists.
                                insertArticleReply(s, Comment_id, dialog);
                            }
                        });
                        FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        dialog.show(fragmentTransaction1, "df");

                    }
                }));
            } else {
                showAlertSheet(Comment_id, user_name, Content);
            }
        } else {
            showAlertSheet(Comment_id, user_name, Content);
        }

    }

    /**
     * The shared cancel, complain and copy sheet, used whenever the reply option is not offered.
     */
    private void showAlertSheet(final int Comment_id, final String user_name, final String Content) {
        promptDialog.showAlertSheet("", true,
                //对于取消，可以不传入callback
                new PromptButton("取消", null),
                new PromptButton("投诉", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        startActivity(new Intent(AnswerDetailActivity.this, ComplaintActivity.class).putExtra("article_id", question_id).putExtra("answer_id", selectAnswer.get(0).getAnswer_id()).
                                putExtra("comment_id", Comment_id).putExtra("user_name", user_name).putExtra("type", 5));

                    }
                }), new PromptButton("复制", new PromptButtonListener() {

                    @Override
                    public void onClick(PromptButton button) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", Content);
// 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.show("复制成功");

                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps only act in list mode; once one answer is shown, tapping it does nothing.
        if (isShowAll) {
            // The position is kept for setData's re-pick. For example, after two pages the user
            // taps row 12; the reload below returns page 1 only, 10 answers, so 12 is not less
            // than 10 and the answer tapped stays on screen.
            mSelectPos = position;
            isShowAll = false;
            selectAnswer.clear();
            selectAnswer.add(alltAnswer.get(position));
            answerAdapter.setData(selectAnswer, false);
            DensityUtil.setListViewHeightBasedOnChildren(llAnswer);
            mPage=1;
            getQuestionComment();
            tvCountAnswer2.setVisibility(View.VISIBLE);
            tvLikeCount2.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.VISIBLE);
            // Reloading from page 1 refreshes the answer's counts and like state, and setData then
            // fetches its comments as well.
            questionPage = 1;
            loadQuestionDetalis();
        }
    }

    @Override
    public void onMore(int answer_id, String user_name) {
        // The per-answer menu: complain with type 4, or comment with type 2, which does not
        // separately reload the comment list.
        promptDialog.showAlertSheet("", true,
                //对于取消，可以不传入callback
                new PromptButton("取消", null),
                new PromptButton("投诉", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        startActivity(new Intent(AnswerDetailActivity.this, ComplaintActivity.class).putExtra("article_id", question_id).putExtra("answer_id", answer_id).
                                putExtra("user_name", user_name).putExtra("type", 4));

                    }
                }), new PromptButton("评论", new PromptButtonListener() {

                    @Override
                    public void onClick(PromptButton button) {
                        dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendBackListener() {
                            @Override
                            public void sendBack(String s) {
                                insertArticleComment(s, dialog, 2, answer_id);

                            }
                        });
                        FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        dialog.show(fragmentTransaction1, "df");

                    }
                }));
    }

    // 自定义小尺寸标签处理器
    public class SizeLabel implements Html.TagHandler {
        /**
         * Text offset where the current size tag opened; it is paired with stopIndex when the tag
         * closes.
         */
        private int startIndex = 0;
        private int stopIndex = 0;
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Html hands unknown tags to this handler, and only size is handled. If the output is
            // 7 chars long when the tag opens and 10 when it closes, chars 7 to 9 get a fixed 12sp
            // size.
            if (tag.toLowerCase().equals("size")) {
                if (opening) {
                    startIndex = output.length();
                } else {
                    stopIndex = output.length();
                    // 应用小尺寸效果
                    output.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(AnswerDetailActivity.this,12)), startIndex, stopIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

}
