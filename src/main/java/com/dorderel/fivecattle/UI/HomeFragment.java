/*
 * Drives the home tab: it loads the home page (banner, category grid, scrolling headlines and a
 * horizontal recommended-store strip) and a paged store list for the chosen city and area, and
 * shows that city's temperature. A city can change through the picker result (request 3), the
 * "action.search" broadcast or the location-mismatch dialog; each path saves the choice in shared
 * preferences, updates store_city and re-runs load, getWtherINfo and loadListLike. Pull-to-refresh
 * reloads only the home data, while load-more raises mPage and appends the next list page to
 * likeData. The view is inflated once and cached in rootView, so later onCreateView calls reuse
 * the same bound views and adapters.
 */
package com.dorderel.fivecattle.UI;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Find.FindSearchActivity;
import com.dorderel.fivecattle.UI.Find.GoodsSearchResultActivity;
import com.dorderel.fivecattle.UI.SelectCity.SelectCityActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.adapter.HeavyAdapter;
import com.dorderel.fivecattle.adapter.HomeCategoryAdapter;
import com.dorderel.fivecattle.adapter.HomeFragmentAdapter;
import com.dorderel.fivecattle.adapter.SimpleBannerAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.HomeBean;
import com.dorderel.fivecattle.bean.ListLikeBean;
import com.dorderel.fivecattle.bean.WatherBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.customize.SodukuGridView;
import com.dorderel.fivecattle.customize.VerticalTextview;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.dorderel.fivecattle.tool.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the item click listener for the store list, so taps on listView land in
 * onItemClick below.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_vertical)
    VerticalTextview tvVertical;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by id right after binding.
     */
    RelativeLayout rlTop;
    @BindView(R.id.view_net_error)
    LinearLayout viewNetError;
    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.banner)
    CycleViewPager mCyclellViewPager;
    @BindView(R.id.viewpager_indicator)
    ViewPagerIndicator viewpagerIndicator;
    @BindView(R.id.gridView)
    SodukuGridView gridView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    /**
     * Besides refresh control, its null check in every network callback tells whether the views
     * are still bound, because unbinding in onDestroy clears the bound fields.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private HeavyAdapter heavyAdapter;
    /**
     * City sent with every request and shown in the weather lookup; it stays null until a city is
     * set, and setCity("") sets it to an empty string.
     */
    private String store_city;
    /**
     * Cached so that inflation, binding, listeners and the receiver registration happen only on
     * the first onCreateView of this instance.
     */
    private View rootView;
    private MainActivity mainActivity;
    private HomeFragmentAdapter adapter;
    private ConfirmAndCancelDialog dialog;
    /**
     * Holds every page loaded so far: page 1 replaces it, later pages are appended, and
     * onItemClick indexes into it by list position.
     */
    private List<ListLikeBean> likeData = new ArrayList<>();

    /**
     * Becomes true the first time a non-empty headline list configures and starts the ticker;
     * onResume and onPause restart or stop the ticker only when it is set.
     */
    private boolean isScroll = false;

    private Unbinder unbinder;
    private boolean isFirst = false;
    private HomeCategoryAdapter gridViewadapter;
    /**
     * Replaced wholesale by each successful load; the grid click listener reads this field at
     * click time, so it always sees the latest categories.
     */
    private List<HomeBean.ListCategoryBean> categoryList = new ArrayList<>();
    private List<HomeBean.ListAdBean> bannerList = new ArrayList<>();
    private SimpleBannerAdapter mPagerAdapter;
    private PromptDialog promptDialog;
    /**
     * One-based list page; every city change resets it to 1 and each load-more adds 1 before
     * fetching.
     */
    private int mPage = 1;


    /**
     * Used as the camera permission request code; the scanner itself is launched with the literal
     * request code 1, which onActivityResult matches.
     */
    private final int CAMERA_REQ_CODE = 1;
    private boolean isShow = true;

    /**
     * Builds the view, listeners and adapters only when rootView is still null; every later call
     * returns the cached view unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            com.dorderel.fivecattle.tool.Log.e("", "是不是你");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction( "action.search" ) ;
            // Registered on the host activity and unregistered in onDestroy, so the two calls must
            // stay paired or a receiver is leaked or unregistered twice.
            getActivity().registerReceiver( mRefreshBroadcastReceiver , intentFilter ) ;
            rootView = inflater.inflate(R.layout.fragment_home, null);
            unbinder = ButterKnife.bind(this, rootView);
            rlTop = rootView.findViewById(R.id.rl_top);
            rootView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), GoodsSearchResultActivity.class)
                            .putExtra("type", 1)
                            .putExtra("city", store_city));
                }
            });
            ivHead.setType(ZQImageViewRoundOval.TYPE_CIRCLE);
            listView.setOnItemClickListener(this);
            // A pull reloads only the home sections; the store list keeps its pages.
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                load();
            });
            // mPage is raised before the request, so the first load-more after a reset asks for
            // page 2.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                mPage++;
                loadListLike();
            });

            // The cast requires the host to be MainActivity; promptDialog must exist before load
            // runs, because load shows it at once.
            mainActivity = (MainActivity) getActivity();
            promptDialog = new PromptDialog(mainActivity);
            // Adapters are created here over the still-empty lists, so later loads only hand new
            // data to them.
            setBanner();
            setCategory();
            setListLike();

            // The "default" flag is consumed once: it is cleared, then setCity("") shows "未定位" and
            // loads everything with an empty city.
            if (SharedPreferencesUtil.getBoolean(MyApplication.getContext(), "default", false)) {
                SharedPreferencesUtil.setBoolean(MyApplication.getContext(), "default", false);
                setCity("");
            }

            scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                // Three bands of scroll offset pick the top bar look: below 20 px the first
                // background, up to the grid's top minus the bar height a fading theme background,
                // and beyond that the theme background fully opaque.
                if (scrollView.getScrollY() < 20) {
                    rlTop.setBackgroundResource(R.mipmap.bg_home_top2);
                } else if (scrollView.getScrollY() >= 20 && scrollView.getScrollY() < gridView.getTop() - rlTop.getHeight()) {
                    rlTop.setBackgroundResource(R.mipmap.bg_theme_title);
                    // Alpha grows with the scroll past 20 px, e.g. scrollY 120 gives alpha 100;
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other users of the same resource.
                    rlTop.getBackground().mutate().setAlpha(scrollView.getScrollY() - 20);
                } else {
                    rlTop.setBackgroundResource(R.mipmap.bg_theme_title);
                    rlTop.getBackground().setAlpha(255);
                }
            });

            // When the "showDialog" flag is set, the located city is checked against the saved
            // choice once the view is built.
            if (SharedPreferencesUtil.getBoolean(MyApplication.getContext(), "showDialog", false)) {
                showDialog();
            }
        }
        return rootView;
    }

    /**
     * Clears the flag first, so the prompt appears at most once per time the flag is set. The
     * located city loses "市" before comparing, e.g. "杭州市" becomes "杭州"; if it differs from the
     * saved "select_city" the user may switch, and with no saved city or a match nothing happens
     * here and no load is started.
     */
    private void showDialog() {
        SharedPreferencesUtil.setBoolean(MyApplication.getContext(), "showDialog", false);
        String city = UserInfo.getCity().replace("市", "");
        String selectCity = SharedPreferencesUtil.getString(MyApplication.getContext(), "select_city", "");
        if (TextUtils.isEmpty(selectCity)) {
            return;
        }

        if (!city.equals(selectCity)) {
            // Confirm saves the located city, clears the saved area and calls setCity; cancel
            // keeps the saved city and reapplies the saved area through setCityData.
            ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "系统定位您现在在" + city + "，是否切换到" + city + "?", 0);
            dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    dialog.dismiss();
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "select_city", city);
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "select_area", "");
                    setCity(city);
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();

                    String area = SharedPreferencesUtil.getString(MyApplication.getContext(), "select_area", "");
                    setCityData(selectCity, area);
                }
            });
            dialog.show();
            // While the prompt is open the label already shows the saved city, so it is right
            // whichever button is chosen.
            tvCity.setText(selectCity);
        }


    }

    /**
     * Resets paging to the first page and fetches home data, weather and the list for the new
     * city; an empty city shows "未定位" on the label.
     */
    public void setCity(String city) {
        tvCity.setText(TextUtils.isEmpty(city) ? "未定位" : city);
        store_city = city;
        mPage = 1;
        load();
        getWtherINfo();
        loadListLike();
    }

    /**
     * The city label and the weather label both open the city picker with request code 3, handled
     * in onActivityResult.
     */
    @OnClick({R.id.iv_scan, R.id.tv_city, R.id.tv_load, R.id.tv_search, R.id.tv_weather})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan: {
                // The scanner starts only when the camera permission is already granted at tap
                // time; otherwise the permission is requested, and the rationale case also shows a
                // settings hint.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CAMERA)) {
                        ToastUtils.show("请进入设置-应用管理-打开相机权限");
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
                    }
                } else {
                    //如果已经拥有权限
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);//是否播放扫描声音
                    config.setShake(true);//是否震动
                    config.setDecodeBarCode(true);//是否扫描条形码
                    config.setReactColor(R.color.theme_color);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.theme_color);//设置扫描线的颜色
                    config.setFullScreenScan(true);//是否全屏扫描
                    config.setShowAlbum(false);//是否显示从相册选择图片按钮
                    intent.putExtra("zxingConfig", config);
                    // Request code 1 routes the scan text to the first branch of onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
            break;
            case R.id.tv_city: {
                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class).putExtra("city", store_city), 3);
            }
            break;

            case R.id.tv_load:
                load();
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), FindSearchActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_weather:
                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class).putExtra("city", store_city), 3);
                break;
        }
    }

    /**
     * Cancelled or failed results are ignored; the request code then picks scan, category choice
     * or city choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                // Scan text containing "http" and the store-entry path is resolved by
                // scanStoreCode; any other "http" text opens in WebViewActivity; anything else is
                // only shown in a toast.
                if (result.contains("http")) {
                    if (result.contains("api/NearBy/into_store?parameter=")) {
                        scanStoreCode(result);
                    } else {
                        startActivity(new Intent(getActivity(), WebViewActivity.class)
                                .putExtra("url", result));
                    }
                } else {
                    ToastUtils.show("扫描结果为：" + result);
                }
            }
        } else if (requestCode == 2) {
            String Category_name = data.getStringExtra("Category_name");
            String FirstCategory_name = data.getStringExtra("FirstCategory_name");
            String Category_id = data.getStringExtra("Category_id");
            mainActivity.initFragment2(FirstCategory_name, Category_name, Category_id);
            mainActivity.radioGroup.check(R.id.rb_nearby);
        } else if (requestCode == 3) {
            String city = data.getStringExtra("result");
            String area = data.getStringExtra("result_area");
            SharedPreferencesUtil.setString(MyApplication.getContext(), "select_city", city);
            SharedPreferencesUtil.setString(MyApplication.getContext(), "select_area", area);
            setCityData(city, area);
        }
    }

    /**
     * Writes the shared static MainActivity.AREA and CITY before load, because load and
     * loadListLike read MainActivity.AREA for the store_area parameter. The label shows the area
     * when one is set, otherwise the city.
     */
    public void setCityData(String city, String area) {
        MainActivity.AREA = area;
        MainActivity.CITY = city;
        tvCity.setText(TextUtils.isEmpty(area) ? city : area);
        store_city = city;
        load();
        getWtherINfo();
        mPage = 1;
        loadListLike();
    }

    /**
     * Shows a loading dialog and posts city, area and coordinates. A network error hides the
     * content and shows the error view; any response, even one with a false status, shows the
     * content again, and a false status keeps the previous data on screen.
     */
    private void load() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_city", TextUtils.isEmpty(store_city) ? "" : store_city);
        map.put("store_area", !TextUtils.isEmpty(MainActivity.AREA) ? MainActivity.AREA : "");
        map.put("latitude", UserInfo.getLatitude());
        map.put("longitude", UserInfo.getLongitude());
        HttpUntil.HttpPost(HttpUrl.HOME_MAIN, map, new StringCallback() {
            @Override
            public void onError(Call call, java.lang.Exception e, int id) {
                // After onDestroy unbinds the views this field is null, so a late response is
                // dropped rather than touching dead views.
                if (refreshLayout == null) return;
                promptDialog.dismiss();
                refreshLayout.finishRefresh();
                viewNetError.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout == null) return;
                promptDialog.dismiss();
                refreshLayout.finishRefresh();
                com.dorderel.fivecattle.tool.Log.e("HOME_MAIN", response);
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                if (res.isStatus()) {
                    // The payload is parsed as HomeBean; its category and ad lists replace the
                    // fields before the adapters are refreshed, and headlines and recommendations
                    // go straight to their widgets.
                    HomeBean bean = gson.fromJson(res.getData(), HomeBean.class);
                    categoryList = bean.getList_category();
                    bannerList = bean.getList_ad();
                    setBanner();
                    setCategory();
                    setVerTicalText(bean.getList_headlines());
                    setRecommend(bean.getList_recommend());
                }

                viewNetError.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches one page of ten stores for the current city, area and coordinates; e.g. after two
     * load-mores mPage is 3, so page=3 is sent and the rows are appended.
     */
    private void loadListLike() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("store_city", store_city);
        map.put("latitude", TextUtils.isEmpty(UserInfo.getLatitude()) ? "" : UserInfo.getLatitude());
        map.put("longitude", TextUtils.isEmpty(UserInfo.getLongitude()) ? "" : UserInfo.getLongitude());
        map.put("store_area", TextUtils.isEmpty(MainActivity.AREA) ? "" : MainActivity.AREA);
        map.put("latitude", UserInfo.getLatitude());
        map.put("longitude", UserInfo.getLongitude());
        map.put("page", "" + mPage);
        map.put("limit", "" + 10);
        HttpUntil.HttpPost(HttpUrl.LIST_LIKE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, java.lang.Exception e, int id) {
                if (refreshLayout == null) return;
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                com.dorderel.fivecattle.tool.Log.e("LIST_LIKE_URL", response);
                Gson gson = new Gson();
                ResponseList res = gson.fromJson(response, ResponseList.class);
                if (res.isStatus()) {
                    List<ListLikeBean> data = gson.fromJson(res.getData(), new TypeToken<List<ListLikeBean>>() {
                    }.getType());
                    // Page 1 replaces the list, so a refresh after a city change drops older
                    // pages; later pages extend it.
                    if (mPage == 1) {
                        likeData = data;
                    } else {
                        likeData.addAll(data);
                    }
                    setListLike();

                    // An empty page keeps the rows already shown and displays the server's
                    // message.
                    if (data.size() <= 0) {
                        ToastUtils.show(res.getMsg());
                    }
                } else {
                    // A failed status clears the list only on page 1; on later pages the loaded
                    // rows stay.
                    if (mPage == 1) {
                        likeData.clear();
                        setListLike();
                    }
                }
            }
        });
    }

    //获取天气信息
    private void getWtherINfo() {
        // Expects store_city to be set already, so it runs only after one of the city-setting
        // paths; the first "市" is stripped, e.g. "杭州市" is sent as "杭州", and the result's
        // temperature fills the weather label.
        Map<String, String> para = new HashMap<>();
        para.put("city", store_city.replaceFirst("市", ""));

        HttpUntil.HttpPost(HttpUrl.GET_WATHER_INFO_URL, para, new StringCallback() {
            @Override
            public void onError(Call call, java.lang.Exception e, int id) {
                if (refreshLayout == null) return;
                promptDialog.showError("网络错误");
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout == null) return;
                refreshLayout.finishLoadMore();
                com.dorderel.fivecattle.tool.Log.e("LIST_LIKE_URL", response);
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                if (res.isStatus()) {
                    WatherBean weatherBean = gson.fromJson(res.getData(),WatherBean.class);
                    tvWeather.setText(weatherBean.getTem());
                }
            }
        });
    }

    /**
     * The first call creates the adapter and binds the indicator to the pager; later calls only
     * swap in the new ad list.
     */
    private void setBanner() {
        if (mPagerAdapter == null) {
            mPagerAdapter = new SimpleBannerAdapter(getActivity(), bannerList);
            mCyclellViewPager.setAdapter(mPagerAdapter);
            viewpagerIndicator.bindToViewPager(mCyclellViewPager);
        } else {
            mPagerAdapter.setData(bannerList);
        }
    }

    /**
     * The first call creates the adapter and its click listener; later calls only swap in the new
     * categories.
     */
    private void setCategory() {
        if (gridViewadapter == null) {
            gridViewadapter = new HomeCategoryAdapter(getActivity(), categoryList);
            gridView.setAdapter(gridViewadapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // A last item named "全部" opens the full category list with request code 2; any
                    // other item switches to the nearby tab, passing its name as both first and
                    // second level plus its id.
                    if (position == categoryList.size() - 1 && "全部".equals(categoryList.get(position).getCategory_name())) {
                        startActivityForResult(new Intent(getActivity(), AllCategoriesActivity.class), 2);
                    } else {
                        mainActivity.initFragment2(categoryList.get(position).getCategory_name(), categoryList.get(position).getCategory_name()
                                , categoryList.get(position).getCategory_id() + "");
                        mainActivity.radioGroup.check(R.id.rb_nearby);
                    }
                }
            });
        } else {
            gridViewadapter.setData(categoryList);
        }
    }

    /**
     * The ticker is set up and started only on the first non-empty list; later lists only replace
     * the text. A null or empty list is still handed over and scrolling stops.
     */
    private void setVerTicalText(List<HomeBean.ListHeadlinesBean> textList) {
        //往文本容器中设置数据
        if (textList != null && textList.size() > 0) {
            tvVertical.setTextList(textList, ivHead);
            if (!isScroll) {
                isScroll = true;
                tvVertical.setText(12, 5, 0xff666666);
                // Each headline stays 3 seconds and the change animates over 300 ms.
                tvVertical.setTextStillTime(3000);
                tvVertical.setAnimTime(300);

                //点击事件
                tvVertical.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                tvVertical.startAutoScroll();
            }
        } else {
            tvVertical.setTextList(textList, ivHead);
            tvVertical.stopAutoScroll();
        }
    }

    /**
     * The first call sets a horizontal layout, the adapter and the spacing decoration; adding the
     * decoration only here keeps spacing from stacking on reloads. The click listener is set on
     * every call.
     */
    private void setRecommend(List<HomeBean.ListRecommendBean> recommendList) {
        if (heavyAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            heavyAdapter = new HeavyAdapter(getActivity(), recommendList);
            recyclerView.setAdapter(heavyAdapter);
            recyclerView.addItemDecoration(new Tools.SpacesItemDecoration(8));
        } else {
            heavyAdapter.setData(recommendList);
        }
        heavyAdapter.setOnItemLisner(new HeavyAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(int pos) {
                // The value the adapter reports for the tapped item is sent to StoreActivity as
                // store_id.
                startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("store_id", pos));
            }
        });
    }

    /**
     * Creates the list adapter once and afterwards passes it the current likeData, then
     * recalculates the ListView height from its rows through Tools after each change.
     */
    private void setListLike() {
        if (adapter == null) {
            adapter = new HomeFragmentAdapter(getActivity(), likeData);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(likeData);
        }
        Tools.setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Restarts the ticker only if it was ever configured; autoRefresh fires the refresh listener,
     * so home data reloads every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isScroll) {
            tvVertical.startAutoScroll();
        }
        mCyclellViewPager.startAutoScroll();
        refreshLayout.autoRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (isScroll) {
            tvVertical.stopAutoScroll();
        }
    }

    /**
     * Unbinding clears the bound views that pending callbacks check before touching them; the
     * receiver registered in onCreateView is removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (mCyclellViewPager != null) {
            mCyclellViewPager.stopAutoScroll();
        }

        getActivity().unregisterReceiver( mRefreshBroadcastReceiver);
    }

    /**
     * Position maps directly into likeData, so the adapter's rows must stay in the same order as
     * that list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("store_id", likeData.get(position).getStore_id()));
    }

    /**
     * Requests the scanned address itself; status 1 opens the store whose data.store_id is parsed
     * to an int, any other status shows the server message, and unparsable JSON shows a network
     * error toast.
     */
    private void scanStoreCode(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, java.lang.Exception e, int id) {
                        ToastUtils.show("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 1) {
                                String storeId = jsonObject.getJSONObject("data").getString("store_id");
                                startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("store_id", Integer.parseInt(storeId)));
                            } else {
                                ToastUtils.show(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show("网络错误");
                        }
                    }
                });
    }


    /**
     * Handles "action.search" like setCityData, but a null or empty area is saved as "", and the
     * label always shows the city rather than the area.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if( action.equals( "action.search" ) ) {
                String city = intent.getStringExtra("city");
                String area = intent.getStringExtra("area");
                SharedPreferencesUtil.setString(MyApplication.getContext(), "select_city", city);
                SharedPreferencesUtil.setString(MyApplication.getContext(), "select_area", TextUtils.isEmpty(area) ? "" : area);
                MainActivity.CITY = city;
                MainActivity.AREA = TextUtils.isEmpty(area) ? "" : area;
                tvCity.setText(city);
                store_city = city;

                load();
                getWtherINfo();
                mPage = 1;
                loadListLike();
            }
        }
    };

}
