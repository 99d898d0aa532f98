/*
 * Shows a paged list of stores filtered by category, location, sort order and date, with tab menus
 * whose options come from the server. When the view is first created, the fragment fetches the
 * categories, and a successful reply starts the area fetch. The area reply adds the fixed sort
 * options and rebuilds all three filter tabs. Every filter change, date pick, pull-to-refresh or
 * retry writes shared fields (category_id, area, street, distance, sort, date, mPage) and then
 * calls loadListStore, which packs all of them into one request. Each reply replaces or extends
 * the data list and switches the empty and error views.
 */
package com.dorderel.fivecattle.UI;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.warmtel.expandtab.ExpandPopTabView;
import com.warmtel.expandtab.KeyValueBean;
import com.warmtel.expandtab.PopOneListView;
import com.warmtel.expandtab.PopTwoListView;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.CalendarList.CalendarList;
import com.dorderel.fivecattle.UI.Find.FindSearchActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.adapter.HomeFragmentAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.AreaBean;
import com.dorderel.fivecattle.bean.CategoriesBean;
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

public class NearbyFragment extends Fragment implements AdapterView.OnItemClickListener{

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.horizontal_scroll)
    HorizontalScrollview horizontalScroll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.expandtab_view)
    ExpandPopTabView expandTabView;
    @BindView(R.id.no_data)
    View no_data;
    private HomeFragmentAdapter adapter;
    /**
     * The reply list replaces this on page 1, and later pages are appended to it. The list adapter
     * and row clicks both read it by position.
     */
    private List<ListLikeBean> data = new ArrayList<>();

    /**
     * Location tab data, paired by index: mParentLists.get(i) is the parent row whose children are
     * mChildrenListLists.get(i), so the two lists always have the same length.
     */
    private List<KeyValueBean> mParentLists = new ArrayList<KeyValueBean>();
    private List<ArrayList<KeyValueBean>> mChildrenListLists = new ArrayList<ArrayList<KeyValueBean>>();

    /**
     * Category tab data with the same index pairing: mFavorLists holds the top-level categories
     * and mChildrenFavorLists their second-level lists.
     */
    private List<ArrayList<KeyValueBean>> mChildrenFavorLists = new ArrayList<ArrayList<KeyValueBean>>();
    private List<KeyValueBean> mFavorLists = new ArrayList<>();
    /**
     * Stays null until setListSort runs; setCategory uses that as its sign that the tabs can be
     * rebuilt.
     */
    private List<KeyValueBean> mSortLists;
    @BindView(R.id.view_net_error)
    View viewNetError;
    private View rootView;
    /**
     * One-based page sent to the server. It is reset to 1 before every fresh query and increased
     * by load-more.
     */
    private int mPage = 1;
    /**
     * Key of the chosen category. It stays "0" until a tab pick or setCategory changes it.
     */
    private String category_id = "0";
    private String search = "";
    private String category = "";
    private String FirstCategory = "";
    private String street = "";
    private String area = "";
    private String city = "";
    /**
     * While this is non-empty, loadListStore sends only the distance and leaves out store_area and
     * store_street. The location tab clears it when a named area is picked.
     */
    private String distance = "附近";

    /**
     * Key of the chosen sort option; the starting value matches the first of the four keys built
     * in setListSort.
     */
    private String sort = "1";
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    PopupWindow mPopWindow;
    /**
     * Retry (tv_load) fetches the filter data again as well as page 1 of the list. The search
     * button opens the search screen with type 1.
     */
    @OnClick({R.id.tv_search, R.id.tv_load,R.id.tv_select_date})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), FindSearchActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_load:
                mPage = 1;
                loadListCategory();
                loadListStore();
                break;
                case R.id.tv_select_date:
                    showBottomPop(tvSelectDate);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, listeners and the first loads run once per
        // fragment instance; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nearby, null);
            ButterKnife.bind(this, rootView);
            listView.setOnItemClickListener(this);
            // The default query date is built from the current year plus the day-offset-0 helper,
            // the same format the day chips produce.
            date = DataFormat.getYear() + "-" + DataFormat.getEndDate(0);
            tvAddress.setText(UserInfo.getStreet());
            city = UserInfo.getCity();
            loadListCategory();
            refreshLayout.autoRefresh();
            initMenu();
            initView();

        }
        return rootView;
    }
    /**
     * Sent as the "date" parameter. It is set by the day chips, by the calendar popup, or by
     * setCategory when it is still empty.
     */
    String date = "";
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility changes can arrive before the view exists, and the loads below would then
        // touch unbound views.
        if (rootView==null) return;
        if (!hidden) {
            // reload only when the selected city has changed
            if (TextUtils.isEmpty(city) || city.equals(MainActivity.CITY)) return;
            // Adopts the new city and restarts from page 1 with fresh filter data and a fresh
            // list.
            city = MainActivity.CITY;
            mPage=1;
            loadListCategory();
            loadListStore();
        }
        }

    /**
     * Only stores the location and updates the label; no request is sent, so the new values take
     * effect on the next loadListStore. It expects tvAddress to be bound, so it needs the view to
     * have been created.
     */
    public void setStree(String city,String area,String street) {
        tvAddress.setText(street);
        this.city = city;
        this.street = street;
        this.area = area;
    }

    /**
     * Applies a category chosen elsewhere and reloads page 1 at once. The tabs are rebuilt only
     * after mSortLists exists, that is after the first area reply. At that point the location tab
     * reads element 0 of mParentLists and of its first child list, so both must be non-empty.
     */
    public void setCategory(String category, String firstCategory, String category_id) {
        this.category = category;
        FirstCategory = firstCategory;
        this.category_id = category_id;
        city = UserInfo.getCity();
        if (TextUtils.isEmpty(date)) {
            date = DataFormat.getYear() + "-" + DataFormat.getEndDate(0);
        }
        mPage = 1;
        loadListStore();
        if (mFavorLists != null && mParentLists != null && mSortLists != null) {
            expandTabView.removeAllView();
            // The category tab preselects FirstCategory as parent (or "全部" when it is empty) and
            // the given category as child, and shows the category as its label.
            addItem(expandTabView, mFavorLists, mChildrenFavorLists, TextUtils.isEmpty(FirstCategory) ? "全部" : FirstCategory, this.category, this.category, 1);
            addItem(expandTabView, mParentLists, mChildrenListLists, mParentLists.get(0).getValue(), mChildrenListLists.get(0).get(0).getValue(), mChildrenListLists.get(0).get(0).getValue(), 2);
            addItem(expandTabView, mSortLists, "智能排序", "智能排序", 3);
        }
    }


    public NearbyFragment() {

    }
    BaseRecyclerviewAdapter<String, RecylcerViewHolder> baseAdapter ;
    /**
     * Builds three day chips for offsets 0, 1 and 2. A chip's position also serves as the day
     * offset used in the query date.
     */
    private void initMenu() {
        List<String> mSettings = new ArrayList<>();
        mSettings.add("今天 " +  DataFormat.getEndDate(0));
        mSettings.add("明天 " + DataFormat.getEndDate(1));
        mSettings.add("后天 " + DataFormat.getEndDate(2));
        horizontalScroll.setCustomAdjustMode(false);
        baseAdapter = new BaseRecyclerviewAdapter<String, RecylcerViewHolder>(R.layout.item_viewly, mSettings) {
            @Override
            protected void convert(RecylcerViewHolder holder, String item, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(item);
                tv_title.setTextSize(14);
                // While a calendar date is active, every chip is drawn unselected so no day looks
                // chosen. Otherwise only the selected position gets the theme color and underline.
                if (!isSelectDate)
                {
                    tv_title.setTextColor(ContextCompat.getColor(mContext, position == getSelectPostion() ? R.color.theme_color : R.color.color_939090));
                    holder.setVisible(R.id.view_line, position == getSelectPostion() ? true : false);
                }else{
                    tv_title.setTextColor(ContextCompat.getColor(mContext,  R.color.color_939090 ));
                    holder.setVisible(R.id.view_line,  false);
                }
            }

        };
        horizontalScroll.setCustomAdapter(baseAdapter);
        horizontalScroll.setOnItemClickListerter(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerviewAdapter adapter, View view, int position) {
                // Picking a chip drops any calendar date and restores the date button text, then
                // queries that day from page 1. For example, position 2 gives the date two days
                // ahead.
                isSelectDate = false;
                tvSelectDate.setText("选择日期");
                date = DataFormat.getYear() + "-" + DataFormat.getEndDate(position);
                mPage=1;
                loadListStore();
            }
        });
    }

    /**
     * Collects every filter field into one POST with 10 rows per page. Callers set mPage first: 1
     * for a fresh query, or an increased value for load-more.
     */
    private void loadListStore() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("page", mPage + "");
        map.put("limit", "10");
        map.put("date",date);
        map.put("store_name", search);
        map.put("category_id", category_id + "");
        map.put("store_city", TextUtils.isEmpty(city) ? "" : city);
        if (TextUtils.isEmpty(distance)) {
            // Area and street are sent only in area mode, when distance is empty. The literal
            // "推荐商圈" or an empty area goes out as an empty string.
            map.put("store_area", "推荐商圈".equals(area) || TextUtils.isEmpty(area) ? "" : area);
            map.put("store_street", TextUtils.isEmpty(street) ? "" : street);
        }
        map.put("distance", distance);
        map.put("sort", sort + "");
        // Missing coordinates are sent as empty strings rather than omitted.
        map.put("latitude", TextUtils.isEmpty(UserInfo.getLatitude()) ? "" : (UserInfo.getLatitude()));
        map.put("longitude", TextUtils.isEmpty(UserInfo.getLongitude()) ? "" : (UserInfo.getLongitude()));

        HttpUntil.HttpPost(HttpUrl.NEARBY_LIST_STORE_URL, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                MainActivity.promptDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the page that load-more increased. For example, if loading page 3
                // fails, mPage returns to 2, and the next load-more asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
                // A network failure shows the error view and hides the empty view, whatever the
                // list currently holds.
                viewNetError.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int i) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                Log.e("NEARBY_LIST_STORE", s);
                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    List<ListLikeBean> list = gson.fromJson(response.getData(), new TypeToken<List<ListLikeBean>>() {
                    }.getType());
                    // Page 1 swaps in the reply list object itself; later pages append to the
                    // current list.
                    if (mPage == 1) {
                        data = list;
                    } else {
                        data.addAll(list);
                    }
                    initView();
                } else {
                    ToastUtils.show(response.getMsg());
                    // On a failed status only page 1 clears the list, so a failed later page keeps
                    // what is already shown.
                    if (mPage == 1) {
                        data.clear();
                        initView();
                    }
                }
                // The empty view appears only when the list is empty after the reply; in both
                // branches the error view is hidden.
                if (data.size() <= 0) {
                    viewNetError.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    viewNetError.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The first call creates the adapter and registers the refresh and load-more listeners once.
     * Later calls only pass the current list to the adapter, which matters because page 1 replaces
     * the data reference.
     */
    private void initView() {
        if (adapter == null) {
            adapter = new HomeFragmentAdapter(getActivity(), data);
            listView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    mPage = 1;
                    loadListStore();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    mPage++;
                    loadListStore();
                }
            });
        } else {
            adapter.setData(data);
        }

    }

    /**
     * Fetches categories with an empty body. On success it starts the area request, then fills the
     * category lists in the same callback. The tabs themselves are built later from the area
     * reply, through setListArea and setListSort.
     */
    private void loadListCategory() {
        HashMap<String, String> map = new HashMap<>();
        HttpUntil.HttpPost(HttpUrl.NEARBY_LIST_CATEGORY_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                MainActivity.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("NEARBY_LIST_CATEGORY_URL", s);
                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    List<CategoriesBean> list = gson.fromJson(response.getData(), new TypeToken<List<CategoriesBean>>() {
                    }.getType());

                    loadListArea();
                    setListCategory(list);

                } else {
                    ToastUtils.show(response.getMsg());

                }


            }
        });
    }


    /**
     * Queries by MainActivity.CITY rather than the city field. A failed status is dropped without
     * a message, leaving the tabs as they were.
     */
    private void loadListArea() {
        Map<String, String> map = new HashMap<>();
        map.put("city", MainActivity.CITY);
        HttpUntil.HttpPost(HttpUrl.NEARBY_LIST_AREA2_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                MainActivity.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("NEARBY_LIST_AREA2_URL", s);
                Gson gson = new Gson();
                ResponseList response = gson.fromJson(s, ResponseList.class);
                if (response.isStatus()) {
                    List<AreaBean> list = gson.fromJson(response.getData(), new TypeToken<List<AreaBean>>() {
                    }.getType());
                    setListArea(list);
                }

            }
        });
    }

    /**
     * Turns each category into one parent entry (key is the category id, value is the name) and
     * one child list of its second-level categories. Parents and child lists are kept at the same
     * index.
     */
    private void setListCategory(List<CategoriesBean> list) {
        mFavorLists.clear();
        mChildrenFavorLists.clear();
        for (int i = 0; i < list.size(); i++) {
            KeyValueBean citQuanBean = new KeyValueBean();
            citQuanBean.setKey(list.get(i).getCategory_id() + "");
            citQuanBean.setValue(list.get(i).getCategory_name());
            mFavorLists.add(citQuanBean);
            ArrayList<KeyValueBean> mChildrenList = new ArrayList<>();
            for (int j = 0; j < list.get(i).getList_second().size(); j++) {
                KeyValueBean childBean = new KeyValueBean();
                childBean.setValue(list.get(i).getList_second().get(j).getCategory_name());
                childBean.setKey(list.get(i).getList_second().get(j).getCategory_id() + "");
                mChildrenList.add(childBean);

            }
            mChildrenFavorLists.add(mChildrenList);
        }


    }

    private boolean isSelectDate;
    /**
     * Same shape as the category lists, with the citycode as parent key. Children carry only their
     * name and no key, so the location handler uses the chosen child's text.
     */
    private void setListArea(List<AreaBean> list) {
        mParentLists.clear();
        mChildrenListLists.clear();
        for (int i = 0; i < list.size(); i++) {
            KeyValueBean citQuanBean = new KeyValueBean();
            citQuanBean.setKey(list.get(i).getCitycode() + "");
            citQuanBean.setValue(list.get(i).getName());
            mParentLists.add(citQuanBean);
            ArrayList<KeyValueBean> mChildrenList = new ArrayList<>();
            for (int j = 0; j < list.get(i).getDistricts().size(); j++) {
                KeyValueBean childBean = new KeyValueBean();
                childBean.setValue(list.get(i).getDistricts().get(j).getName());
                mChildrenList.add(childBean);
            }
            mChildrenListLists.add(mChildrenList);

        }
        // Every area reload is followed by the sort options and a full tab rebuild.
        setListSort();
    }

    /**
     * Builds the fixed sort list with keys "1" to "4", then clears and rebuilds all three tabs in
     * order: category, location, sort.
     */
    private void setListSort() {
        mSortLists = new ArrayList<>();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("智能排序");
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("离我最近");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("3");
        keyValueBean2.setValue("折扣优先");
        KeyValueBean keyValueBean3 = new KeyValueBean();
        keyValueBean3.setKey("4");
        keyValueBean3.setValue("销量优先");
        mSortLists.add(keyValueBean);
        mSortLists.add(keyValueBean1);
        mSortLists.add(keyValueBean2);
        mSortLists.add(keyValueBean3);

        expandTabView.removeAllView();
          Log.e("category_id is",category_id);
        // Finds the top-level category name by matching category_id against the parent keys. If
        // several match, the last one wins, and no match leaves FirstCategory unchanged. For
        // example, the default "0" resolves only if some parent has key "0".
        if (!TextUtils.isEmpty(category_id)){
            for (int i = 0; i < mFavorLists.size(); i++) {
                if (mFavorLists.get(i).getKey().equals(category_id)){
                    FirstCategory = mFavorLists.get(i).getValue();
                }
            }
        }
        // With no FirstCategory, the tab preselects the first parent, so mFavorLists must be
        // non-empty, and its label shows "全部". Otherwise it preselects and shows the resolved
        // name.
        addItem(expandTabView, mFavorLists, mChildrenFavorLists, TextUtils.isEmpty(FirstCategory) ?mFavorLists.get(0).getValue(): FirstCategory, TextUtils.isEmpty(category) ? "全部" : category, TextUtils.isEmpty(FirstCategory) ? "全部" : FirstCategory, 1);
        // The location tab preselects the first parent and its first child, and shows the "位置距离"
        // label until a pick is made.
        addItem(expandTabView, mParentLists, mChildrenListLists, mParentLists.get(0).getValue(), mChildrenListLists.get(0).get(0).getValue(), "位置距离", 2);
        addItem(expandTabView, mSortLists, "智能排序", "智能排序", 3);

    }


    // count: 1 = category tab, otherwise the sort tab
    private void addItem(final ExpandPopTabView mExpandPopTab, List<KeyValueBean> values, String defaultSelectByValue, String showText, final int count) {
        // One-level menu. Each pick writes category and category_id when count is 1, otherwise the
        // sort key, then reloads page 1. In this class it is only called with 3, for the sort tab.
        final PopOneListView listView = new PopOneListView(getActivity());
        listView.setDefaultSelectByValue(defaultSelectByValue);
        listView.setCallBackAndData(values, mExpandPopTab, new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String key, String value) {
                Log.e("tag", "key :" + key + " ,value :" + value);
                if (count == 1) {
                    category = value;
                    category_id = key;
                }else
                {
                    sort = key;
                }
                mPage = 1;
                loadListStore();
            }
        });
        mExpandPopTab.addItemToExpandTab(showText, listView);
    }

    // count: 1 = category tab, 2 = location tab
    public void addItem(final ExpandPopTabView mExpandPopTab, List<KeyValueBean> values, List<ArrayList<KeyValueBean>> children, String defaultSelectParentByValue, String defaultSelectChildrenByValue, String showText, final int count) {
        // Two-level menu. Each pick passes the chosen child text, parent key, child key and parent
        // name; the handler writes the fields for the tab given by count and reloads page 1.
        final PopTwoListView listView = new PopTwoListView(getActivity());
        listView.setDefaultSelectByValue(defaultSelectParentByValue, defaultSelectChildrenByValue);
        try {
            listView.setCallBackAndData(mExpandPopTab, values, children, new PopTwoListView.OnSelectListener() {
                @Override
                public void getValue(String selectedText, String parentKey, String childrenKey, String parentValue) {
                    Log.e("tag", "showText :" + selectedText + " ,parentKey :" + parentKey + " ,childrenKey :" + parentValue + ",childrenKey:" + childrenKey);
                    if (count == 1) {
                        // For categories, the parent name becomes FirstCategory, and the child
                        // text and child key become the category and its id.
                        FirstCategory = parentValue;
                        category = selectedText;
                        category_id = childrenKey;

                    }else if (count == 2){
                        // A location pick switches between two modes. With parent "附近" or no
                        // parent, distance takes the child text and area and street are cleared.
                        // With any other parent, area is the parent name, street is the child text
                        // and distance is cleared, so loadListStore sends area and street instead.
                        tvAddress.setText(TextUtils.isEmpty(parentValue)?"附近":parentValue);
                        if (TextUtils.isEmpty(parentValue) || "附近".equals(parentValue)) {
                            street = "";
                            area = "";
                            distance = selectedText;
                        } else {
                            street = selectedText;
                            area = parentValue;
                            distance = "";
                        }
                    }
                    mPage = 1;
                    loadListStore();
                }
            });
        } catch (Exception ex) {
        }
        mExpandPopTab.addItemToExpandTab(showText, listView);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes data directly, the same list the adapter shows.
        startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("store_id", data.get(position).getStore_id()));
    }

    View popView ;
    private void showBottomPop(View top) {
        // A fresh calendar view is inflated on each call, while the popup window is created once
        // and then reused with the new content.
        popView = View.inflate(getActivity(), R.layout.activity_calendar_list, null);

        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mPopWindow.setContentView(popView);
        }
        showAnimation(popView);
        mPopWindow.showAtLocation(top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
        // A transparent background plus outside-touch and focus let a touch outside the popup
        // close it, which runs the dismiss listener below.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.update();
        // The activity window is dimmed while the popup is open and set back to full alpha in the
        // dismiss listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        DisplayMetrics outMetrics = getActivity().getResources().getDisplayMetrics();

        // dim the screen behind the popup
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        popView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also runs the dismiss listener, which undoes the dimming.
                mPopWindow.dismiss();
            }
        });
        CalendarList calendarList = popView.findViewById(R.id.calendarList);

        // A calendar pick closes the popup and sets isSelectDate so every day chip redraws
        // unselected. It then shows month-day on the button and queries that date from page 1.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String date) {
                mPopWindow.dismiss();
                isSelectDate=true;
                baseAdapter.notifyDataSetChanged();
                // Expects at least three dash-separated parts, such as year-month-day; parts 1 and
                // 2 become the month-day text on the button.
                tvSelectDate.setText(date.split("-")[1]+"-"+date.split("-")[2]);
                NearbyFragment.this.date=date;
                mPage = 1;
                loadListStore();
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The alpha is read again from the live window attributes so only its value
                // changes, back to 1.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }
    /**
     * Slides the view up from one view height below its resting place while fading it from
     * transparent to opaque, both over 300 ms. Passing false to AnimationSet lets each animation
     * keep its own interpolator.
     */
    private void showAnimation(View view) {

        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f

        );
        translateAnimation.setDuration(300);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        view.startAnimation(animationSet);
    }
}
