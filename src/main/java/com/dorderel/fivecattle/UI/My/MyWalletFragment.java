/*
 * Shows one paginated list of the user's budget records, either income or spending depending on
 * the type set before its view is created. onCreateView inflates once, caches rootView and
 * requests the first page. Every response or failure goes through initData, which updates the
 * adapter and attaches the pull-to-refresh and load-more listeners. mPage and data are shared by
 * those listeners and callbacks: refresh resets to page 1 and replaces the list, load-more
 * advances the page and appends, and a failed later page steps mPage back.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.MyWalletAdapter;
import com.dorderel.fivecattle.base.BaseFragment;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.UserBudgetBean;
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

public class MyWalletFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    /**
     * 1-based page number, requested 10 records at a time.
     */
    private  int mPage = 1;
    MyWalletAvtivity avtivity;
    private MyWalletAdapter adapter;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Set by the activity to 1 or 2 and sent as the "type" parameter.
     */
    private  int type = 1;
    /**
     * Replaced by a new list on page 1 and appended to on later pages.
     */
    private List<UserBudgetBean> data = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and the first request happen only once. A later call returns the
        // cached rootView without fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_wallet, null);
            unbinder = ButterKnife.bind(this, rootView);
            avtivity = (MyWalletAvtivity) getActivity();
            getUserBudget();
        }
        return rootView;
    }

    public void setType(int type){
        this.type = type;
    }

    /**
     * 当前用户的预算消费记录
     */
    private  void getUserBudget(){
        Map<String, String> params = new HashMap<>();
        params.put("user_id",""+ UserInfo.getUserId());
        params.put("page",""+mPage);
        params.put("limit","10");
        params.put("type",""+type);
        HttpUntil.HttpPost(HttpUrl.LIST_UESR_BUDGET_URL,params, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null refreshLayout means unbind has already cleared the views, so the
                        // callback stops before touching any of them.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both finish calls run whichever gesture started the request, so neither
                        // spinner is left running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. For example, if page 3 fails, mPage returns to 2 and the
                        // next load asks for 3. Page 1 is never stepped below 1.
                        if (mPage > 1) {
                            mPage = mPage - 1;
                        }
                        initData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("LIST_USER_EVALUATE_URL", response);
                        Gson gson = new Gson();
                        ResponseList mResponse = gson.fromJson(response, ResponseList.class);
                        if (mResponse.isStatus()) {
                            List<UserBudgetBean> data1 = gson.fromJson(mResponse.getData(), new TypeToken<List<UserBudgetBean>>() {
                            }.getType()) ;
                            // Page 1 comes from the first load or a refresh and replaces the list.
                            // Later pages append to it.
                            if(mPage == 1){
                                data = data1;
                            }else{
                                data.addAll(data1);
                            }
                            initData();
                            // An empty page, such as one past the last record, shows the server's
                            // message as a toast.
                            if(data1.size()<=0){
                                ToastUtils.show(mResponse.getMsg());
                            }
                        } else {
                            // A response that reports failure steps the page back like a network
                            // error does.
                            if (mPage > 1) {
                                mPage = mPage - 1;
                            }
                            initData();
                        }
                        // The empty-state view appears only when page 1 has no records. An empty
                        // later page keeps the already loaded list on screen.
                        if(mPage == 1 && data.size() <= 0){
                            no_data.setVisibility(View.VISIBLE);
                        }else
                        {
                            no_data.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    /**
     * The adapter is created with the first list. After that it is handed the current list again,
     * because a page-1 response swaps data for a new object.
     */
    private void initData() {
        if (adapter == null) {
            adapter = new MyWalletAdapter(getActivity(), data);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(data);
        }

        // These listeners are registered only after the first response or failure, and each call
        // replaces the previous ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over from the first page.
                mPage = 1;
                getUserBudget();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the callbacks undo this if the
                // request fails.
                mPage = mPage + 1;
                getUserBudget();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the bound view fields are null, which the network callbacks check before
        // touching views.
        unbinder.unbind();
    }
}
