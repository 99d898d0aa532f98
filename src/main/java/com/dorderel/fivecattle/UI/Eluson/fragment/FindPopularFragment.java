/*
 * Shows a paged article list. It reloads from page 1 on pull-to-refresh or when the fragment is
 * reported visible, and it fetches the next page on load-more. Each request posts the city, the
 * user id, type 1, an empty search and a page size of 20 to LIST_ARTICLE. A page-1 response
 * replaces the list and a later page is appended. mPage is the shared cursor: the listeners change
 * it before calling getData, getData snapshots it, and finishFailed steps it back when a later
 * page fails.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvFindAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.ArticleBean;
import com.dorderel.fivecattle.base.UserInfo;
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
 * @function 首页 发现
 */
public class FindPopularFragment extends BaseFragment {
    private RecyclerView mRvContent;
    private SmartRefreshLayout mRefreshLayout;
    private RvFindAdapter mAdapter;
    @BindView(R.id.tabs)
    QMUITabSegment mTabs;

    /**
     * Next page to request, starting at 1. Load-more increments it before fetching, and
     * finishFailed rolls it back if that page fails.
     */
    private int mPage = 1;
    /**
     * Articles shown so far. A page-1 response replaces this with the parsed list, a later page
     * appends to it, and the adapter is reset to it after each change.
     */
    private List<ArticleBean> mList;

    @Override
    protected void initView(View v) {
        mRvContent = v.findViewById(R.id.rv_content);
        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(manager);
        // The adapter starts with whatever mList holds. Rows arrive later through setNewData in
        // the response handler.
        mAdapter = new RvFindAdapter(R.layout.item_rv_find, mList);

        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.addFooterView(footerView);
        View emptyView = View.inflate(mContext, R.layout.item_no_article, null);
        mAdapter.setEmptyView(emptyView);
        mRvContent.setAdapter(mAdapter);

        // Refresh restarts at page 1. Load-more advances mPage first, so getData always requests
        // the page now stored in mPage.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment is reported visible, the list is reloaded from page 1, which
        // drops any later pages already loaded.
        if (isVisible){
            mPage = 1;
            getData();
        }
    }

    private void getData() {
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("city", UserInfo.getCity());
        map.put("type", "1");
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("search", "");
        // Snapshot of the page, so the callbacks act on the page this request asked for even if
        // mPage changes before the response arrives.
        final int page = mPage;
        map.put("page", String.valueOf(page));
        map.put("limit", "20");
        HttpUntil.HttpPost(HttpUrl.LIST_ARTICLE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                mTipDialog.dismiss();
                finishFailed(page);
            }

            @Override
            public void onResponse(String s, int i) {
                mTipDialog.dismiss();
                Log.e("LIST_FIND_CATEGORY_URL",s);
                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s,ResponseList.class);
                if (response.isStatus()){
                    List<ArticleBean> list = gson.fromJson(response.getData(),new TypeToken<List<ArticleBean>>(){}.getType());
                    // Page 1 ends the refresh and turns load-more back on, since an earlier empty
                    // page may have switched it off. It then replaces the list.
                    if (page == 1){
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.setEnableAutoLoadMore(true);
                        mList = list;
                        mAdapter.setNewData(mList);
                    }else {
                        mRefreshLayout.finishLoadMore();
                        // A null or empty later page ends paging, and load-more stays off until
                        // the next page-1 load. Example: pages 1 and 2 return 20 items each and
                        // page 3 returns none, so 40 items stay shown with mPage at 3.
                        if (list == null || list.size() == 0){
                            mRefreshLayout.setEnableLoadMore(false);
                            mRefreshLayout.setEnableAutoLoadMore(false);
                        }else {
                            // If page 1 came back null, mList is null here, so a new list is made
                            // before appending.
                            if (mList == null) mList = new ArrayList<>();
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        }
                    }
                }else {
                    // A status-false reply shows the server message and is then handled like a
                    // network failure.
                    ToastUtils.show(response.getMsg());
                    finishFailed(page);
                }
            }
        });
    }

    /**
     * Closes whichever spinner the failed request opened. For a later page, it undoes the
     * increment only if mPage still equals that page. Example: a failed load-more for page 3 sets
     * mPage back to 2, so the next load-more asks for page 3 again. If a refresh has already reset
     * mPage to 1, mPage is left alone.
     */
    private void finishFailed(int page) {
        if (page == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            if (mPage == page) mPage = page - 1;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_popular;
    }

    private void initTab() {
        int normalColor = ContextCompat.getColor(mContext, R.color.color_text_black_666666);
        int selectColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        mTabs.setDefaultNormalColor(normalColor);
        mTabs.setDefaultSelectedColor(selectColor);
        mTabs.setHasIndicator(false);
        mTabs.setHasIndicator(false);
        mTabs.setMode(QMUITabSegment.MODE_FIXED);
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                if (index == 0) {
                    mPage = 1;
                    getData();
                } else {
                    mAdapter.setNewData(null);
                }
            }
        });
        mTabs.selectTab(0);
    }

}
