/*
 * Shows one category's article list, fetched ten at a time from LIST_ARTICLE_URL, and lets the
 * user open an item or follow, unfollow, shield, report or comment on it. onCreateView inflates
 * and binds once, reads the category from the "type" argument and starts a refresh. initView
 * installs refresh and load-more listeners that reset or advance mPage and call loadListArticle.
 * Each response replaces or extends data and pushes it to the adapter through initView. Row
 * actions arrive through the adapter's onMore callback and open an action sheet on the shared
 * FindFragment.promptDialog; their requests then change data in place by row position. onResume
 * reloads page 1 when MainActivity.CITY no longer matches the city recorded here.
 */
package com.dorderel.fivecattle.UI.Find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.ComplaintActivity;
import com.dorderel.fivecattle.UI.FindFragment;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.adapter.FindFragmentAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FindGoodsBean;
import com.dorderel.fivecattle.customize.KeyMapDailog;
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
 * Acts as both the list's item-click listener and the adapter's onMore listener, so row taps and
 * row menus both land in this class.
 */
public class FindGoodsFragment extends Fragment implements AdapterView.OnItemClickListener, FindFragmentAdapter.onMoreListener{


    private View mContentView;
    private Context mContext;
    public Activity _mActivity;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.view_net_error)
    View viewNetError;
    @BindView(R.id.no_data)
    View no_data;

    /**
     * Backing list for the adapter, indexed by the row positions that clicks and onMore pass in;
     * page 1 replaces the list object, and later pages append to it.
     */
    private List<FindGoodsBean> data  = new ArrayList<>();
    private String search = "";
    /**
     * Default 1 is overwritten in onCreateView by the "type" argument set in getInstance.
     */
    private int category_id = 1;
    /**
     * One-based page number sent as "page"; refresh, retry and a city change reset it to 1, and
     * load-more increments it before requesting.
     */
    private  int mPage = 1;
    private FindFragmentAdapter adapter;
    Unbinder unbinder;
    /**
     * Only used by onResume to detect a change of MainActivity.CITY; requests send
     * MainActivity.CITY directly, not this field.
     */
    private String city;


    // 保存宿主 Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts because the context given to onAttach is the host; _mActivity is public for
        // outside access.
        this._mActivity = (Activity)context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating, binding, reading arguments and the first load run only on the first call;
        // later calls return the cached view with its existing adapter and data.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_find_goods, container, false);

            unbinder = ButterKnife.bind(this, mContentView);

            mContext = getContext();
            // Requires arguments from getInstance; an instance created any other way has none to
            // read.
            category_id = getArguments().getInt("type");

            // Starts the refresh; the page-1 request comes from the onRefresh listener that
            // initView sets.
            refreshLayout.autoRefresh();
            city = UserInfo.getCity();

            initView();
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored city that is empty or null turns the check off, so no reload on resume.
        if (!TextUtils.isEmpty(city) && !city.equals(MainActivity.CITY)) {
            city = MainActivity.CITY;
            mPage = 1;
            loadListArticle();
        }
    }

    /**
     * Retry button in the network-error view; reloads from the first page.
     */
    @OnClick(R.id.tv_load)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load:
                mPage = 1;
                loadListArticle();
                break;
        }
    }


    /**
     * Use this instead of the constructor so onCreateView finds the "type" argument that becomes
     * category_id.
     */
    public static FindGoodsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FindGoodsFragment fragment = new FindGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载文章列表
     */
    private void loadListArticle() {
        // Fixed page size of 10; with mPage 3 the request carries page "3" and limit "10".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("search", search);
        map.put("category_id", category_id + "");
        map.put("page", mPage + "");
        map.put("limit", "10");
        map.put("city", MainActivity.CITY);

        HttpUntil.HttpPost(HttpUrl.LIST_ARTICLE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both finish calls run because this one callback serves refresh and load-more,
                // and only one of them is in progress.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any failure, including on a later page, empties the list and shows the error
                // view instead of the empty view.
                data.clear();
                initView();
                viewNetError.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ARTICLE_URL", response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response, ResponseList.class);
                if (responseList.isStatus()) {
                    final List<FindGoodsBean> findGoodsBeanList = gson.fromJson(responseList.getData(), new TypeToken<List<FindGoodsBean>>() {
                    }.getType());
                    // After a refresh and one load-more, data holds the page-1 list plus page 2
                    // appended, up to 20 items.
                    if (mPage == 1) {
                        // The list object is swapped here, so initView's setData is what hands the
                        // new list to the adapter.
                        data = findGoodsBeanList;
                    } else {
                        data.addAll(findGoodsBeanList);
                    }

                    initView();
                } else {
                    // A false status keeps the current data and only shows the server message.
                    ToastUtils.show(responseList.getMsg());
                }
                // Runs for both status outcomes; an empty list shows no_data but leaves the error
                // view as it was.
                if (data.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    viewNetError.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }

            }
        });

    }
    /**
     * A field rather than a local so the send callback can pass the dialog it belongs to into
     * insertArticleComment.
     */
    private KeyMapDailog dialog;

    /**
     * Posts a comment on article_id; the input dialog is dismissed only on success, so the text
     * stays for another try.
     */
    private void insertArticleComment(String content, final KeyMapDailog dialog, int article_id) {
        FindFragment.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("article_id", article_id + "");
        map.put("content", content + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_ARTICLE_COMMENT_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                FindFragment.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                FindFragment.promptDialog.dismiss();
                Gson gson = new Gson();
                Response myresponse = gson.fromJson(response, Response.class);
                if (myresponse.isStatus()) {
                    ToastUtils.show(myresponse.getMsg());
                    dialog.dismiss();
                } else {
                    // This exact server message is treated as not logged in and opens
                    // LoginActivity instead of a plain toast.
                    if ("用户id".equals(myresponse.getMsg())) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        ToastUtils.show(myresponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * @param other_id 是发布者id
     */
    private void insertSubscribe(int other_id, int position) {
        // On success only the row's is_subscribe flag changes, with no adapter refresh; the next
        // action sheet for that row reads the flag to choose follow or unfollow.
        FindFragment.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", other_id + "");
        HttpUntil.HttpPost(HttpUrl.INSERT_SUBSCRIBE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                FindFragment.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                FindFragment.promptDialog.dismiss();
                Gson gson = new Gson();
                Response myresponse = gson.fromJson(response, Response.class);
                if (myresponse.isStatus()) {
                    ToastUtils.show("关注成功");
                    // position is the row index from when the sheet opened, applied to data after
                    // the reply arrives.
                    data.get(position).setIs_subscribe(1);
                } else {
                    ToastUtils.show(myresponse.getMsg());
                }
            }
        });
    }

    /**
     * Mirror of insertSubscribe: same parameters, and on success sets the row's flag back to 0.
     */
    private void deleteSubscribe(int other_id, final int position) {
        FindFragment.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", other_id + "");
        HttpUntil.HttpPost(HttpUrl.DELETE_SUBSCRIBE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                FindFragment.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                FindFragment.promptDialog.dismiss();
                Gson gson = new Gson();
                Response myresponse = gson.fromJson(response, Response.class);
                if (myresponse.isStatus()) {
                    ToastUtils.show("取消关注成功");
                    data.get(position).setIs_subscribe(0);
                } else {
                    ToastUtils.show(myresponse.getMsg());
                }
            }
        });
    }

    /**
     * Shields a publisher rather than one article: on success every row whose user_id matches is
     * removed, so several rows can go at once.
     */
    private void shieldAritice(final int other_id) {
        FindFragment.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("other_id", other_id + "");
        map.put("type", "2");
        HttpUntil.HttpPost(HttpUrl.SHIELD_ARTICE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                FindFragment.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_PERSONAL_INFO_URL", response);
                FindFragment.promptDialog.dismiss();
                Gson gson = new Gson();
                Response myresponse = gson.fromJson(response, Response.class);
                if (myresponse.isStatus()) {
                    ToastUtils.show("屏蔽成功");
                    // Removing through the iterator lets the list shrink while it is being walked
                    // without a ConcurrentModificationException.
                    Iterator<FindGoodsBean> iter = data.iterator();
                    while (iter.hasNext()) {
                        FindGoodsBean msg = iter.next();
                        if (msg.getUser_id() == other_id) {

                            iter.remove();
                        }
                    }
                    // Pushes the shortened list so removed rows disappear and later positions line
                    // up with the adapter again.
                    adapter.setData(data);
                } else {
                    ToastUtils.show(myresponse.getMsg());
                }
            }
        });
    }

    /**
     * Called from onCreateView and after each list response; the first call builds the adapter and
     * installs listeners, and every later call only hands data to the adapter.
     */
    private void initView() {
        if (adapter == null) {
            adapter = new FindFragmentAdapter(getActivity(), data);
            adapter.setOnMoreListener(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    mPage = 1;
                    loadListArticle();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    mPage++;
                    loadListArticle();
                }
            });
        } else {
            adapter.setData(data);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A user id of 0 counts as logged out; the detail screen is opened only for a logged-in user.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (UserInfo.getUserId() == 0) {
            ToastUtils.show("尚未登录，请登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The detail screen receives only the article id and loads the rest itself.
        startActivity(new Intent(getActivity(), FindGoodsDetalisActivity.class).putExtra("article_id", data.get(position).getArticle_id()));
    }

    @Override
    public void onMore(final int position, final int article_id, final String user_name) {
        FindFragment.promptDialog.showAlertSheet("", true,
                new PromptButton("取消", null),
                new PromptButton("屏蔽", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // Passes the publisher's user id, not article_id, so shieldAritice drops
                        // all of that publisher's rows.
                        shieldAritice(data.get(position).getUser_id());
                    }
                }),
                new PromptButton("投诉", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        startActivity(new Intent(getActivity(), ComplaintActivity.class).putExtra("article_id", article_id).putExtra("user_name", user_name).putExtra("type", 1));
                    }
                }),
                new PromptButton(data.get(position).getIs_subscribe() == 1 ? "取消关注" : "关注", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        if (data.get(position).getIs_subscribe() == 1) {
                            deleteSubscribe(data.get(position).getUser_id(), position);
                        } else {
                            insertSubscribe(data.get(position).getUser_id(), position);
                        }
                    }
                }),
                new PromptButton("评论", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // dialog is assigned before it is shown, so by the time sendBack fires it
                        // refers to this instance and insertArticleComment can dismiss it.
                        dialog = new KeyMapDailog("请输入评论内容", new KeyMapDailog.SendBackListener() {
                            @Override
                            public void sendBack(String inputText) {
                                insertArticleComment(inputText, dialog, article_id);
                            }
                        });
                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        // ADJUST_PAN pans the window so the comment input stays visible above the
                        // soft keyboard.
                        getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        dialog.show(beginTransaction, "df");                    }
                }));
    }
}
