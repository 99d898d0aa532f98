/*
 * Shows the detail screen for one article, whose id arrives as the "article_id" extra, and loads
 * it, its comments and its likes from the server. getArticleInfo fills the header, follow button,
 * like icon, tab captions and picture grid through setDetailsInfo. A two-tab strip switches
 * between a comment list and a like list, each fetched ten rows per page with load-more. isLike
 * records the active tab, and mPage or mLikePage records how far each list has been paged. Each
 * write action posts to the server and then re-fetches the article and the affected list, so
 * counts and icons come from server data rather than local edits.
 */
package com.dorderel.fivecattle.UI.Find;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.ruiwenliu.Horizontallibrary.HorizontalScrollview;
import com.ruiwenliu.Horizontallibrary.adapter.BaseRecyclerviewAdapter;
import com.ruiwenliu.Horizontallibrary.adapter.RecylcerViewHolder;
import com.ruiwenliu.Horizontallibrary.inter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.adapter.QuestionCommentAdapter;
import com.dorderel.fivecattle.adapter.QuestionLikeAdapter;
import com.dorderel.fivecattle.base.BaseFragmentActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ArticleCommentBean;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.customize.KeyMapDailog;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.customize.NineGrid.NineGridTestLayout;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.myInterface.OnItemPictureClickListener;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

/**
 * Also acts as the comment adapter's listener, so like taps and reply taps on comment rows come
 * back to onLikeClick and onReply here.
 */
public class FindGoodsDetalisActivity extends BaseFragmentActivity implements QuestionCommentAdapter.onLikeClickListener {
    @BindView(R.id.head_pic)
    ZQImageViewRoundOval headPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.evaluation_horizontal_scroll)
    HorizontalScrollview evaluationHorizontalScroll;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nineTestlayout)
    NineGridTestLayout nineGridTestLayout;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_like)
    ListView llLike;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_comment)
    ListView llComment;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    /**
     * Stays 0 if the launching intent has no "article_id" extra, and every request then sends 0.
     */
    private int article_id = 0;
    /**
     * Comment page to request next. It is 1 for a fresh load, where the response replaces data; a
     * higher page appends to data.
     */
    private int mPage = 1;
    /**
     * Same paging rule as mPage, but for the like list.
     */
    private int mLikePage = 1;
    private BaseRecyclerviewAdapter baseRecyclerviewAdapter;
    /**
     * Comment rows shown by adapter. A page-1 response replaces this reference and later pages
     * append to it.
     */
    private List<ArticleCommentBean> data = new ArrayList<>();
    private List<ArticleCommentBean> likeData = new ArrayList<>();
    /**
     * Null until the first article response, which is why the block and complain buttons check it
     * before reading the author.
     */
    private FindGoodsBean findGoodsBean;
    /**
     * 1 means the current user follows the author; any other value is treated as not following.
     */
    private int isSubscribe;
    /**
     * Author id of the article, 0 until loaded; used as other_id for follow calls, for the profile
     * link and for the reply check in onReply.
     */
    private int user_id = 0;
    /**
     * The most recently opened input dialog. Send callbacks read this field when they fire, so
     * they get whichever dialog was assigned last.
     */
    private KeyMapDailog dialog;
    /**
     * True while the likes tab is selected; decides which list load-more pages and whether
     * getArticleInfo reloads comments.
     */
    private boolean isLike;
    /**
     * Author name, handed to QuestionCommentAdapter only when that adapter is first created.
     */
    private String replyName;
    /**
     * Caption list for the tab strip; setDetailsInfo refills this same list object with real
     * counts.
     */
    private List<String> listTag = new ArrayList<>();
    /**
     * Created on the first comment response and reused afterwards through setData.
     */
    private QuestionCommentAdapter adapter;
    private QuestionLikeAdapter questionLikeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so the bound fields are already
        // non-null while the base class's onCreate runs.
        setContentView(R.layout.activity_find_goods_detalis);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("详情");
        article_id = getIntent().getIntExtra("article_id", 0);
        // The response is handled in setDetailsInfo, which calls
        // baseRecyclerviewAdapter.setNewData, so the tab adapter created by setEvaluationType at
        // the end of this method has to exist by the time the response is handled.
        getArticleInfo();
        ivRight.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(false);//是否开启刷新功能
        // Load-more serves whichever tab is active. The page counter is raised before the request,
        // and the error handlers lower it again so the same page is retried.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isLike) {
                    mLikePage++;
                    getArticleLike();
                } else {
                    mPage++;
                    getArticleComment();
                }
            }
        });

        // Overrides the VISIBLE set above, so the right-hand icon ends up hidden.
        ivRight.setVisibility(View.GONE);
        // Placeholder captions with zero counts until the article arrives and setDetailsInfo
        // rewrites them.
        listTag.add("评论(0)");
        listTag.add("赞(0)");
        setEvaluationType(listTag);
    }

    /**
     * Handles the bound header and footer clicks; a click on the avatar before the article loads
     * opens the profile with user_id 0.
     */
    @OnClick({R.id.iv_more, R.id.tv_subscribe, R.id.tv_comment, R.id.head_pic, R.id.iv_like, R.id.iv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.head_pic:
                startActivity(new Intent(this, PersonalCenterActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.iv_like:
                // The like icon and counts change only after the server answers and getArticleInfo
                // reloads the article.
                insertArticleLike();
                break;
            case R.id.iv_more:
                // The sheet is built at tap time, so the follow button's label reflects
                // isSubscribe at that moment.
                promptDialog.showAlertSheet("", true,
                        new PromptButton("取消", null),
                        new PromptButton("屏蔽", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // The author's id comes from the loaded article. Nothing is
                                // blocked until it has loaded.
                                if (findGoodsBean != null) {
                                    shieldAritice(findGoodsBean.getUser_id());
                                }
                            }
                        }), new PromptButton("投诉", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                if (findGoodsBean != null) {
                                    startActivity(new Intent(FindGoodsDetalisActivity.this, ComplaintActivity.class)
                                            .putExtra("article_id", article_id)
                                            .putExtra("user_name", findGoodsBean.getUser_name())
                                            .putExtra("type", 1));
                                }
                            }
                        }), new PromptButton(isSubscribe == 1 ? "取消关注" : "关注", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // Reads isSubscribe when the button is tapped, which matches the
                                // label because the sheet was built from the same field.
                                if (isSubscribe == 1) {
                                    deleteSubscribe();
                                } else {
                                    insertSubscribe();
                                }
                            }
                        }), new PromptButton("评论", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // The send callback reads the dialog field rather than a captured
                                // local, so it is the dialog just assigned here that gets passed
                                // on and dismissed on success.
                                dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendBackListener() {
                                    @Override
                                    public void sendBack(String value) {
                                        insertArticleComment(value, dialog);
                                    }
                                });
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                Activity context = FindGoodsDetalisActivity.this;
                                // ADJUST_PAN makes the window shift so the focused input stays
                                // above the soft keyboard instead of resizing the layout.
                                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                                dialog.show(transaction, "df");
                            }

                        }));
                break;
            case R.id.tv_subscribe:
                // Toggles the follow state the same way as the sheet button; the button's look
                // changes only when the server reports success.
                if (isSubscribe == 1) {
                    deleteSubscribe();
                } else {
                    insertSubscribe();
                }
                break;
            case R.id.tv_comment:
                // Same comment dialog as the sheet's comment button, opened directly from the
                // footer.
                dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendBackListener() {
                    @Override
                    public void sendBack(String value) {
                        insertArticleComment(value, dialog);
                    }
                });
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                Activity context = FindGoodsDetalisActivity.this;
                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                dialog.show(transaction, "df");
                break;

        }
    }

    /**
     * Blocks the article's author for the current user, with type "2" sent to the server. On
     * success only a toast is shown and the screen is left as is.
     */
    private void shieldAritice(int other_id) {

        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("other_id", other_id + "");
        params.put("type", "2");
        HttpUntil.HttpPost(HttpUrl.SHIELD_ARTICE_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                // On failure the server's own message is shown.
                if (r.isStatus()) {

                    ToastUtils.show("屏蔽成功");
                } else {
                    ToastUtils.show(r.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The loading dialog is replaced by an error prompt on network failure.
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Builds the comment and like tab strip from list. Each row shows its caption; the selected
     * position gets the dark colour and the underline view, and the others get the grey colour
     * with no underline.
     */
    private void setEvaluationType(List<String> list) {
        evaluationHorizontalScroll.setCustomAdjustMode(true);
        baseRecyclerviewAdapter = new BaseRecyclerviewAdapter<String, RecylcerViewHolder>(R.layout.item_evaluation_viewly, list) {
            @Override
            protected void convert(RecylcerViewHolder helper, String item, int position) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item);

                // getSelectPostion comes from the library adapter, so the highlight follows
                // whichever tab the strip reports as selected.
                tvTitle.setTextColor(ContextCompat.getColor(mContext, position == getSelectPostion() ? R.color.color_111111 : R.color.color_939090));
                helper.setVisible(R.id.view_line, position == getSelectPostion());
            }
        };
        evaluationHorizontalScroll.setCustomAdapter(baseRecyclerviewAdapter);

        evaluationHorizontalScroll.setOnItemClickListerter(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerviewAdapter adapter, View view, int position) {
                // Position 0 is the comments tab and any other position is the likes tab.
                // Visibility is first set from the lists already cached, then page 1 is fetched
                // again and setCommentData or setLikeData sets the final visibility.
                if (position == 0) {
                    isLike = false;
                    if (data.size() <= 0) {
                        tvNoComment.setVisibility(View.VISIBLE);
                        llLike.setVisibility(View.GONE);
                    } else {
                        tvNoComment.setVisibility(View.GONE);
                        llComment.setVisibility(View.VISIBLE);
                        llLike.setVisibility(View.GONE);
                    }
                    // Switching tabs always restarts that tab's paging, so going back to a tab
                    // does not resume an earlier load-more position.
                    mPage = 1;
                    getArticleComment();
                } else {
                    isLike = true;
                    tvNoComment.setVisibility(View.GONE);
                    if (likeData.size() <= 0) {
                        llComment.setVisibility(View.GONE);
                    } else {
                        llComment.setVisibility(View.GONE);
                        llLike.setVisibility(View.VISIBLE);
                    }
                    // Likes paging restarts at page 1 on every switch to this tab.
                    mLikePage = 1;
                    getArticleLike();
                }
            }
        });


    }

    /**
     * Follows the article author: other_id is user_id, which is still 0 if the article has not
     * loaded.
     */
    private void insertSubscribe() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("other_id", user_id + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_SUBSCRIBE_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                ToastUtils.show(r.getMsg());
                // On success the button switches to the followed look, which matches the
                // isSubscribe == 1 branch in setDetailsInfo.
                if (r.isStatus()) {
                    isSubscribe = 1;
                    tvSubscribe.setText("已关注");

                    // Grey rounded background with matching opaque grey text, as an ARGB literal,
                    // marks the followed state.
                    tvSubscribe.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_colord_2d2d2));
                    tvSubscribe.setTextColor(0xffD2D2D2);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Unfollows the author; on success it restores the themed "follow" look that setDetailsInfo
     * uses when isSubscribe is not 1.
     */
    private void deleteSubscribe() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("other_id", user_id + "");
        HttpUntil.HttpPost(HttpUrl.DELETE_SUBSCRIBE_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                ToastUtils.show(r.getMsg());
                if (r.isStatus()) {
                    isSubscribe = 0;
                    tvSubscribe.setText("关注");

                    // Themed background and theme-colour text for the unfollowed state.
                    tvSubscribe.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_color_themecolor2));
                    tvSubscribe.setTextColor(getResources().getColor(R.color.theme_color));
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Fetches the article for the current user, so the response carries that user's follow and
     * like flags. Runs on create and again after each successful like, comment or reply.
     */
    private void getArticleInfo() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("article_id", article_id + "");
        params.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_ARTICLE_INFO_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                // On success, while the comments tab is shown, the first comment page is requested
                // again before the article body is parsed. setDetailsInfo also stores user_id,
                // which the follow, profile and reply checks read.
                if (r.isStatus()) {
                    // Skipped on the likes tab, so a refresh there does not overwrite visibility
                    // with comment results.
                    if (!isLike) {
                        mPage = 1;
                        getArticleComment();
                    }
                    // This local shadows the field; setDetailsInfo stores it into the field.
                    FindGoodsBean findGoodsBean = gson.fromJson(r.getData(), FindGoodsBean.class);
                    user_id = findGoodsBean.getUser_id();
                    setDetailsInfo(findGoodsBean);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Posts a reply to comment comment_id. The dialog parameter is the one that sent the text and
     * is dismissed only on success, so a failed send leaves the typed text open.
     */
    private void insertArticleReply(String content, int comment_id, KeyMapDailog dialog) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("comment_id", comment_id + "");
        params.put("content", content + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_REOLY_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {
                    ToastUtils.show(r.getMsg());
                    dialog.dismiss();
                    // Restarts the comment list from page 1. getArticleInfo also reloads page 1 of
                    // comments while the comments tab is active, and either response replaces data
                    // because mPage is 1.
                    mPage = 1;
                    getArticleComment();
                    getArticleInfo();
                } else {
                    // A server message equal to this exact text is read as "not logged in": a
                    // login prompt is shown and LoginActivity is opened instead of showing the
                    // message.
                    if ("用户id".equals(r.getMsg())) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(FindGoodsDetalisActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(r.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Posts a new top-level comment on this article, with the same success and login handling as
     * insertArticleReply.
     */
    private void insertArticleComment(String content, KeyMapDailog dialog) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("article_id", article_id + "");
        params.put("content", content + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_COMMENT_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {
                    ToastUtils.show(r.getMsg());
                    // The dialog stays open on failure so the user can retry without retyping.
                    dialog.dismiss();
                    mPage = 1;
                    getArticleComment();
                    getArticleInfo();
                } else {
                    if ("用户id".equals(r.getMsg())) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(FindGoodsDetalisActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(r.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Likes one comment. On success the like list restarts from page 1 and the article is
     * reloaded, while the comment list is not fetched here.
     */
    private void insertArticleCommentLike(int comment_id) {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("comment_id", comment_id + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_COMMENT_LIKE_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                // The server message is shown whether or not the like succeeded.
                ToastUtils.show(r.getMsg());
                if (r.isStatus()) {
                    mLikePage = 1;
                    getArticleLike();
                    getArticleInfo();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Likes the article; the like icon and counts update through the reloaded article, not
     * directly here.
     */
    private void insertArticleLike() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("article_id", article_id + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_LIKE_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                ToastUtils.show(r.getMsg());
                if (r.isStatus()) {
                    getArticleInfo();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Fetches one page of up to 10 comments for mPage. No loading dialog is shown; load-more's own
     * indicator is finished in both callbacks.
     */
    private void getArticleComment() {
        Map<String, String> params = new HashMap<>();
        params.put("article_id", article_id + "");
        params.put("page", mPage + "");
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.LIST_ARTICLE_COMMENT_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ARTICLE_COMMENT_URL", response);
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                ResponseList r = gson.fromJson(response, ResponseList.class);
                if (r.isStatus()) {
                    List<ArticleCommentBean> list = gson.fromJson(r.getData(), new TypeToken<List<ArticleCommentBean>>() {
                    }.getType());
                    if (mPage == 1) {
                        // Page 1 replaces the list reference, so stale rows from earlier pages are
                        // dropped. Example: after pages 1 to 3 (up to 30 rows), a page-1 reload
                        // leaves only its own rows.
                        data = list;
                    } else {
                        data.addAll(list);
                    }
                    // An empty page, such as one past the last, shows the server's message while
                    // keeping the rows already loaded.
                    if (list.size() <= 0) {
                        ToastUtils.show(r.getMsg());
                    }
                    setCommentData();
                } else {
                    // A failed status on page 1 shows the empty text; on later pages the rows
                    // already shown are kept.
                    if (mPage == 1) {
                        tvNoComment.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
                // Undoes load-more's increment so the next attempt asks for the same page.
                // Example: load-more raises mPage from 2 to 3, the request fails, mPage returns to
                // 2, and the next load-more asks for 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                // On error the comment list is hidden whatever page failed.
                tvNoComment.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same paging as getArticleComment but for the like list, driven by mLikePage.
     */
    private void getArticleLike() {
        Map<String, String> params = new HashMap<>();
        params.put("article_id", article_id + "");
        params.put("page", mLikePage + "");
        params.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.LIST_ARTICLE_LIKE_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ARTICLE_COMMENT_URL", response);
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                ResponseList r = gson.fromJson(response, ResponseList.class);
                // A failed status leaves likeData and the like list as they were.
                if (r.isStatus()) {
                    List<ArticleCommentBean> list = gson.fromJson(r.getData(), new TypeToken<List<ArticleCommentBean>>() {
                    }.getType());
                    if (mLikePage == 1) {
                        likeData = list;
                    } else {
                        likeData.addAll(list);
                    }
                    if (list.size() <= 0) {
                        ToastUtils.show(r.getMsg());
                    }
                    setLikeData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
                // Undoes load-more's increment, as in getArticleComment.
                if (mLikePage > 1) {
                    mLikePage--;
                }
                // These are the comment views, so a like-list error shows the empty text and hides
                // the comment list while llLike keeps its state.
                tvNoComment.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the comment list and hides the like list. The empty text appears only when page 1
     * produced no rows, so an empty later page keeps the list visible.
     */
    private void setCommentData() {
        if (mPage == 1 && data.size() <= 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
        }
        llLike.setVisibility(View.GONE);


        // replyName is passed only here, so a later change of author name does not reach the
        // existing adapter.
        if (adapter == null) {
            adapter = new QuestionCommentAdapter(this, data, replyName, 2);
            llComment.setAdapter(adapter);
            adapter.setOnLikeClick(this);
        } else {
            adapter.setData(data);
        }
        // Run after every update because the row count can change the list's height.
        DensityUtil.setListViewHeightBasedOnChildren2(this, llComment);
    }

    /**
     * Mirror of setCommentData for the like list: shows llLike, hides llComment, and shows the
     * empty text only for an empty first page.
     */
    private void setLikeData() {
        if (mLikePage == 1 && likeData.size() <= 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            llLike.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            llLike.setVisibility(View.VISIBLE);
        }
        llComment.setVisibility(View.GONE);
        if (questionLikeAdapter == null) {
            questionLikeAdapter = new QuestionLikeAdapter(this, likeData);
            llLike.setAdapter(questionLikeAdapter);
        } else {
            questionLikeAdapter.setData(likeData);
        }
        // The like list is resized with the one-argument helper, while the comment list uses the
        // variant that also takes a context.
        DensityUtil.setListViewHeightBasedOnChildren(llLike);
    }

    /**
     * Copies one loaded article into the screen: the follow button, like icon, tab captions,
     * header texts and picture grid. Also stores the article, its follow flag and the author name
     * for later taps.
     */
    private void setDetailsInfo(FindGoodsBean findGoodsBean) {
        this.findGoodsBean = findGoodsBean;
        isSubscribe = findGoodsBean.getIs_subscribe();
        // The more button is hidden when the viewer is the author, which removes block, complain
        // and follow for one's own article. It is never set visible again here.
        if (UserInfo.getUserId() == findGoodsBean.getUser_id()) {
            ivMore.setVisibility(View.GONE);
        }
        if (isSubscribe == 1) {
            tvSubscribe.setText("已关注");
            tvSubscribe.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_colord_2d2d2));
            tvSubscribe.setTextColor(0xffD2D2D2);
        } else {
            tvSubscribe.setText("关注");
            tvSubscribe.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_color_themecolor2));
            tvSubscribe.setTextColor(getResources().getColor(R.color.theme_color));
        }
        // 1 shows the filled like icon; any other value shows the outline icon.
        if (findGoodsBean.getIs_like() == 1) {
            ivLike.setImageResource(R.mipmap.ic_big_zan2);
        } else {
            ivLike.setImageResource(R.mipmap.ic_big_zan);
        }
        // The same list object is cleared and refilled before setNewData. Example: 3 comments and
        // 5 likes give the captions "评论(3)" and "赞(5)".
        listTag.clear();
        listTag.add("评论(" + findGoodsBean.getComment_count() + ")");
        listTag.add("赞(" + findGoodsBean.getLike_count() + ")");
        baseRecyclerviewAdapter.setNewData(listTag);
        replyName = findGoodsBean.getUser_name();
        tvContent.setText(findGoodsBean.getContent());
        GlideImageLoader.displayImage(FindGoodsDetalisActivity.this, findGoodsBean.getHead_pic(), headPic);
        tvUserName.setText(findGoodsBean.getUser_name());
        tvAddTime.setText(findGoodsBean.getAdd_time());
        tvBrowseCount.setText(findGoodsBean.getBrowse_count() + "浏览");
        tvLikeCount.setText(findGoodsBean.getLike_count() + "赞");
        tvCommentCount.setText(findGoodsBean.getComment_count() + "评论");
        // Builds image URLs from the comma-separated pics text. An entry is prefixed with BASE_URL
        // only if it has no http or https scheme and contains "/image/store/". Example:
        // "/image/store/a.jpg,b.jpg" gives BASE_URL + "/image/store/a.jpg" and "b.jpg".
        List<String> listUrl = new ArrayList<>();
        if (findGoodsBean.getPics() != null) {
            if (!TextUtils.isEmpty(findGoodsBean.getPics())) {
                // A single entry with no comma goes through the same prefix test in the else
                // branch; null or empty pics leaves listUrl empty.
                if (findGoodsBean.getPics().contains(",")) {
                    // String.split drops trailing empty strings, so a trailing comma adds no empty
                    // entry.
                    String[] images = findGoodsBean.getPics().split(",");
                    for (int i = 0; i < images.length; i++) {
                        if (!images[i].contains("http://") && !images[i].contains("https://") && images[i].contains("/image/store/")) {
                            listUrl.add(HttpUrl.BASE_URL + images[i]);
                        } else {
                            listUrl.add(images[i]);
                        }
                    }
                } else {
                    if (!findGoodsBean.getPics().contains("http://") && !findGoodsBean.getPics().contains("https://") && findGoodsBean.getPics().contains("/image/store/")) {
                        listUrl.add(HttpUrl.BASE_URL + findGoodsBean.getPics());
                    } else {
                        listUrl.add(findGoodsBean.getPics());
                    }
                }
            }
        }
        // Position 0 is what the picture click listener gets back as endposition for this grid.
        nineGridTestLayout.setItemPosition(0);
        nineGridTestLayout.setIsShowAll(false);//当内容超过9张是否显示，否：显示9宫格图
        nineGridTestLayout.setSpacing(10);//图片之间的间距
        nineGridTestLayout.setUrlList(listUrl);

        // Opens the full-screen preview with the grid's list, the item and image positions, and a
        // shared-element transition from the tapped thumbnail.
        nineGridTestLayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int endposition, int position, String url, List<String> list, ImageView imageViews) {
                Intent intent = new Intent(FindGoodsDetalisActivity.this, ImagePreviewActivity.class);
                // The cast requires the grid to hand over an ArrayList; any other List type would
                // throw ClassCastException here.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                intent.putExtra("start_item_position", endposition);
                intent.putExtra("start_item_image_position", position);
                // The transition uses the tapped view's own transition name, so the preview screen
                // needs a view with that name for the animation to match.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(FindGoodsDetalisActivity.this, imageViews, imageViews.getTransitionName());
                FindGoodsDetalisActivity.this.startActivity(intent, options.toBundle());
            }
        });
    }


    /**
     * Called by the comment adapter with the comment's id; the request and refresh happen in
     * insertArticleCommentLike.
     */
    @Override
    public void onLikeClick(int id) {
        insertArticleCommentLike(id);
    }

    /**
     * Chooses the menu for a tapped comment. Only when the viewer is the article's author and the
     * comment has an empty reply_id does the sheet add a reply button; every other case gets the
     * complain-and-copy sheet from showAlertSheet.
     */
    @Override
    public void onReply(final int id, String reply_id, final String user_name, final String content) {
        if (UserInfo.getUserId() == user_id) {
            if (TextUtils.isEmpty(reply_id)) {
                promptDialog.showAlertSheet("", true,
                        new PromptButton("取消", null),
                        new PromptButton("投诉", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // Complaints about a comment use type 3 and send the comment id as
                                // well, while the article complaint in onViewClick uses type 1
                                // without one.
                                startActivity(new Intent(FindGoodsDetalisActivity.this, ComplaintActivity.class)
                                        .putExtra("article_id", article_id)
                                        .putExtra("user_name", user_name)
                                        .putExtra("comment_id", id)
                                        .putExtra("type", 3));
                            }

                        }), new PromptButton("复制", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                ClipboardManager clipboard = (ClipboardManager) FindGoodsDetalisActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the comment text as plain text with the label "text".
                                ClipData clip = ClipData.newPlainText("text", content);
                                clipboard.setPrimaryClip(clip);
                                ToastUtils.show("复制成功");
                            }
                        }), new PromptButton("回复", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // The reply dialog's send goes to insertArticleReply with this
                                // comment's id.
                                dialog = new KeyMapDailog("请输入回复内容", new KeyMapDailog.SendBackListener() {
                                    @Override
                                    public void sendBack(String value) {
                                        insertArticleReply(value, id, dialog);
                                    }
                                });
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                Activity context = FindGoodsDetalisActivity.this;
                                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                                dialog.show(transaction, "df");
                            }

                        }));
            } else {
                showAlertSheet(id, user_name, content);
            }
        } else {
            showAlertSheet(id, user_name, content);
        }

    }

    /**
     * Complain-and-copy sheet for a comment, with no reply option; shared by both non-reply
     * branches of onReply.
     */
    private void showAlertSheet(final int id, final String user_name, final String content) {
        promptDialog.showAlertSheet("", true,
                new PromptButton("取消", null),
                new PromptButton("投诉", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        startActivity(new Intent(FindGoodsDetalisActivity.this, ComplaintActivity.class)
                                .putExtra("article_id", article_id)
                                .putExtra("user_name", user_name)
                                .putExtra("comment_id", id)
                                .putExtra("type", 3));
                    }

                }), new PromptButton("复制", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        ClipboardManager clipboard = (ClipboardManager) FindGoodsDetalisActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", content);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show("复制成功");
                    }
                }));
    }
}
