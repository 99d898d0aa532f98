/*
 * Shows a paged list of nearby stores matching the "search" extra and opens StoreActivity for a
 * tapped row. loadListStore posts location, city, area and name filters with the current mPage.
 * Its callback replaces data on page 1 or appends to it on later pages, then hands it to initView.
 * initView creates the adapter and the refresh and load-more listeners on the first successful
 * load, and afterwards only pushes the new list to the adapter. An extra "type" of 1 adds a
 * recommended-only filter and changes the title.
 */
package com.dorderel.fivecattle.UI.Find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.adapter.HomeFragmentAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ListLikeBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodsSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View no_data;

    private HomeFragmentAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. Load-more raises it before the request and a
     * failed request lowers it back, so a failed page 3 leaves mPage at 2 and the next load-more
     * asks for page 3 again.
     */
    private int mPage = 1;
    private String date = " ";
    private String search = "";
    /**
     * On page 1 this field is replaced by the parsed list object itself, so later pages append to
     * that list.
     */
    private List<ListLikeBean> data = new ArrayList<ListLikeBean>();
    /**
     * Holds 0 when the extra is missing, which gives the second title and sends no is_recommend
     * filter.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        search = getIntent().getStringExtra("search");
        type = getIntent().getIntExtra("type",0);
        setTitle(type==1?"重磅特惠":"搜索结果");
        date = DataFormat.getYear() + "-" + DataFormat.getEndDate(0);
        loadListStore();
    }

    private void loadListStore() {
        // The loading prompt appears only for page 1, which includes pull-to-refresh since that
        // resets mPage to 1.
        if (mPage == 1) {
            promptDialog.showLoading("加载中...");
        }
        Map<String, String> postDatas = new HashMap<>();
        // Page size is fixed at 10. A missing area or an empty or null search is sent as an empty
        // string, so those filters are blank rather than absent.
        postDatas.put("user_id", "" + UserInfo.getUserId());
        postDatas.put("page", "" + mPage);
        postDatas.put("limit", "10");
        postDatas.put("store_city", MainActivity.CITY);
        postDatas.put("store_area", TextUtils.isEmpty(MainActivity.AREA) ? "" : MainActivity.AREA);
        postDatas.put("store_street", "");
        postDatas.put("store_name", TextUtils.isEmpty(search) ? "" : search);
        postDatas.put("latitude", UserInfo.getLatitude());
        postDatas.put("longitude", UserInfo.getLongitude());
        if(type==1){
            postDatas.put("is_recommend", "1");
        }
        HttpUntil.HttpPost(HttpUrl.NEARBY_LIST_STORE_URL, postDatas,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are stopped, whichever gesture started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (mPage > 1) {
                            mPage--;
                        }
                        promptDialog.showError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        promptDialog.dismiss();
                        Log.e("NEARBY_LIST_STORE", response);
                        Gson gson = new Gson();
                        ResponseList back = gson.fromJson(response, ResponseList.class);
                        // A false status only rolls the page back; the list and the adapter stay
                        // as they were.
                        if (back.isStatus()) {
                            List<ListLikeBean> listLikeBeans = gson.fromJson(back.getData(), new TypeToken<List<ListLikeBean>>() {
                            }.getType());
                            if (mPage == 1) {
                                data = listLikeBeans;
                            } else {
                                data.addAll(listLikeBeans);
                            }
                            initView();
                            // An empty page still refreshes the adapter and then shows the
                            // server's message as a toast.
                            if (listLikeBeans.size() <= 0) {
                                ToastUtils.show(back.getMsg());
                            }
                        } else if (mPage > 1) {
                            mPage--;
                        }
                        // The empty placeholder shows only when page 1 has no rows. An empty later
                        // page keeps the existing rows visible.
                        if (mPage == 1 && data.size() <= 0) {
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initView() {
        // Listeners are set only here, so refresh and load-more respond only after the first
        // successful response.
        if (adapter == null) {
            adapter = new HomeFragmentAdapter(this, data);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mPage = 1;
                    loadListStore();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    mPage++;
                    loadListStore();
                }
            });
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes data directly, the same list the adapter was given.
        startActivity(new Intent().setClass(this, StoreActivity.class).putExtra("store_id", data.get(i).getStore_id()));
    }
}
