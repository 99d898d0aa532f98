/*
 * Shows a paged list of either notices or activities, chosen by the Intent's type extra, which
 * picks both the title and the endpoint. onCreate attaches the refresh and load-more listeners
 * before the first getNoticeList call, so pulling works even if that call fails. Each response
 * replaces data on page 1 or appends on later pages. setListData creates the adapter once and
 * updates it afterwards. Failures step mPage back, and llNoMessage is shown whenever the list ends
 * up empty.
 */
package com.dorderel.fivecattle.UI.My.Message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.MessageListAdatper;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MessageListBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息页面
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    /**
     * mPage is 1-based and is set by the listeners before each request. type is read once in
     * onCreate and not changed afterwards.
     */
    private int mPage = 1, type = 1;//type:1通知，其他为活动
    private List<MessageListBean> data = new ArrayList<>();
    private MessageListAdatper adatper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Defaults to 1, so an Intent without the extra opens the notice list.
        type = getIntent().getIntExtra("type", 1);
        setTitle(type == 1 ? "通知" : "活动");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getNoticeList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getNoticeList();
            }
        });

        getNoticeList();

        // tvLoad restarts from page 1, making the same request a pull-to-refresh makes.
        tvLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                getNoticeList();
            }
        });
    }

    /**
     * 获取通知或活动列表
     */
    private void getNoticeList() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("page", "" + mPage);
        map.put("limit", "10");

        // Both lists send the same user_id, page and limit parameters; only the URL differs by
        // type.
        HttpUntil.HttpPost(type == 1 ? HttpUrl.LIST_NOTICE_MESSAGE_URL : HttpUrl.LIST_NOTICE_ACTIVITY_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Passing false tells the refresh layout that loading failed.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                promptDialog.showError("网络错误");
                if (mPage > 1)
                    mPage--;
                // The empty view is only shown here, never hidden, so an error leaves it as it was
                // when data already exist.
                if (data.size() <= 0)
                    llNoMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String s, int i) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                promptDialog.dismiss();

                Log.e("LIST_USER_EVALUATE_URL", s);
                Gson gson = new Gson();

                ResponseList responseList = gson.fromJson(s, ResponseList.class);
                if (responseList.isStatus()) {
                    List<MessageListBean> list = gson.fromJson(responseList.getData(), new TypeToken<List<MessageListBean>>() {
                    }.getType());
                    // Page 1 replaces data with the new list and later pages append to it;
                    // setListData then hands the current list to the adapter.
                    if (mPage == 1)
                        data = list;
                    else
                        data.addAll(list);

                    setListData();
                    if (list.size() <= 0) {
                        ToastUtils.show(responseList.getMsg());
                    }
                } else {
                    ToastUtils.show(responseList.getMsg());
                    // A false status also rolls the page back. Unlike a successful load it does
                    // not call setListData, so the adapter stays unset if none existed.
                    if (mPage > 1)
                        mPage--;
                }

                if (data.size() <= 0) {
                    llNoMessage.setVisibility(View.VISIBLE);
                } else
                    llNoMessage.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 赋值到listView
     */
    private void setListData() {
        if (adatper == null) {
            // type is passed to the adapter, which receives it only at creation.
            adatper = new MessageListAdatper(this, data, type);
            listView.setAdapter(adatper);
        } else
            adatper.setData(data);
    }
}
