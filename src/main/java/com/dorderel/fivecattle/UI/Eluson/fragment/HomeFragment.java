/*
 * Home tab screen that restores the last saved city, area and coordinates, asks for location
 * permission, takes one AMap location fix and then fills a scrolling page. getData posts city,
 * area and coordinates and fills the header sections: weather, category menu, ad banner, headline
 * ticker, discount and chosen store grids, and the travel entry. getStoreData loads the paged
 * store list below the header and is driven by the refresh layout's pull-down and load-more
 * listeners. The mIsFirst flag makes the initial load run once, whether location succeeds, fails
 * or permission is refused. onResume re-reads city and area from preferences and reloads on any
 * change, and scanned QR results are routed to a store page, a web page or a toast.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.Eluson.activity.AnnualAccountActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.CarefullyChosenActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.CategoryActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.CategoryStoreActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.CityPickerActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.DeerTourismActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.PreferentialActivity;
import com.dorderel.fivecattle.UI.Eluson.activity.SearchActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.GvDiscountAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.GvDiscountChoiceAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.GvHomeMenuAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvHomeAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.VbHomeMessageAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.HomeBean;
import com.dorderel.fivecattle.UI.Eluson.bean.HomeStoreBean;
import com.dorderel.fivecattle.UI.Eluson.view.WrapContentGridView;
import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.ConvenientBanner;
import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.holder.CBViewHolderCreator;
import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.holder.Holder;
import com.dorderel.fivecattle.UI.Eluson.view.convenientbanner.listener.OnItemClickListener;
import com.dorderel.fivecattle.UI.Eluson.view.xmarqueeview.XMarqueeView;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.UI.WebViewActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.dorderel.fivecattle.tool.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, banner-item and AMap location callbacks itself, so the fragment is
 * registered directly as the listener for the header buttons and the location client.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, AMapLocationListener {
    private View rootview;
    /**
     * Ad entries from the latest getData response; these are the pages given to the banner.
     */
    private List<HomeBean.ListAdBean> mAdList;                     //广告
    private ConvenientBanner mCbBanner;
    private GvHomeMenuAdapter mMenuAdapter;                        //菜单
    private GvDiscountAdapter mGvDiscountAdapter;                  //商家会员优惠
    private GvDiscountChoiceAdapter mGvCarefullyChosenAdapter;
    private WrapContentGridView mGvDiscount;
    private WrapContentGridView mGvMenu;
    private WrapContentGridView mGvCarefullyChosen;
    /**
     * Null until the first getData response arrives; the menu adapter is built with this null list
     * in initView and receives real data through setData.
     */
    private List<HomeBean.ListCategoryBean> mCategoryList;
    private VbHomeMessageAdapter mMessageAdapter;                 //轮播的广告
    private XMarqueeView mVbBanner;
    /**
     * Stored store list for the RecyclerView; it is replaced on page 1 and appended to on later
     * pages.
     */
    private List<HomeBean.ListHeadlinesBean> mHeadlineList = new ArrayList<>();
    private List<HomeStoreBean> mStoreList;
    private List<HomeBean.ListStoreSaveBean> mSaveList;
    private List<HomeBean.ListStoreChoiceBean> mChoiceList;
    /**
     * 1-based page number sent to the store list request; it is reset on refresh, increased on
     * load-more and stepped back when a later page fails.
     */
    private int mPage = 1;
    /**
     * Stays true until the initial getData plus store refresh has been started, so location
     * success, location failure and permission refusal can each trigger that load while only the
     * first of them actually does.
     */
    private boolean mIsFirst = true;
    private RvHomeAdapter mAdapter;
    private TextView mTvCity;
    private String mCurrentCity;
    private String mCurrentArea;
    private QMUIRadiusImageView mIvAvatar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvContent;
    /**
     * Coordinates are kept as strings because they go straight into request parameters; they are
     * empty until a fix or a saved value exists.
     */
    private String mLat;
    private String mLng;
    private PopupWindow mPopWindow;
    private TextView mTvWeather;
    /**
     * Lets the city-change prompt appear at most once for this fragment instance, even when
     * several location fixes report a different city.
     */
    private boolean mIsShow = true;
    private AMapLocationClient mLocationClient;                 //定位类
    /**
     * Copy of the ad list that the banner click handler reads, rebuilt from mAdList on each
     * getData response.
     */
    private List<HomeBean.ListAdBean> annList=new ArrayList<>();
    private int REQUEST_CODE_ASK_WRITE_SETTINGS = 1;
    private ImageView mIvDeerTourism;                           //小鹿旅游
    private TextView mTvDiscountMore;
    private TextView mTvCarefullyChosenMore;
    private ImageView mIvDiscountSpace;
    private ImageView mIvCarefullyChosenSpace;
    private boolean isShow = true;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }                      //加载布局

    @Override
    protected void initView(View rootView) {
        Log.e("点击了","轮播");

        // Saved values are restored first, so requests made before or without a location fix still
        // send the last known city, area and coordinates.
        mCurrentCity = SharedPreferencesUtil.getString(mContext, "city", "");
        mCurrentArea = SharedPreferencesUtil.getString(mContext, "area", "");
        mLat = SharedPreferencesUtil.getString(mContext, "latitude", "");
        mLng = SharedPreferencesUtil.getString(mContext, "longitude", "");

        // Starts the permission check, which may begin location before the views below are bound;
        // the location callback arrives later through onLocationChanged.
        PermissionDiaLog();
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mTvCity = rootView.findViewById(R.id.tv_city);
        mTvWeather = rootView.findViewById(R.id.tv_weather);
        mRvContent = rootView.findViewById(R.id.rv_content);
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        mTvCity.setOnClickListener(this);
        rootView.findViewById(R.id.rb_search).setOnClickListener(this);
        rootView.findViewById(R.id.iv_scan).setOnClickListener(this);
        // The header is inflated on its own and added to the store adapter, so the banner, menu
        // and grids scroll together with the store list.
        View headerView = View.inflate(mContext, R.layout.item_home_header, null);
        //*************************初始化各个控件******************************
        mCbBanner = headerView.findViewById(R.id.cb_banner);

        mGvMenu = headerView.findViewById(R.id.gv_menu);
        mVbBanner = headerView.findViewById(R.id.vb_banner);
        mIvDeerTourism = headerView.findViewById(R.id.iv_deer_tourism);
        mTvDiscountMore = headerView.findViewById(R.id.tv_discount_more);
        mGvDiscount = headerView.findViewById(R.id.gv_discount);
        mTvCarefullyChosenMore = headerView.findViewById(R.id.tv_carefully_chosen_more);
        mGvCarefullyChosen = headerView.findViewById(R.id.gv_carefully_chosen);
        mIvDiscountSpace = headerView.findViewById(R.id.iv_discount_space);
        mIvCarefullyChosenSpace = headerView.findViewById(R.id.iv_carefully_chosen_space);

        mIvDeerTourism.setOnClickListener(this);
        mTvDiscountMore.setOnClickListener(this);
        mTvCarefullyChosenMore.setOnClickListener(this);

        mTvCity.setText(mCurrentCity);
        // With no saved city the label falls back to a fixed placeholder text instead of staying
        // blank.
        if (TextUtils.isEmpty(mCurrentCity)) mTvCity.setText("未定位");
        mMenuAdapter = new GvHomeMenuAdapter(mContext, mCategoryList);          //为各个控件设置适配
        mGvMenu.setAdapter(mMenuAdapter);
        mMessageAdapter = new VbHomeMessageAdapter(mHeadlineList);
        mVbBanner.setAdapter(mMessageAdapter);
        mGvDiscountAdapter = new GvDiscountAdapter(mContext, mSaveList);
        mGvDiscount.setAdapter(mGvDiscountAdapter);
        mGvCarefullyChosenAdapter = new GvDiscountChoiceAdapter(mContext, mChoiceList);
        mGvCarefullyChosen.setAdapter(mGvCarefullyChosenAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(manager);
        mAdapter = new RvHomeAdapter(R.layout.item_rv_home, mStoreList);
        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.addHeaderView(headerView);
        // The footer sits after the store items and stays in place as pages are appended.
        mAdapter.addFooterView(footerView);

        mRvContent.setAdapter(mAdapter);
        //*****************************处理控件点击*********************************
        mGvMenu.setOnItemClickListener((parent, view, position, id) -> {
            // The last menu cell opens the full category list and every other cell opens the
            // stores of that category; with 8 entries, position 7 opens CategoryActivity and
            // positions 0 to 6 pass their ids and name.
            if (position == mCategoryList.size() - 1) {
                startActivity(new Intent(mContext, CategoryActivity.class));
            } else {
                Intent intent = new Intent(mContext, CategoryStoreActivity.class);
                intent.putExtra("category_id", mCategoryList.get(position).getCategory_id());
                intent.putExtra("sec_category_id", mCategoryList.get(position).getSec_category_id());
                intent.putExtra("category_name", mCategoryList.get(position).getCategory_name());
                startActivity(intent);
            }
        });
        // Pull-down always restarts from page 1, so getStoreData replaces the store list instead
        // of appending to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getStoreData();
        });
        // Load-more requests the next page first; if that request fails, finishFailedStoreLoad
        // steps mPage back so the same page is requested again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage += 1;
            getStoreData();
        });

        // The click position is used directly as an index into mStoreList, the list last handed to
        // the adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("store_id", mStoreList.get(position).getStore_id());
            startActivity(intent);
        });
        mGvDiscount.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("store_id", mSaveList.get(position).getStore_id());
            startActivity(intent);
        });
        mGvCarefullyChosen.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("store_id", mChoiceList.get(position).getStore_id());
            startActivity(intent);
        });
        mIvAvatar.setOnClickListener(v -> {
            // A stored id of 0, which is also the default when none is saved, counts as logged out
            // and opens login; otherwise the avatar click does nothing.
            int user_id = SharedPreferencesUtil.getInt(mContext, "user_id", 0);
            if (user_id == 0) startActivity(new Intent(mContext, LoginActivity.class));
        });
    }

    @Override
    public void initImmersionBar() {                                     //导航栏和状态栏的处理
        // The status bar is made transparent so the header draws beneath it, while the navigation
        // bar takes the primary colour.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * 处理控件的点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each branch is chosen by view id; the city label, search bar and scan button are bound
        // on the root view, the other three on the header.
        if (v.getId() == R.id.tv_city) {

            final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            // The city picker opens only when both location permissions are held; a refusal shows
            // an explanation dialog whose confirm asks again with request code 8888.
            PermissionTool.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionTool.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    Intent intent = new Intent(mContext, CityPickerActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "申请定位权限用于首页天气和获取附近商家信息", 3);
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
                    ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "申请定位权限用于首页天气和获取附近商家信息", 3);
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

        } else if (v.getId() == R.id.rb_search) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            // The search screen receives the current city so its results can match the home page's
            // location.
            intent.putExtra("current_city", mCurrentCity);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_scan) {                    //点击后扫描

            final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // Scanning needs the camera plus storage access, the latter presumably for the album
            // picker enabled below; all three are checked together.
            PermissionTool.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionTool.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    // 跳转到二维码扫码页面
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    //ZxingConfig是扫码页面的配置类
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);//是否播放扫描声音
                    config.setShake(true);//是否震动
                    config.setDecodeBarCode(true);//是否扫描条形码
                    config.setReactColor(R.color.theme_color);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.theme_color);//设置扫描线的颜色
                    config.setFullScreenScan(true);//是否全屏扫描
                    config.setShowAlbum(true);//是否显示相册
                    intent.putExtra("zxingConfig", config);
                    // Request code 1 is the value onActivityResult checks to recognise a scan
                    // result.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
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

        } else if (v.getId() == R.id.iv_deer_tourism) {              //跳转到旅游界面
            startActivity(new Intent(mContext, DeerTourismActivity.class));

        } else if (v.getId() == R.id.tv_discount_more) {
            startActivity(new Intent(mContext, PreferentialActivity.class));                //商家会员优惠
        } else if (v.getId() == R.id.tv_carefully_chosen_more) {
            startActivity(new Intent(mContext, CarefullyChosenActivity.class));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 is AMap's success value; any other code goes to the failure branch,
        // which still starts the first load.
        if (aMapLocation.getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            // The city suffix character is stripped so the fixed city matches the format saved in
            // preferences and shown in the label.
            String city = aMapLocation.getCity().replace("市", "");
            // With no city chosen yet, the located city is adopted silently and saved; a prompt
            // appears only when it differs from a city already in use.
            if (TextUtils.isEmpty(mCurrentCity)) {
                mCurrentCity = city;
                mTvCity.setText(city);
                SharedPreferencesUtil.setString(mContext, "city", mCurrentCity);
            } else {
                if (!mCurrentCity.equals(city)) {
                    // The tip string contains HTML markup, and it is parsed with the legacy mode
                    // on Android N and later and with the older one-argument call before that.
                    String text = getResources().getString(R.string.location_tip, city);
                    Spanned spanned;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        spanned = Html.fromHtml(text);
                    }

                    if (mIsShow) {
                        mIsShow = false;
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                        builder.setTitle(getResources().getString(R.string.prompt))
                                .setMessage(spanned)
                                .addAction(getResources().getString(R.string.cancel), (dialog, index) -> {
                                    dialog.dismiss();
                                    SharedPreferencesUtil.setString(mContext, "city", mCurrentCity);
                                    mRefreshLayout.autoRefresh();
                                })
                                .addAction(getResources().getString(R.string.confirm), (dialog, index) -> {
                                    // Confirm switches to the located city and clears the area,
                                    // because an area picked under the old city does not belong to
                                    // the new one, then reloads both the store list and the
                                    // header.
                                    mCurrentCity = city;
                                    mCurrentArea = "";
                                    mTvCity.setText(city);

                                    SharedPreferencesUtil.setString(mContext, "area", mCurrentArea);
                                    SharedPreferencesUtil.setString(mContext, "city", mCurrentCity);
                                    dialog.dismiss();
                                    mRefreshLayout.autoRefresh();
                                    getData();
                                }).create(R.style.DialogTheme).show();
                    }
                }
            }
            // Coordinates are updated and saved on every successful fix, whether or not the city
            // changed or the prompt was answered.
            mLat = String.valueOf(latitude);
            mLng = String.valueOf(longitude);

            SharedPreferencesUtil.setString(mContext, "latitude", mLat);
            SharedPreferencesUtil.setString(mContext, "longitude", mLng);

            // On the first fix the store list refresh and the header request are started together;
            // autoRefresh drives the refresh listener, which calls getStoreData with page 1.
            if (mIsFirst) {
                mIsFirst = false;
                mRefreshLayout.autoRefresh();
                getData();
            }

        } else {
            //定位失败
            ToastUtils.show("定位失败！错误码：" + aMapLocation.getErrorCode() + ",错误信息：" + aMapLocation.getErrorInfo());
            // A failed fix still starts the first load, which then uses whatever city and
            // coordinates were restored from preferences, possibly empty.
            if (mIsFirst) {
                mIsFirst = false;
                mRefreshLayout.autoRefresh();
                getData();
            }
        }
    }

    /**
     * Posts a phone number and coordinates together with a timestamp and a digest built from the
     * user token; only a false status in the response is shown to the user.
     */
    public void getLocation(String uid, String token, String latitude, String longitude) {   //定位
        Map<String, String> params = new HashMap<>();
        params.put("mobile", uid);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("timestamp", TimeUtil.getTimestamp(getActivity()));
        params.put("process", MD5.getHttpMd5(UserInfo.getToken(), getActivity()));
        HttpUntil.HttpPost(HttpUrl.GET_DINGWEI, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                Response bean = gson.fromJson(response, Response.class);
                if (!bean.isStatus()) {
                    ToastUtils.show(bean.getMsg());
                }
            }
        });
    }

    /**
     * The header request carries the same city, area and coordinates as the store list, so both
     * parts of the page describe one location.
     */
    public void getData() {                                   //对商城的网络请求。
        Map<String, String> params = new HashMap<>();
        params.put("store_city",mCurrentCity);
        params.put("store_area", mCurrentArea);
        params.put("latitude", mLat);
        params.put("longitude", mLng);
        HttpUntil.HttpPost(HttpUrl.GET_HOME_INFO, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TTTT", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TTTT", response);
                Gson gson = new Gson();
                Response bean = gson.fromJson(response, Response.class);
                // Only a true status is parsed into HomeBean; otherwise the server message is
                // shown and the header keeps its previous content.
                if (bean.isStatus()) {                               //接口返回的状态
                    HomeBean homeBean = gson.fromJson(bean.getData(), new TypeToken<HomeBean>() {
                    }.getType());
                    // Weather description and temperature are shown side by side, separated by two
                    // spaces.
                    mTvWeather.setText(homeBean.getWeather().getWea() + "  " + homeBean.getWeather().getTem());
                    mCategoryList = homeBean.getList_category();
                    mMenuAdapter.setData(mCategoryList);

                    mAdList = homeBean.getList_ad();
                    annList.clear();
                    // The ads are copied into annList so the banner click handler indexes the same
                    // entries the banner pages were built from.
                    for (int i = 0; i < mAdList.size(); i++) {
                        HomeBean.ListAdBean listAdBean=mAdList.get(i);
                        annList.add(listAdBean);
                    }

                    // Each banner page is built from the item_home_banner layout and bound through
                    // LocalImageHolderView; the two icons are the unselected and selected
                    // indicator dots.
                    mCbBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public LocalImageHolderView createHolder(View itemView) {
                            return new LocalImageHolderView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_home_banner;
                        }
                    }, mAdList).setPageIndicator(new int[]{R.mipmap.icon_indicator_unselected, R.mipmap.icon_indicator_selected});


                    //这里写每个界面的点击事件

                    mCbBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            String adUrl= annList.get(position).getLink_url();
                            // A user id of 0 is taken as not logged in and sends the user to login
                            // before any ad link is opened.
                            if(UserInfo.getUserId() == 0){
                                ToastUtils.show("尚未登录，请登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }else {
                            Intent intent=new Intent(mContext, AnnualAccountActivity.class);
                            if(adUrl!=null && !adUrl.equals("")){
                               // Only a non-empty link containing http: or https: is opened; any
                               // other link leaves the click without effect.
                               if(adUrl.contains("http:")||adUrl.contains("https:")){
                                   intent.putExtra("link_url",adUrl);
                                   startActivity(intent);
                               }
                            }
                        }
                    }
                        });

                    // Headlines, discount stores and chosen stores are each given to their
                    // adapter, and each store grid shows its placeholder image when the list is
                    // null or empty.
                    mHeadlineList = homeBean.getList_headlines();
                    mMessageAdapter.setData(mHeadlineList);                     //这里是商家滚动通知
                    mSaveList = homeBean.getList_store_save();                                  //商家的优惠界面
                    mGvDiscountAdapter.setData(mSaveList);
                    if (mSaveList == null || mSaveList.size() == 0) mIvDiscountSpace.setVisibility(View.VISIBLE);
                    else mIvDiscountSpace.setVisibility(View.GONE);
                    mChoiceList= homeBean.getList_store_choice();
                    mGvCarefullyChosenAdapter.setData(mChoiceList);
                    if (mChoiceList == null || mChoiceList.size() == 0) mIvCarefullyChosenSpace.setVisibility(View.VISIBLE);
                    else mIvCarefullyChosenSpace.setVisibility(View.GONE);
                    int ret = homeBean.getIs_show_travel();
                    // The travel entry is hidden whenever the flag is not 1; e.g. a value of 0 or
                    // 2 hides it.
                    if (ret != 1) mIvDeerTourism.setVisibility(View.GONE);

                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }
        });
    }

    public void getStoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("store_city", mCurrentCity);
        params.put("store_area", mCurrentArea);
        params.put("latitude", mLat);
        params.put("longitude", mLng);
        // Pages are 1-based with 20 stores each, so page 3 asks for stores 41 to 60 in the
        // server's order.
        params.put("page", String.valueOf(mPage));
        params.put("limit", "20");
        HttpUntil.HttpPost(HttpUrl.LIST_STORE_MORE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                finishFailedStoreLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                ResponseList bean = gson.fromJson(response, ResponseList.class);
                if (bean.isStatus()) {
                    List<HomeStoreBean> tempList = gson.fromJson(bean.getData(), new TypeToken<List<HomeStoreBean>>() {
                    }.getType());
                    // Page 1 replaces the list and re-enables load-more, which an earlier empty
                    // page may have switched off.
                    if (mPage == 1) {
                        mStoreList = tempList;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.setEnableAutoLoadMore(true);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        // An empty later page is taken as the end of the list and turns load-more
                        // off until the next pull-down refresh.
                        if (tempList == null || tempList.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            mRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            // The list may still be null if page 1 never succeeded, so it is
                            // created before appending.
                            if (mStoreList == null) mStoreList = new ArrayList<>();
                            mStoreList.addAll(tempList);
                        }
                    }
                    // The adapter is given the whole current list on every successful response,
                    // both after a refresh and after an append.
                    mAdapter.setNewData(mStoreList);
                } else {
                    ToastUtils.show(bean.getMsg());
                    // A false status ends the pending refresh or load-more as failed, the same way
                    // a network error does.
                    finishFailedStoreLoad();
                }
            }
        });
    }

    /** Ends the pull that asked for mPage and steps a failed later page back. */
    private void finishFailedStoreLoad() {
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            // Stepping back keeps the page count in line with what has loaded; e.g. if page 3
            // fails, mPage returns to 2 and the next load-more asks for page 3 again.
            mPage -= 1;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    private void PermissionDiaLog() {
        // Checks location permission when the view is set up; holding it starts location at once,
        // and refusing it leads to an explanation dialog.
        final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        PermissionTool.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionTool.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initLocation();

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {

                ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "申请定位权限用于首页获取附近商家信息", 3);
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        PermissionTool.requestMorePermissions(getActivity(), PERMISSIONS, 8888);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                        // Declining the dialog still starts the first load once, using the saved
                        // city and coordinates instead of a fresh fix.
                        if (mIsFirst) {
                            mIsFirst = false;
                            mRefreshLayout.autoRefresh();
                            getData();
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "申请定位权限用于首页获取附近商家信息", 3);
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        PermissionTool.requestMorePermissions(getActivity(), PERMISSIONS, 8888);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                        if (mIsFirst) {
                            mIsFirst = false;
                            mRefreshLayout.autoRefresh();
                            getData();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    public void initLocation() {
        try {
            // AMap's SDK expects privacy consent and display to be recorded before a location
            // client is created, so these two calls must precede the constructor.
            AMapLocationClient.updatePrivacyAgree(MyApplication.getContext(), true);
            AMapLocationClient.updatePrivacyShow(MyApplication.getContext(), true, true);
            // The application context is used, so the client does not keep a reference to this
            // fragment's activity.
            mLocationClient = new AMapLocationClient(MyApplication.getContext());

            AMapLocationClientOption option = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);

            //单次定位
            option.setOnceLocation(true);

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(option);

            //启动定位
            mLocationClient.startLocation();

        } catch (Exception e) {
            // Any failure while building or starting the client is rethrown unchecked, so it is
            // not swallowed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Required by the listener interface; the banner registers its own listener in getData, so
     * this method has no work to do.
     */
    @Override
    public void onItemClick(int position) {//点击事件
    }
    @Override
    public void onPause() {
        super.onPause();
        // The headline ticker stops flipping while the fragment is not visible and is restarted in
        // onResume.
        mVbBanner.stopFlipping();
    }
    @Override
    public void onResume() {
        super.onResume();
        mVbBanner.startFlipping();
        mCbBanner.startTurning();
        // The avatar image is loaded only for a logged-in user, meaning a stored user id other
        // than 0.
        int user_id = SharedPreferencesUtil.getInt(mContext, "user_id", 0);
        if (user_id != 0) {
            String avatar = SharedPreferencesUtil.getString(mContext, "head_pic", "");
            GlideImageLoader.displayImage(mContext, avatar, mIvAvatar);
        }
        // City and area are re-read from preferences here so that a choice made on another screen
        // takes effect when this tab returns.
        String city = SharedPreferencesUtil.getString(mContext, "city", "");
        if (!TextUtils.isEmpty(mCurrentArea)) {
            // A saved area is kept only while the select_area flag is true; otherwise it is
            // cleared and the city is shown instead.
            boolean selct_area = SharedPreferencesUtil.getBoolean(mContext, "select_area", false);
            if (selct_area) {
                mTvCity.setText(mCurrentArea);
            } else {
                mCurrentArea = "";
                SharedPreferencesUtil.setString(mContext, "area", "");
                mTvCity.setText(city);
            }
        } else {
            mTvCity.setText(city);
        }
        // A new saved city wins over the area: e.g. switching from city A to city B elsewhere
        // clears the area and refreshes the store list for B.
        if (!TextUtils.isEmpty(city) && !mCurrentCity.equals(city)) {
            mCurrentCity = city;
            mCurrentArea = "";
            SharedPreferencesUtil.setString(mContext, "area", "");
            mRefreshLayout.autoRefresh();
        } else {
            String area = SharedPreferencesUtil.getString(mContext, "area", "");
            // With the city unchanged, a newly saved area replaces the current one, becomes the
            // label and triggers a store refresh.
            if (!TextUtils.isEmpty(area) && !mCurrentArea.equals(area)) {
                mCurrentArea = area;
                mTvCity.setText(area);
                mRefreshLayout.autoRefresh();
            }
        }
        // After the first load has been started, every resume requests the header data again;
        // before that, the first-load paths handle it.
        if (!mIsFirst) {
            getData();
        }
    }
    /**
     * Banner page holder that shows one ad's picture; it is created for each page by the creator
     * given to setPages in getData.
     */
    public class LocalImageHolderView extends Holder<HomeBean.ListAdBean> {
        private QMUIRadiusImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // The image view is looked up in the item_home_banner layout, the layout named by that
            // creator.
            mImageView = itemView.findViewById(R.id.iv_pic);
        }

        @Override
        public void updateUI(HomeBean.ListAdBean data) {
            // The application context is used for image loading instead of the fragment's context.
            GlideImageLoader.displayImage(MyApplication.getContext(), data.getAd_pic(), mImageView);
        }

    }


    @Override                                              //销毁定位客户端
    public void onDestroyView() {
        // The client exists only if location permission led to initLocation, so it is stopped and
        // destroyed only when present.
        if(null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
        }
        // Clearing the reference keeps a repeated call from stopping a client that is already
        // destroyed.
        mLocationClient = null;
        super.onDestroyView();
    }

    //扫码得到得值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the scan launched from onClick, is handled
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.e("content is:", content);
                // URLs are sorted by path: a store-entry link resolves to a store, a table link
                // resolves to a store and table, any other URL opens in the web view, and non-URL
                // text is simply shown.
                if (content.contains("http")) {
                    if (content.contains("api/nearby/into_store?parameter=")) {
                        scanStoreCode(content, 0);
                    } else if (content.contains("api/nearby/get_table_info")) {
                        scanStoreCode(content, 1);
                    } else {
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", content));
                    }
                } else ToastUtils.show("扫描结果为：" + content);
            }
        }
    }

    /**
     * Sends a GET to the scanned URL exactly as scanned and reads the store from the JSON reply;
     * ret 0 opens the store only, and ret 1 also passes the table number.
     */
    private void scanStoreCode(String code, int ret) {
        String url = code;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("status");
                    // A status of 1 means success, with the store id sent as a string and parsed
                    // to an int for StoreActivity; e.g. "25" becomes 25.
                    if (code == 1) {
                        JSONObject storeInfo = jsonObject.getJSONObject("data");
                        String storeId = storeInfo.getString("store_id");
                        if (ret == 0) {
                            startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("store_id", Integer.parseInt(storeId)));
                        } else {
                            String tableNum = storeInfo.getString("table_number");
                            startActivity(new Intent(getActivity(), StoreActivity.class).putExtra("store_id", Integer.parseInt(storeId)).putExtra("table_number", tableNum));
                        }
                    } else {
                        // For any other status the server's message field is shown instead of
                        // opening a store.
                        ToastUtils.show(jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    // A reply that is not the expected JSON shape is reported with the same
                    // message as a network error.
                    e.printStackTrace();
                    ToastUtils.show("网络请求失败，请稍后重试");
                }
            }
        });
    }
}
