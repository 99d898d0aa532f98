/*
 * Shows a feed of articles under three top tabs, plus two sub-tabs under the first. It loads pages
 * of 20 from the server and lets the user like, comment on, follow, block or report each card. The
 * first tab fills mRvContentHot through mHotAdapter inside mRefreshLayoutHot, and the other two
 * fill mRvContent through mAdapter inside mRefreshLayout. Both adapters render the one shared
 * mList, while mType and mPage decide which feed getData loads and whether the reply replaces or
 * extends it. Each card action posts a request, edits mList on success and hands it back to the
 * adapter that matches mType.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvFindAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.ArticleBean;
import com.dorderel.fivecattle.UI.Find.FindGoodsDetalisActivity;
import com.dorderel.fivecattle.UI.Find.PublishActivity;
import com.dorderel.fivecattle.UI.Find.QuestionAnswerActivity;
import com.dorderel.fivecattle.UI.Find.find.WrapContentLinearLayoutManager;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.customize.KeyMapDailog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Serves as the click listener for the camera and Q&A icons and as the card-action listener (more,
 * follow, unfollow, comment, like) for both adapters.
 */
public class FindFragment extends BaseFragment implements View.OnClickListener, RvFindAdapter.onMoreListener {

    /**
     * Top tab bar; its selected index (0, 1 or 2) is what getData checks for login, while mType
     * holds that index plus one.
     */
    private QMUITabSegment mTabsTitle;
    /**
     * Second tab row, shown only while the first top tab is selected.
     */
    private QMUITabSegment mTabs;
    private RecyclerView mRvContent;
    private ImageView mIvQuestionAndAnswer;

    private RvFindAdapter mAdapter;
    private RvFindAdapter mHotAdapter;
    /**
     * Backing list for both adapters; a page-1 reply replaces it and later pages append to it, so
     * positions reported by either adapter index into this list.
     */
    private List<ArticleBean> mList = new ArrayList<>();
    /**
     * Page to request next; one counter shared by both refresh layouts, reset to 1 on tab change,
     * pull-to-refresh and resume, and raised by load-more.
     */
    private int mPage = 1;
    /**
     * Feed type sent to the server as "type": the top tab index plus one, so 1 is the popular feed
     * shown by mHotAdapter and 2 or 3 go to mAdapter.
     */
    private int mType = 1;
    private PromptDialog mPromptDialog;
    private SmartRefreshLayout mRefreshLayout;
    //推荐鹿文章
    @BindView(R.id.refresh_layout_hot)
    SmartRefreshLayout mRefreshLayoutHot;
    //推荐鹿文章
    @BindView(R.id.rv_content_hot)
    RecyclerView mRvContentHot;
    /**
     * The comment input dialog most recently opened by comment().
     */
    private KeyMapDailog mDialog;
    private boolean mIsFirst = true;
    private boolean mIsRefreshing = false;
    private View emptyView;//关注页面没有关注的人的时候
    private View mRecommenderEmptyView;//关注页面没有关注的人的时候
    private View my_find_no_data;//我的页面没有数据
    private View myFindNoData;//我的页面没有数据

    /**
     * Placeholder layouts that become the hot adapter's empty view when a sub-tab other than
     * recommend is picked.
     */
    private View mFamousDeerEmptyView;
    private View mLiveEmptyView;
    /**
     * Top tab index captured by the last getData call; initTab's listener reads it right after
     * calling getData to choose the matching empty view.
     */
    private int selectedIndex;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View view) {
        // One prompt dialog shared by the block, follow, comment and like requests for their
        // loading state, errors and the action sheet.
        mPromptDialog = new PromptDialog(getActivity());
        mTabsTitle = view.findViewById(R.id.tabs_title);
        mTabs = view.findViewById(R.id.tabs);
        mRvContent = view.findViewById(R.id.rv_content);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mIvQuestionAndAnswer = view.findViewById(R.id.iv_question_and_answer);
        View mIvCamera = view.findViewById(R.id.iv_camera);
        mIvCamera.setOnClickListener(this);
        mIvQuestionAndAnswer.setOnClickListener(this);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
        mRvContent.setLayoutManager(manager);
        // Starts on the same list instance as mHotAdapter; once a page-1 reply assigns a new list
        // to mList, each adapter receives it through setNewData.
        mAdapter = new RvFindAdapter(R.layout.item_rv_find, mList);
        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.addFooterView(footerView);
        // Placeholders for the follow and mine tabs when no user is logged in; getData hands them
        // to mAdapter.
        emptyView = View.inflate(mContext, R.layout.item_no_article, null);
        my_find_no_data = View.inflate(mContext, R.layout.my_find_no_data, null);
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnMoreListener(this);


        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        mRvContentHot.setLayoutManager(manager1);
        mHotAdapter = new RvFindAdapter(R.layout.item_rv_find, mList);
        View footerView2 = View.inflate(mContext, R.layout.item_footer, null);
        mHotAdapter.addFooterView(footerView2);

        // Separate inflations for the hot adapter, since one view can have only one parent.
        mRecommenderEmptyView = View.inflate(mContext, R.layout.item_no_article, null);
        myFindNoData = View.inflate(mContext, R.layout.my_find_no_data, null);

        mFamousDeerEmptyView = View.inflate(mContext, R.layout.fragment_famous_deer, null);
        mLiveEmptyView = View.inflate(mContext, R.layout.fragment_live, null);

        mHotAdapter.setEmptyView(mRecommenderEmptyView);
        mRvContentHot.setAdapter(mHotAdapter);
        mHotAdapter.setOnMoreListener(this);

        //关注
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down reloads page 1 of whatever feed mType currently names.
            mPage = 1;
            getData();
        });

        // Load-more asks for the next page, which getData appends because mPage is above 1; after
        // page 1, one pull raises mPage to 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });


        //热门
        mRefreshLayoutHot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });

        mRefreshLayoutHot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getData();
            }
        });


        // Opening an article requires a login; logged-out users are sent to LoginActivity with
        // extra "wd" set to 2 here and to 1 in the hot handler.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (UserInfo.getUserId() == 0) {
                ToastUtils.show("尚未登录，请登录");
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("wd", 2);
                startActivity(intent);
                return;
            }
            // The article id is read from mList at the clicked position, the same list the adapter
            // displays.
            startActivity(new Intent(getActivity(), FindGoodsDetalisActivity.class).putExtra("article_id", mList.get(position).getArticle_id()));
        });


        mHotAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (UserInfo.getUserId() == 0) {
                ToastUtils.show("尚未登录，请登录");
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("wd", 1);
                startActivity(intent);
                return;
            }
            startActivity(new Intent(getActivity(), FindGoodsDetalisActivity.class).putExtra("article_id", mList.get(position).getArticle_id()));
        });
        // Tabs are set up last, after both adapters and refresh layouts exist, because their
        // listeners call getData, which uses them.
        initTitleTab();
        initTab();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.colorPrimary).init();
    }


    @Override
    public void onClick(View v) {
        // Publishing needs camera and storage access; PermissionTool reports back through one of
        // three callbacks.
        if (v.getId() == R.id.iv_camera) {
            String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,};
            PermissionTool.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionTool.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    // With the permissions already granted, the publish screen opens directly.
                    Intent intent = new Intent(mContext, PublishActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // After an earlier denial, confirming the explanation dialog asks again with
                    // request code 8888; cancelling only closes it.
                    ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "申请相机权限和相册权限用于拍摄和存储照片", 3);
                    dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            dialog.dismiss();
                            PermissionTool.requestMorePermissions(getActivity(), PERMISSIONS, 8888);
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // The same explanation and re-request with code 8888 appear when the user had
                    // denied with "don't ask again".
                    ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "申请相机权限和相册权限用于拍摄和存储照片", 3);
                    dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            dialog.dismiss();
                            PermissionTool.requestMorePermissions(getActivity(), PERMISSIONS, 8888);
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });

        } else if (v.getId() == R.id.iv_question_and_answer) {
            startActivity(new Intent(mContext, QuestionAnswerActivity.class));
        }
    }

    /**
     * 获取发现页信息
     */
    private void getData() {
        // The login check uses the live top tab index rather than mType; the cached value is also
        // read later by initTab's listener.
        selectedIndex = mTabsTitle.getSelectedIndex();
        Log.e("多少", "数字==" + selectedIndex);
        // Follow (index 1) and mine (index 2) need a user; with user id 0 the list is cleared,
        // both adapters get that tab's placeholder, mRefreshLayout is hidden and no request is
        // sent.
        if (selectedIndex == 1) {
            if (UserInfo.getUserId() == 0) {
                mList.clear();
                mAdapter.setEmptyView(emptyView);
                mHotAdapter.setEmptyView(mRecommenderEmptyView);
                mRefreshLayout.setVisibility(View.GONE);
                return;
            }
        } else if (selectedIndex == 2) {
            if (UserInfo.getUserId() == 0) {
                mList.clear();
                mHotAdapter.setEmptyView(myFindNoData);
                mAdapter.setEmptyView(my_find_no_data);
                mRefreshLayout.setVisibility(View.GONE);
                return;
            }
        }
        // Request body: city and user id from UserInfo, feed type, an empty search, the page
        // number and a fixed page size of 20.
        Map<String, String> map = new HashMap<>();
        map.put("city", UserInfo.getCity());
        map.put("type", String.valueOf(mType));
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("search", "");
        map.put("page", String.valueOf(mPage));
        map.put("limit", "20");
        // A failed request keeps the list as it was and finishes the refresh indicators.
        HttpUntil.HttpPost(HttpUrl.LIST_ARTICLE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayoutHot.finishRefresh();
                mRefreshLayoutHot.finishLoadMore();
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                // The response envelope is parsed first, and its data part is then parsed again
                // into a list of article beans.
                ResponseList responseBean = gson.fromJson(response, ResponseList.class);
                if (responseBean.isStatus()) {
                    List<ArticleBean> list = gson.fromJson(responseBean.getData(), new TypeToken<List<ArticleBean>>() {
                    }.getType());
                    // Type 1 updates mHotAdapter and mRefreshLayoutHot; any other type updates
                    // mAdapter and mRefreshLayout in the same way.
                    if (mType == 1) {
                        // Page 1 replaces mList with the reply and re-enables load-more, which an
                        // earlier empty page may have switched off.
                        if (mPage == 1) {
                            mRefreshLayoutHot.finishRefresh();
                            mRefreshLayoutHot.setEnableLoadMore(true);
                            mRefreshLayoutHot.setEnableAutoLoadMore(true);
                            mList = list;
                            //当前type
                            mHotAdapter.setType(mType);
                            mHotAdapter.setNewData(mList);
                        } else {
                            mRefreshLayoutHot.finishLoadMore();
                            // An empty or missing later page ends paging; load-more stays off
                            // until the next page-1 reply. For example, if page 3 comes back
                            // empty, mPage stays 3 and further pulls stop.
                            if (list == null || list.size() == 0) {

                                mRefreshLayoutHot.setEnableLoadMore(false);
                                mRefreshLayoutHot.setEnableAutoLoadMore(false);
                            } else {
                                // Appending keeps existing positions valid for the card callbacks;
                                // the whole list is then handed back to the adapter.
                                mList.addAll(list);
                                mHotAdapter.setNewData(mList);
                            }
                        }

                    } else {
                        if (mPage == 1) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.setEnableLoadMore(true);
                            mRefreshLayout.setEnableAutoLoadMore(true);
                            mList = list;
                            //当前type
                            mAdapter.setType(mType);
                            mAdapter.setNewData(mList);
                        } else {
                            mRefreshLayout.finishLoadMore();
                            if (list == null || list.size() == 0) {
                                mRefreshLayout.setEnableLoadMore(false);
                                mRefreshLayout.setEnableAutoLoadMore(false);
                            } else {
                                mList.addAll(list);
                                mAdapter.setNewData(mList);
                            }
                        }
                    }
                } else {
                    // A false status only shows the server message and leaves the list unchanged.
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }

    /**
     * 关注 和 热门
     */
    private void initTitleTab() {
        int deFaultColor = ContextCompat.getColor(mContext, R.color.color_text_gray);
        int selectColor = ContextCompat.getColor(mContext, R.color.color_text_black);
        mTabsTitle.setDefaultNormalColor(deFaultColor);
        mTabsTitle.setDefaultSelectedColor(selectColor);
        Drawable selectedIndex = ContextCompat.getDrawable(mContext, R.drawable.indicator_red);
        mTabsTitle.setIndicatorDrawable(selectedIndex);
        // Tab order fixes mType: popular 0 becomes 1, follow 1 becomes 2, mine 2 becomes 3.
        mTabsTitle.addTab(new QMUITabSegment.Tab(getResources().getString(R.string.popular)))
                .addTab(new QMUITabSegment.Tab(getResources().getString(R.string.follow)))
                .addTab(new QMUITabSegment.Tab(getResources().getString(R.string.mine)));
        mTabsTitle.setHasIndicator(true);
        // 等分屏幕的宽度
        mTabsTitle.setMode(QMUITabSegment.MODE_FIXED);
        // Each tap recomputes mType and resets paging before any load.
        mTabsTitle.setOnTabClickListener(index -> {
            mType = index + 1;
            mPage = 1;
            // Popular shows the sub-tabs and the hot layout; the other two tabs show
            // mRefreshLayout instead.
            if (index == 0) {
                mTabs.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayoutHot.setVisibility(View.VISIBLE);
                getData();
            } else {
                mTabs.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayoutHot.setVisibility(View.GONE);
                // Follow and mine without a login open LoginActivity with mType (2 or 3) as "wd"
                // and skip the load.
                if (UserInfo.getUserId() == 0) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("wd", mType);
                    startActivity(intent);
                } else {
                    getData();
                }
            }
        });
        // Starts on the popular tab, which matches mType's initial value of 1.
        mTabsTitle.selectTab(0);
    }

    /**
     * 推荐 和 名鹿
     */
    private void initTab() {
        int deFaultColor = ContextCompat.getColor(mContext, R.color.color_text_black_666666);
        int selectColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        mTabs.setDefaultNormalColor(deFaultColor);
        mTabs.setDefaultSelectedColor(selectColor);
        mTabs.setHasIndicator(false);
        mTabs.addTab(new QMUITabSegment.Tab(getResources().getString(R.string.recommend)))
                .addTab(new QMUITabSegment.Tab(getResources().getString(R.string.famous_deer)));
        // 等分屏幕的宽度
        mTabs.setMode(QMUITabSegment.MODE_FIXED);
        mTabs.setOnTabClickListener(index -> {
            // Recommend reloads page 1, then picks the empty view from selectedIndex, which
            // getData has just updated.
            if (index == 0) {
                mPage = 1;
                getData();
                Log.e("多少", "getData==" + selectedIndex);
                if (selectedIndex == 1) {
                    mHotAdapter.setEmptyView(mRecommenderEmptyView);
                } else if (selectedIndex == 2) {
                    mHotAdapter.setEmptyView(myFindNoData);
                }
            } else if (index == 1) {
                // Famous deer has no feed here; clearing the list makes the adapter show the
                // famous-deer layout as its empty view.
                mHotAdapter.setEmptyView(mFamousDeerEmptyView);
                mHotAdapter.setNewData(null);
            } else {
                mHotAdapter.setEmptyView(mLiveEmptyView);
                mHotAdapter.setNewData(null);
            }
        });
        mTabs.selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user is put back on the popular tab with the sub-tabs visible, and the hot
        // layout starts its refresh.
        if (UserInfo.getUserId() == 0) {
            mType = 1;
            mPage = 1;
            mTabsTitle.selectTab(0);
            mRefreshLayout.setVisibility(View.GONE);
            mTabs.setVisibility(View.VISIBLE);
            mRefreshLayoutHot.setVisibility(View.VISIBLE);
            mRefreshLayoutHot.autoRefresh();
        }

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.colorPrimary)  //导航栏颜色，不写默认黑色
                .init();
        // Runs on every resume whatever the login state, with the current mType from page 1.
        mPage = 1;
        getData();
    }

    /**
     * Blocks an author for the current user, sending "type" 2. On success every article in mList
     * by that author is removed, not only the tapped card, and the list goes to the adapter for
     * mType.
     */
    private void shieldAritice(int otherId) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", otherId + "");
        map.put("type", "2");
        HttpUntil.HttpPost(HttpUrl.SHIELD_ARTICE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response responseBean = gson.fromJson(response, Response.class);
                if (responseBean.isStatus()) {
                    ToastUtils.show("屏蔽成功");
                    // Removing through the iterator lets the list shrink during the walk without a
                    // ConcurrentModificationException; with authors [5, 8, 5] and otherId 5, the
                    // list becomes [8].
                    Iterator<ArticleBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        ArticleBean next = iterator.next();
                        if (next.getUser_id() == otherId) iterator.remove();
                    }
                    if (mType == 1) {
                        mHotAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(mList);
                    }
                } else {
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onMore(int position, int article_id, String userName) {
        mPromptDialog.showAlertSheet("", true,
                new PromptButton("取消", null),
                new PromptButton("屏蔽", button -> {
                    if (UserInfo.getUserId() == 0) {
                        ToastUtils.show("尚未登录，请登录");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // The author to block is looked up from mList at the card's position.
                    shieldAritice(mList.get(position).getUser_id());
                }),
                new PromptButton("投诉", button -> {

                    if (UserInfo.getUserId() == 0) {
                        ToastUtils.show("尚未登录，请登录");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }

                    // The complaint screen receives the article id, the author name and a fixed
                    // type of 1.
                    startActivity(new Intent(getActivity(), ComplaintActivity.class).putExtra("article_id", article_id).putExtra("user_name", userName).putExtra("type", 1));
                }));
    }

    @Override
    public void deleteSubscribe(int user_id, int position) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", user_id + "");
        HttpUntil.HttpPost(HttpUrl.DELETE_SUBSCRIBE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response responseBean = gson.fromJson(response, Response.class);
                if (responseBean.isStatus()) {
                    ToastUtils.show("取消关注成功");
                    //改变数据
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getUser_id() == user_id) {
                            mList.get(i).setIs_subscribe(0);
                        }
                    }
                    if (mType == 1) {
                        mHotAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(mList);
                    }
                } else {
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void insertSubscribe(int user_id, int position) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", user_id + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_SUBSCRIBE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response responseBean = gson.fromJson(response, Response.class);
                if (responseBean.isStatus()) {
                    ToastUtils.show("关注成功");
                    //改变数据
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getUser_id() == user_id) {
                            mList.get(i).setIs_subscribe(1);
                        }
                    }
                    if (mType == 1) {
                        mHotAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(mList);
                    }
                } else {
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void comment(int arti_id, int position) {
        // The callback receives the typed text and reads the mDialog field when it fires, so it
        // dismisses the dialog opened most recently.
        mDialog = new KeyMapDailog("请输入评论内容", content -> insertArticleComment(content, mDialog, arti_id, position));
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // ADJUST_PAN pans the window when the keyboard opens, keeping the input in view instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mDialog.show(ft, "df");
    }

    @Override
    public void like(int article_id, int position) {
        insertArticleLike(article_id, position);
    }

    /**
     * 添加文章评论
     */
    private void insertArticleComment(String content, KeyMapDailog dialog, int article_id, int position) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("article_id", article_id + "");
        map.put("content", content + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_COMMENT_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response responseBean = gson.fromJson(response, Response.class);
                if (responseBean.isStatus()) {
                    ToastUtils.show(responseBean.getMsg());
                    dialog.dismiss();
                    mList.get(position).setComment_count(mList.get(position).getComment_count() + 1);
                    if (mType == 1) {
                        mHotAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(mList);
                    }
                } else if ("用户id".equals(responseBean.getMsg())) {
                    ToastUtils.show("尚未登录，请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }


    /**
     * 添加文章点赞
     */
    private void insertArticleLike(int article_id, int position) {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("article_id", article_id + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_LIKE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response responseBean = gson.fromJson(response, Response.class);
                ToastUtils.show(responseBean.getMsg());
                if (responseBean.isStatus()) {
                    mList.get(position).setLike_count(mList.get(position).getLike_count() + 1);
                    mList.get(position).setIs_like(1);
                    if (mType == 1) {
                        mHotAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(mList);
                    }
                } else {
                    ToastUtils.show(responseBean.getMsg());
                }
            }
        });
    }
}
