/*
 * Shows a two-level category list with a tab strip kept in step with the scroll position, plus a
 * delayed search over second-level category names. initEventAndData wires the views and listeners
 * and then calls getData. Its response fills mData, rebuilds mList through getList and only then
 * creates the tabs in initTabAndPager. mList holds a head item followed by a content item for each
 * top-level category, so tab index i and list position 2i refer to the same category. The flags
 * mIsSetTab and mIsScroll stop a tab change and a scroll from triggering each other. Typing
 * schedules a SEARCH_MSG on DelayHandler, which filters mData with getSearchData; tapping a
 * category or a search hit opens CategoryStoreActivity.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvCategoryAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvCategorySearchAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryBean;
import com.dorderel.fivecattle.UI.Eluson.bean.CategoryMultiItem;
import com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration.OnStickyChangeListener;
import com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration.StickyHeadContainer;
import com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration.StickyItemDecoration;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Identifies the pending delayed search message on mHandler; afterTextChanged cancels and
     * re-posts it, and DelayHandler acts on it.
     */
    private static final int SEARCH_MSG = 1;


    private EditText mEtSearchContent;
    private QMUITabSegment mTabs;
    private RecyclerView mRvContent;
    private StickyHeadContainer mShc;
    private ImageView mIvIcon;

    /**
     * Kept as a field because tab selection scrolls the list through it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private RvCategoryAdapter mAdapter;
    /**
     * Flattened list built by getList: index 2i is the head of category i and 2i+1 holds its grid
     * of second-level items, the pairing the tab and sticky-header code depend on.
     */
    private List<CategoryMultiItem> mList;

    private DelayHandler mHandler;
    //mIsSetTab：滚动引起的tab选中；mIsScroll：点击tab引起的列表滚动
    private boolean mIsSetTab = false;
    /**
     * Each flag is set by one side and cleared by the other side's next callback, so a single tab
     * tap or scroll is absorbed once.
     */
    private boolean mIsScroll = false;

    /**
     * Results of the last search; item clicks read positions from this list, so it must be the
     * same list given to mRvSearchAdapter.
     */
    private List<CategoryBean.ListSecondBean> mSearchList;
    private RecyclerView mRvSearchContent;
    private RvCategorySearchAdapter mRvSearchAdapter;
    /**
     * Raw top-level categories from the last successful response; null until then, and
     * DelayHandler skips searching while it is null.
     */
    private List<CategoryBean> mData;
    /**
     * Latest text of the search box, read when the delayed message fires rather than when it was
     * posted, so only the text present after the last 500 ms pause is searched.
     */
    private String mSearchContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_category;
    }

    @Override
    protected void initEventAndData() {
        mEtSearchContent = findViewById(R.id.et_search_content);
        mTabs = findViewById(R.id.tabs);
        mRvContent = findViewById(R.id.rv_content);
        mShc = findViewById(R.id.shc);

        mRvSearchContent = findViewById(R.id.rv_search_content);
        mIvIcon = mShc.findViewById(R.id.iv_icon);
        findViewById(R.id.iv_back).setOnClickListener(this);
        //为RecyclerView填充数据
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(mLinearLayoutManager);
        // The decoration tracks TYPE_HEAD items, the even positions of mList, and drives mShc
        // through the listener: onScrollable shows the container scrolled by the given position,
        // onInVisible resets and hides it.
        StickyItemDecoration mItemDecoration = new StickyItemDecoration(mShc, CategoryMultiItem.TYPE_HEAD);
        mItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                mShc.scrollChild(position);
                mShc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                mShc.reset();
                mShc.setVisibility(View.INVISIBLE);
            }

        });
        mRvContent.addItemDecoration(mItemDecoration);

        // mList is still unset here; the adapter gets its real data via setNewData once getData
        // succeeds.
        mAdapter = new RvCategoryAdapter(mList);
        View noDataView = View.inflate(mContext, R.layout.item_no_data, null);
        mAdapter.setEmptyView(noDataView);
        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.setFooterView(footerView);
        mRvContent.setAdapter(mAdapter);
        //初始化StickyHeadContainer
        mShc.setDataCallback(position -> {
            GlideImageLoader.displayImage(mContext, mList.get(position).getIcon_url(), mIvIcon);
            if (!mIsScroll) {
                mIsSetTab = true;
                mTabs.selectTab(position / 2);

            } else {
                mIsScroll = false;
            }

        });


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvSearchContent.setLayoutManager(manager);
        mRvSearchAdapter = new RvCategorySearchAdapter(R.layout.item_rv_city_search, mSearchList);
        View noDataSearchView = View.inflate(mContext, R.layout.item_no_data, null);
        mRvSearchAdapter.setEmptyView(noDataSearchView);
        mRvSearchContent.setAdapter(mRvSearchAdapter);

        mHandler = new DelayHandler();
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchContent = s.toString();
                // Non-empty text restarts the delay: any pending SEARCH_MSG is removed and a new
                // one posted 500 ms later, so typing "abc" quickly produces a single search.
                // Clearing the box hides the results at once without waiting.
                if (mSearchContent.length() > 0) {
                    if (mHandler.hasMessages(SEARCH_MSG)) {
                        mHandler.removeMessages(SEARCH_MSG);
                    }
                    Message msg = new Message();
                    msg.what = SEARCH_MSG;
                    mHandler.sendMessageDelayed(msg, 500);
                } else {
                    mRvSearchContent.setVisibility(View.GONE);
                }
            }
        });

        // A tap in the grid passes the top-level id, the second-level id (0 for the "全部" entry
        // built by getList) and a name to CategoryStoreActivity.
        mAdapter.setCategoryItemClickListener((categoryId, secCategoryId, categoryName) -> {
            Intent intent = new Intent(mContext, CategoryStoreActivity.class);
            intent.putExtra("category_id", categoryId);
            intent.putExtra("sec_category_id", secCategoryId);
            intent.putExtra("category_name", categoryName);
            startActivity(intent);

        });

        // Search hits come from getSearchData, which sets the main id, id and name, so each extra
        // is read from mSearchList at the tapped position.
        mRvSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intentSecond = new Intent(mContext, CategoryStoreActivity.class);
            intentSecond.putExtra("category_id", mSearchList.get(position).getMain_id());
            intentSecond.putExtra("sec_category_id", mSearchList.get(position).getCategory_id());
            intentSecond.putExtra("category_name", mSearchList.get(position).getCategory_name());

            startActivity(intentSecond);
        });

        getData();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one tab per top-level category in the order of data, matching the order of head items
     * in mList. Each call adds tabs and a listener to mTabs, and getData reaches it once per
     * successful response.
     */
    private void initTabAndPager(List<CategoryBean> data) {

        int normalColor = ContextCompat.getColor(mContext, R.color.color_text_black);
        int selectColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        mTabs.setDefaultNormalColor(normalColor);
        mTabs.setDefaultSelectedColor(selectColor);

        for (int i = 0; i < data.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(data.get(i).getCategory_name());
            mTabs.addTab(tab);
        }
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        mTabs.setHasIndicator(true);
        mTabs.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabs.setItemSpaceInScrollMode(space);
        mTabs.setPadding(space, 0, space, 0);
        mTabs.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int index) {
                // A user tap scrolls head 2 * index to the top, e.g. tab 2 to position 4, and sets
                // mIsScroll so the sticky callback that follows does not re-select a tab. A
                // selection made by that callback only clears mIsSetTab.
                if (!mIsSetTab) {
                    mIsScroll = true;
                    mLinearLayoutManager.scrollToPositionWithOffset(index * 2, 0);
                } else {
                    mIsSetTab = false;
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });

        // With mIsSetTab false this goes through the scroll branch, moving the list to position 0
        // and setting mIsScroll.
        mTabs.selectTab(0);

    }

    /**
     * Posts the category request and, on a true status, parses the data field into CategoryBean
     * objects, then sets mData, rebuilds mList, refreshes the adapter and builds the tabs in that
     * order. A false status shows the server message; a network error only closes the dialog,
     * leaving the list empty.
     */
    public void getData() {
        mTipDialog.show();

        Map<String, String> mapList = new HashMap<>();
        mapList.put("request_object", "Android");

        HttpUntil.HttpPost(HttpUrl.LIST_CATEGORY, mapList, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response, ResponseList.class);

                if (responseList.isStatus()) {
                    List<CategoryBean> dataList = gson.fromJson(responseList.getData(), new TypeToken<List<CategoryBean>>() {
                    }.getType());
                    mData = dataList;
                    mList = getList(mData);
                    mAdapter.setNewData(mList);
                    initTabAndPager(mData);
                } else {
                    ToastUtils.show(responseList.getMsg());
                }
            }
        });

    }

    /**
     * Flattens the categories into head/content pairs. For each category the content item gets one
     * leading entry named "全部" with category id 0 and the category's own id as main id, followed
     * by copies of its second-level items; a category with 3 children gives 4 entries. A category
     * with no children still gets a pair holding only the "全部" entry.
     */
    public List<CategoryMultiItem> getList(List<CategoryBean> data) {
        List<CategoryMultiItem> mList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            mList.add(new CategoryMultiItem(data.get(i).getCategory_name(), data.get(i).getCategory_pic()));
            List<CategoryBean.ListSecondBean> tempList = new ArrayList<>();
            for (int j = 0; j < data.get(i).getList_second().size() + 1; j++) {
                CategoryBean.ListSecondBean item = new CategoryBean.ListSecondBean();
                if (j == 0) {
                    item.setMain_id(data.get(i).getCategory_id());
                    item.setCategory_id(0);
                    item.setMain_name(data.get(i).getCategory_name());
                    item.setCategory_name("全部");

                } else {
                    item.setMain_id(data.get(i).getCategory_id());
                    item.setMain_name(data.get(i).getCategory_name());
                    item.setCategory_id(data.get(i).getList_second().get(j - 1).getCategory_id());
                    item.setCategory_name(data.get(i).getList_second().get(j - 1).getCategory_name());
                }
                tempList.add(item);
            }
            mList.add(new CategoryMultiItem(tempList));
        }
        return mList;
    }


    /**
     * Returns new items for every second-level category whose non-empty name contains string as a
     * case-sensitive substring, in category then child order, with the parent id as main id. Main
     * names are not set, and the "全部" entries from getList never match because only the raw data
     * is searched.
     */
    public List<CategoryBean.ListSecondBean> getSearchData(List<CategoryBean> data, String string) {
        List<CategoryBean.ListSecondBean> tempList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getList_second().size(); j++) {
                if ((!TextUtils.isEmpty(data.get(i).getList_second().get(j).getCategory_name())) && (data.get(i).getList_second().get(j).getCategory_name().contains(string))) {
                    CategoryBean.ListSecondBean item = new CategoryBean.ListSecondBean();
                    item.setCategory_name(data.get(i).getList_second().get(j).getCategory_name());
                    item.setCategory_id(data.get(i).getList_second().get(j).getCategory_id());
                    item.setMain_id(data.get(i).getCategory_id());
                    tempList.add(item);
                }
            }

        }

        return tempList;
    }

    /**
     * Inner class so it can read the activity's fields; it runs on the thread whose looper it was
     * bound to when created in initEventAndData.
     */
    class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            switch (msg.what) {
                case SEARCH_MSG:
                    // Re-checks at fire time: the box may have been cleared after posting, and
                    // mData is null until the first successful response, in which case the results
                    // list is hidden instead.
                    if (!TextUtils.isEmpty(mSearchContent) && mData != null) {
                        mSearchList = getSearchData(mData, mSearchContent);
                        mRvSearchContent.setVisibility(View.VISIBLE);
                        mRvSearchAdapter.setNewData(mSearchList);
                    } else {
                        mRvSearchContent.setVisibility(View.GONE);
                    }
                    break;

            }


        }
    }
}
