/*
 * Shows one store's detail page: it fetches the store record, then builds a goods-ordering view
 * with a cart bar, or, when the record's source is 2, a hotel view with room packages and a
 * check-in/check-out picker. Cart state lives in static collections shared with NewGoodsFragment
 * and the cart adapter. mList holds the goods lines, and arrStringList is a parallel key list
 * where "" marks a plain line and any other string is an attribute key priced through shuju and
 * counted through NewGoodsFragment.ecList. The adapter callbacks and
 * setCartData/setCartData1/setDbData change those collections, recompute price and unit count, and
 * refresh the badge, the price text and the settle button. Settling saves the cart through
 * DBManager and opens SubmitOrdersActivity, sometimes after a diner-count picker. onCreate must
 * clear the statics first, and setViewPager must run inside the store-info response before any
 * fragment field is used.
 */
package com.dorderel.fivecattle.UI.Store;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.androidkun.xtablayout.XTabLayout;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.CalendarList;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.adapter.HotelSetAdapter;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.SelectCity.MyGridView;
import com.dorderel.fivecattle.UI.Store.xgg.StorSelectGoodsAdapter;
import com.dorderel.fivecattle.adapter.StoreDetailBannerAdapter;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.BusinessDateBean;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.CartGoodsInfo;
import com.dorderel.fivecattle.bean.ShareBean2;
import com.dorderel.fivecattle.bean.StoreDetailInfoBean;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.TimeUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Also acts as the listener for the bottom-sheet cart adapter, so plusOne, lessOne, addXgg and
 * lessXgg run when the user changes quantities inside the cart list rather than on the goods page.
 */
public class StoreActivity extends AppCompatActivity implements StorSelectGoodsAdapter.OnAddShoppingCartListener {

    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.banner)
    CycleViewPager mBanner;
    @BindView(R.id.viewpager_indicator)
    ViewPagerIndicator mViewpagerIndicator;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_per_capita)
    TextView mTvPerCapita;
    @BindView(R.id.tv_monthly_sales)
    TextView mTvMonthlySales;
    @BindView(R.id.slidinglayout)
    XTabLayout mSlidinglayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.container_layout)
    RelativeLayout mContainerLayout;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_settlement)
    QMUIRoundButton mTvSettlement;
    @BindView(R.id.tv_resting)
    TextView mTvResting;
    @BindView(R.id.tv_business_hours)
    TextView mTvBusinessHours;
    @BindView(R.id.fj_grid)
    MyGridView fj_grid;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.shopCartMain)
    ConstraintLayout mShopCartMain;
    @BindView(R.id.bottomSheetLayout)
    public BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout mCollapsing;
    @BindView(R.id.iv_cart)
    ImageView mIvCart;
    @BindView(R.id.fj_relayout)
    RelativeLayout fj_relayout;
    /**
     * Built on first use in createBottomSheetView, so it stays null until the cart sheet has been
     * opened once; the setCartData paths check for null, while the four listener callbacks are
     * only registered on this adapter, so it exists when they run.
     */
    public static StorSelectGoodsAdapter mAdapter;//购物车适配器
    //list方法添加
    public static List<DiscountedGoodsBean.DataBean.ListGoodsBean> mList = new ArrayList<>();
    /**
     * Maps an attribute key to the goods bean whose plat_price is used when a cart line is priced
     * by key rather than by its own count.
     */
    public static Map<String, DiscountedGoodsBean.DataBean.ListGoodsBean> shuju = new HashMap<>();
    /**
     * One entry per cart line: "" means price × the line's own count, a non-empty key means shuju
     * price × NewGoodsFragment.ecList quantity for that key.
     */
    public static List<String> arrStringList = new ArrayList<>();
    /**
     * Static so other code can reach the goods tab; it is created in setViewPager and stays null
     * before the store response arrives.
     */
    public static NewGoodsFragment mGoodsFragment;
    private StoreDetailBannerAdapter mBannerAdapter;
    private List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListStorePicsBean> mBannerList;
    /**
     * 0 means not collected, 1 collected; the click handler flips it before the request and
     * collectStore flips it back on any failure.
     */
    private int mIsCollectStore;
    private String mUrl;
    public String mTitle;
    private String mMobile;
    private String mTel;
    /**
     * Static because the static saveDataToDb tags the stored cart with it and uses it to find the
     * record to replace.
     */
    public static int mStoreId;
    private Handler mHanlder;
    private DecimalFormat mDecimalFormat;
    /**
     * Total units in the cart, not the number of lines; settlement refuses to proceed while it is
     * zero or less.
     */
    public static int mCartCount = 0;

    //取消和删除弹窗
    public PromptButton mCancle;
    //通知弹窗
    private PromptDialog mPromptDialog;
    private String mCategoryId;
    /**
     * An unattached, freshly inflated copy of the activity layout; it only serves as the anchor
     * view passed to showAtLocation for the popups.
     */
    private View rootview;
   //预约开关
    private int appoSwitch;
    private String mAddress;
    private String mLat;
    private String mLng;
    private String mShareUrl;


    //来源（1-----商品，2----住宿）
    public int source;
    private HotelSetAdapter hotelSetAdapter;
    //房间数量选中后赋值
    public String fjNumber;
    public String startDate;
    public String stopDate;
    public String startWeek;
    public String stopWeek;
    //点击选择日期的数据展示
    @BindView(R.id.rl_hotle_lin)
    RelativeLayout rl_hotle_lin;
    @BindView(R.id.fjNumber_tv)
    TextView fjNumber_tv;
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.stop_date_tv)
    TextView stop_date_tv;
    @BindView(R.id.startWeek_tv)
    TextView startWeek_tv;
    @BindView(R.id.stopWeek_tv)
    TextView stopWeek_tv;


    //酒店入住和离店日期选择控件判断
    private String num;
    /**
     * ksDate and jsDate are yyyy-MM-dd strings of the chosen stay; hotelStartDate is today's date
     * and is the reference for the today/tomorrow labels.
     */
    public String ksDate;//开始日期
    public String jsDate;//结束日期
    public String hotelStartDate;//当前开始日期
    public String hotelEndDate;//当前结束的日期

    //已选用餐人数显示
    private TextView xgg_show_tv;

    private PopupWindow mPopWindow;
    private TextView rl_cencl_tv;


    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;//添加权限请求码
    /**
     * Filled by appending the hotel tags from the store response and shown by hotelSetAdapter in
     * fj_grid.
     */
    public List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListHotelBean> hotelSetList = new ArrayList<>(); //房间的套餐集合
    private RecyclerView mRvSelect;//购物车列表
    private List<BusinessDateBean> mBusinessDateList = new ArrayList<>();
    private TextView mTvCartCount;
    /**
     * Read from the launching intent and forwarded unchanged to the order screen.
     */
    private String table_number;

    //餐位费数据
    private StoreDetailInfoBean.DataBean.StoreInfoBean.MeelData meel_data;
    private List<String> ppList = new ArrayList<>();
    /**
     * Diner count text such as "3人", sent to the order screen only when non-null.
     */
    private String popNumber;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private TipsFragment mTipsFragment;
    private CommentFragment mCommentFragment;
    /**
     * True while the store status is 2, 3 or 4; tab switching and the app-bar listener read it to
     * choose which bottom bar stays visible.
     */
    private boolean mIsResting = false;

    /**
     * Nights between ksDate and jsDate, recomputed by flDateShow on each date change.
     */
    public long timeDistance;//入住天数
    private static final int CODE_REQUEST = 1;//提交订单的返回值接收


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // The cart collections are static and can still hold the previous store's lines, so they,
        // the group list and the saved carts are wiped before this page uses them.
        mList.clear();
        NewGoodsFragment.mGroupList.clear();
        DBManager.deleteAllData();
        NewGoodsFragment.ecList.clear();
        shuju.clear();
        arrStringList.clear();
        mCartCount = 0;
        NewGoodsFragment.mGroupList.clear();
        DBManager.deleteAllData();

        MyApplication.getInstance().addStoreActivity(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(mTitleBar, false).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();
        // A missing extra yields store id 0, which is still sent to the server as is.
        mStoreId = getIntent().getIntExtra("store_id", 0);
        table_number = getIntent().getStringExtra("table_number");

        // Bound to the main looper so the delayed view removal after the fly-to-cart animation
        // runs on the UI thread.
        mHanlder = new Handler(getMainLooper());
        // Formats prices with two decimals and at least one integer digit: 35.5 becomes "35.50"
        // and 0.3 becomes "0.30".
        mDecimalFormat = new DecimalFormat("#0.00");
        mPromptDialog = new PromptDialog(this);
        mCancle = new PromptButton("取消", null);
        // mBannerList is still null here; the adapter receives the real picture list through
        // setData once the store response arrives.
        mBannerAdapter = new StoreDetailBannerAdapter(this, mBannerList);
        mBanner.setAdapter(mBannerAdapter);
        hotelSetAdapter = new HotelSetAdapter(this, hotelSetList);
        fj_grid.setAdapter(hotelSetAdapter);
        //第一次我给他设置的是完全透明的，因为刚进页面，我不希望他有任何的颜色
        mTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTvCount.setVisibility(View.GONE);
        //这是设置右上角的那个提示小红点，我默认先给隐藏了
        //获取酒店当前起始日期
        hotelStartDate = TimeUtil.getCurrentYearMonthDay();
        //获取酒店当前结束日期
        hotelEndDate = TimeUtil.getmoutianMD(1);
        Log.e("是不是", "hotelStartDate=" + hotelStartDate + "hotelEndDate=" + hotelEndDate);
        //定义入住和离店时间控件下的数据展示
        ksDate = hotelStartDate;
        jsDate = hotelEndDate;
        // flDateShow splits both strings on "-", so these defaults must be in yyyy-MM-dd form.
        flDateShow(ksDate, jsDate);

        // The request is asynchronous; the tabs and fragments are only created inside its success
        // callback, so nothing after this line may use them.
        loadStoreInfo();

        // The date popup is built once here, so a tap on the nights text only has to show it.
        popGetRl();
    }

    //酒店入住时间日历选择控件
    //点击入住和离店需要的代码
    private void popGetRl() {
        /*** 获取入住和离店日期的控件展开*/
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_get_date_fj, null);
        // Full-screen and focusable, so it takes touches until the cancel text or a date selection
        // dismisses it.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        rootview = LayoutInflater.from(this).inflate(R.layout.activity_store, null);

        rl_cencl_tv = contentView.findViewById(R.id.rl_cencl_tv);
        rl_cencl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        CalendarList calendarList = contentView.findViewById(R.id.calendarList);
        // Runs after the calendar has a full range: it stores the dates, redraws the date row,
        // then writes the relative check-in and check-out labels.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String ksDateStr, String jsDateStr) {
                //点击日期选择，开始日期和结束日期赋值,天数计算
                ksDate = ksDateStr;
                jsDate = jsDateStr;
                //先显示到数据展示控件上
                flDateShow(ksDate, jsDate);
                String startDates = TimeUtil.changeWeekday(ksDateStr);
                String stopDates = TimeUtil.changeWeekday(jsDateStr);
                //从当前开始日期到选取的入住和离店日期的天数差
                long long_start = TimeUtil.dateDiff(hotelStartDate, ksDateStr, "yyyy-MM-dd");
                long long_stop = TimeUtil.dateDiff(hotelStartDate, jsDateStr, "yyyy-MM-dd");
                // Check-in counts as today by string equality with hotelStartDate, whereas
                // check-out uses long_stop == 0.
                if (ksDateStr.equals(hotelStartDate)) {
                    startWeek_tv.setText("今天入住  —  ");
                } else {
                    if (long_start == 1) {
                        startWeek_tv.setText("明天入住  —  ");
                    } else if (long_start == 2) {
                        startWeek_tv.setText("后天入住  —  ");
                    } else {
                        startWeek_tv.setText(startDates + "入住  —  ");
                    }
                }
                if (long_stop == 0) {
                    stopWeek_tv.setText("今天离店");
                } else if (long_stop == 1) {
                    stopWeek_tv.setText("明天离店");
                } else if (long_stop == 2) {
                    stopWeek_tv.setText("后天离店");
                } else {
                    stopWeek_tv.setText(stopDates + "离店");
                }
                //保存入住和离店的显示文字
                startWeek = startWeek_tv.getText().toString().trim();
                stopWeek = stopWeek_tv.getText().toString().trim();

                mPopWindow.dismiss();
            }
        });
    }

    //数据展示
    private void flDateShow(String ksDate, String jsDate) {
        // The input is yyyy-MM-dd, so part 1 is the month and part 2 the day; "MM月dd日" keeps any
        // leading zeros from the input. stopStr holds the check-in text and jsDateStr the
        // check-out text.
        String[] startStr = ksDate.split("-");
        String stopStr = startStr[1] + "月" + startStr[2] + "日";

        String[] ksDateStr = jsDate.split("-");
        String jsDateStr = ksDateStr[1] + "月" + ksDateStr[2] + "日";
        // 酒店入住时间---天数
        timeDistance = TimeUtil.dateDiff(ksDate, jsDate, "yyyy-MM-dd");
        fjNumber_tv.setText("共" + timeDistance + "晚");
        start_date_tv.setText(stopStr);
        stop_date_tv.setText(jsDateStr);

        // The displayed texts, including the current check-in/check-out labels, are copied into
        // public string fields after the views are set.
        fjNumber = fjNumber_tv.getText().toString().trim();
        startDate = start_date_tv.getText().toString().trim();
        stopDate = stop_date_tv.getText().toString().trim();
        startWeek = startWeek_tv.getText().toString().trim();
        stopWeek = stopWeek_tv.getText().toString().trim();
    }

    /**
     * 设置界面默认显示Frgament
     */
    private void setViewPager() {
        // 1200000 ms is 20 minutes. A saved cart is deleted when it was stored longer ago than
        // that.
        List<CartGoods> cartGoodsList = DBManager.SearchCartGoods();
        // Every saved cart older than 20 minutes is removed, whatever store it belongs to; the age
        // comes from the timestamp saveDataToDb writes.
        for (int i = 0; i < cartGoodsList.size(); i++) {
            long timestamp = System.currentTimeMillis();
            long aLong = cartGoodsList.get(i).getTimestamp();
            long cha = timestamp - aLong;
            if (cha > 1200000) {
                DBManager.deleteData(cartGoodsList.get(i).getId());
            }
        }

        // Uses the source value from the store response, which is why this method is only called
        // after source is assigned.
        mGoodsFragment = NewGoodsFragment.newInstance(mStoreId, source);
        mCommentFragment = CommentFragment.newInstance(mStoreId);
        mTipsFragment = TipsFragment.newInstance(mStoreId, source);
        // The fragment order here must match the titles below and the cases 0, 1 and 2 in
        // onPageSelected.
        mFragments.add(mGoodsFragment);
        mFragments.add(mCommentFragment);
        mFragments.add(mTipsFragment);
        mTitles.add("优惠商品");
        mTitles.add("用户评价");
        mTitles.add("温馨提醒");

        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mVp.setAdapter(tabAdapter);
        // The tab layout takes its labels from TabFragmentAdapter.getPageTitle.
        mSlidinglayout.setupWithViewPager(mVp);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (mIsResting) {
                            mShopCartMain.setVisibility(View.GONE);
                            mTvResting.setVisibility(View.VISIBLE);
                        } else {
                            mShopCartMain.setVisibility(View.VISIBLE);
                            mTvResting.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        mShopCartMain.setVisibility(View.GONE);
                        if (mTvResting.getVisibility() == View.VISIBLE) {
                            mTvResting.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        mShopCartMain.setVisibility(View.GONE);
                        if (mTvResting.getVisibility() == View.VISIBLE) {
                            mTvResting.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title bar fades in over the first 250dp of scroll: with 250dp equal to 750px, an
        // offset of -375 gives a ratio of 0.5 and alpha 127.
        mAppbar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            int height = DensityUtil.dip2px(this, 250);
            // Whichever bar the resting state hides gets the transparent cart colour.
            if (mIsResting) {
                mShopCartMain.setBackgroundColor(ContextCompat.getColor(this, R.color.cart_transparent));
            } else {
                mTvResting.setBackgroundColor(ContextCompat.getColor(this, R.color.cart_transparent));
            }

            // An offset of 0 means the header is fully expanded, so the title stays empty and the
            // bar stays transparent.
            if (verticalOffset == 0) {
                //这个表示处于初始状态（即展开的状态）
                mTvTitle.setText("");
                mTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if ((Math.abs(verticalOffset) / (float) height) > 0 && (Math.abs(verticalOffset) / (float) height) < 1) {
                mTvTitle.setText("");
                //当处于滑动的时候，我们就应该根据滑动的距离给title的透明度比例
                //如果滑动的距离到达最大滑动距离，我们就把透明度设置为完全不透明
                mTitleBar.setBackgroundColor(Color.argb((int) (Math.abs(verticalOffset) / (float) height * 255), 255, 255, 255));
            } else {
                //这里来处理CollapsingTopLayout的折叠状态
                mTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                //状态栏字体改为深色
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                mTvTitle.setText(mTitle);
            }
        });
    }

    /**
     * 获取商家信息
     */
    private void loadStoreInfo() {
        // Covers the page until the response arrives; onResponse dismisses it and onError replaces
        // it with an error message.
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", mStoreId + "");
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.NEW_GET_STORE_INFO_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                StoreDetailInfoBean storeDetailInfoBean = new Gson().fromJson(response, StoreDetailInfoBean.class);
                // Status 1 means success; any other status only shows the server message, and the
                // page stays without tabs.
                if (storeDetailInfoBean.getStatus() == 1) {
                    //餐位费
                    //获取包间的数据用于传递去提交订单页面
                    meel_data = storeDetailInfoBean.getData().getStore_info().getMeel_data();
                    //来源
                    source = storeDetailInfoBean.getData().getStore_info().getSource();
                    setViewPager();
                    // The hotel layout hides the cart and address row and shows the room grid and
                    // the stay-date row instead.
                    if (source == 2) {
                        //设置房间套餐选项可见
                        fj_grid.setVisibility(View.VISIBLE);
                        fj_relayout.setVisibility(View.GONE);
                        mShopCartMain.setVisibility(View.GONE);
                        rl_hotle_lin.setVisibility(View.VISIBLE);
                        List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListHotelBean> listHotel = storeDetailInfoBean.getData().getStore_info().getList_hotel_tag();
                        // The hotel tags are appended to the list the grid adapter already holds,
                        // so notifyDataSetChanged is enough to show them.
                        for (int i = 0; i < listHotel.size(); i++) {
                            StoreDetailInfoBean.DataBean.StoreInfoBean.ListHotelBean hotelBean = listHotel.get(i);
                            hotelSetList.add(hotelBean);
                        }
                        //更新适配器
                        hotelSetAdapter.notifyDataSetChanged();
                    } else {
                        fj_grid.setVisibility(View.GONE);
                        fj_relayout.setVisibility(View.VISIBLE);
                        rl_hotle_lin.setVisibility(View.GONE);
                        mShopCartMain.setVisibility(View.VISIBLE);
                    }
                    //预约开关
                    appoSwitch = storeDetailInfoBean.getData().getStore_info().getAppointment_switch();
                    mUrl = storeDetailInfoBean.getData().getStore_info().getStore_logo();
                    mMobile = storeDetailInfoBean.getData().getStore_info().getStore_mobile();
                    mTel = storeDetailInfoBean.getData().getStore_info().getStore_telephone();
                    mCategoryId = storeDetailInfoBean.getData().getStore_info().getCategory_id() + "";
                    //将上面获取到的CategoryId传递到tipsFragment里面用来判断显示的小类是否正确
                    mTipsFragment.setCategoryId(storeDetailInfoBean.getData().getStore_info().getCategory_id(), storeDetailInfoBean.getData().getStore_info().getSec_category_id());
                    mBannerList = storeDetailInfoBean.getData().getStore_info().getList_store_pics();
                    mBannerAdapter.setData(mBannerList);
                    // The indicator is bound only after the adapter has received the picture list.
                    mViewpagerIndicator.bindToViewPager(mBanner);
                    mIsCollectStore = storeDetailInfoBean.getData().getStore_info().getCollect_store();
                    // A value of 0 picks the not-collected icon; any other value picks the
                    // collected one.
                    mIvLike.setImageResource(mIsCollectStore == 0 ? R.mipmap.ic_collection_theme_color : R.mipmap.ic_collection_theme_color2);
                    mTitle = storeDetailInfoBean.getData().getStore_info().getStore_name();
                    mTvName.setText(mTitle);
                    mTipsFragment.setData(mTitle, mUrl);
                    // An empty score shows five stars; any other text is parsed as a float, so it
                    // must be numeric.
                    if (TextUtils.isEmpty(storeDetailInfoBean.getData().getStore_info().getStore_score())) {
                        mRatingBar.setStar(5f);
                    } else {
                        mRatingBar.setStar(Float.parseFloat(storeDetailInfoBean.getData().getStore_info().getStore_score()));
                    }

                    mTvScore.setText(storeDetailInfoBean.getData().getStore_info().getStore_score() + "分");
                    mLat = String.valueOf(storeDetailInfoBean.getData().getStore_info().getStore_latitude());
                    mLng = String.valueOf(storeDetailInfoBean.getData().getStore_info().getStore_longitude());
                    mAddress = storeDetailInfoBean.getData().getStore_info().getStore_address();
                    mTvAddress.setText(mAddress);
                    mTvPerCapita.setText("平均单价¥" + storeDetailInfoBean.getData().getStore_info().getAverage_price());
                    //月销量的显示
                    mTvMonthlySales.setText("月售" + storeDetailInfoBean.getData().getStore_info().getMonth_count());
                    // Statuses 2, 3 and 4 each mark the store as resting, show the resting notice
                    // with their own state label, and hide the cart; any other value counts as
                    // open.
                    int status = storeDetailInfoBean.getData().getStore_info().getStatus();
                    String businessState;
                    if (status == 2) {
                        mIsResting = true;//已打烊
                        mTvResting.setVisibility(View.VISIBLE);
                        mShopCartMain.setVisibility(View.GONE);
                        businessState = "打烊";
                    } else if (status == 3) {
                        mIsResting = true;//停止合作
                        mTvResting.setVisibility(View.VISIBLE);
                        mShopCartMain.setVisibility(View.GONE);
                        businessState = "停止合作";
                    } else if (status == 4) {
                        mIsResting = true;
                        //终止合作
                        mTvResting.setVisibility(View.VISIBLE);
                        mShopCartMain.setVisibility(View.GONE);
                        businessState = "终止合作";
                    } else {
                        mIsResting = false;
                        mTvResting.setVisibility(View.GONE);
                        // An open hotel store still keeps the cart bar hidden, because hotel pages
                        // use the room grid instead.
                        if (source == 2) {
                            mShopCartMain.setVisibility(View.GONE);
                        } else {
                            mShopCartMain.setVisibility(View.VISIBLE);
                        }
                        businessState = "营业中";
                    }
                    mTvBusinessHours.setText("营业时间：" + storeDetailInfoBean.getData().getStore_info().getBusiness_hours() + "  |  " + businessState);

                    //提示
                    String storeTips = storeDetailInfoBean.getData().getStore_info().getTips();
                    if (!TextUtils.isEmpty(storeTips)) {
                        // The tips text is split into one line per Chinese full stop; "A。B。" gives
                        // ["A", "B"], because split drops trailing empty parts.
                        String[] tipsArray = storeTips.split("。");
                        ArrayList<String> tipsList = new ArrayList<>(Arrays.asList(tipsArray));
                        mTipsFragment.setTipsData(tipsList);
                    }
                } else {
                    mPromptDialog.showError(storeDetailInfoBean.getMessage());
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.iv_like, R.id.iv_share, R.id.iv_call, R.id.tv_address, R.id.iv_cart, R.id.tv_settlement, R.id.fjNumber_tv, 2131296575})
    public void onClick(View v) {
        // Click routing for every id bound through ButterKnife's @OnClick above; an id with no
        // case here does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_like:
                //收藏取消收藏
                if (mIsCollectStore == 1) {
                    mIsCollectStore = 0;
                } else {
                    mIsCollectStore = 1;
                }
                collectStore();
                break;
            case R.id.iv_share:
                getShareData();
                break;
            case R.id.tv_address:
                // Coordinates are passed as strings made with String.valueOf from the store
                // record.
                Intent intent = new Intent(this, StoreLocationActivity.class);
                intent.putExtra("lat", mLat);
                intent.putExtra("lng", mLng);
                intent.putExtra("name", mTitle);
                intent.putExtra("url", mUrl);
                intent.putExtra("addr", mAddress);
                startActivity(intent);
                break;
            case R.id.iv_call:
                // A store without a mobile number cannot be called. With a telephone number the
                // sheet offers both numbers; without one, the first button is blank and does
                // nothing.
                if (TextUtils.isEmpty(mMobile)) {
                    ToastUtils.show("商家电话为空");
                    return;
                }
                if (!TextUtils.isEmpty(mTel)) {
                    mPromptDialog.showAlertSheet("在线预约", true, mCancle,
                            new PromptButton(mTel, new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    callPhone_(mTel);
                                }
                            }),
                            new PromptButton(mMobile, new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    callPhone_(mMobile);

                                }
                            }));
                } else {
                    mPromptDialog.showAlertSheet("在线预约", true, mCancle,
                            new PromptButton("", new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {

                                }
                            }),
                            new PromptButton(mMobile, new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    callPhone_(mMobile);

                                }
                            }));
                }

                break;
            case R.id.iv_cart:
                showBottomSheet();
                break;
            case R.id.tv_settlement:
                // The login check runs before the quantity check, so a logged-out user goes to
                // login even with an empty cart.
                if (TextUtils.isEmpty(UserInfo.getToken())) {
                    ToastUtils.show("尚未登录，请登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mCartCount <= 0) {
                    ToastUtils.show("请先选择商品");
                    return;
                }
                //点击结算的时候直接执行存住数据---存进数据库了
                saveDataToDb();
                //餐位费判断
                if (meel_data.getMeel_fee_switch() == 1) {
                    //有餐位费需要弹窗
                    getPpNumber();
                } else {
                    //没有餐位费
                    toPay();
                }
                break;
            case R.id.fjNumber_tv://点击房间数量弹窗出来需要的代码
                getFjNumber();
                break;
        }
    }

    //结算时候的餐位费的弹窗
    //查看人数并选择
    private void getPpNumber() {
        // Default matches the first wheel entry, so confirming without scrolling sends "1人".
        popNumber = "1人";
        // The list is cleared so that opening the popup again does not append a second set of
        // twenty entries.
        ppList.clear();
        /* 用于实例化PopupWindow的View */
        View contentView = LayoutInflater.from(this).inflate(R.layout.get_pp_number, null);
        /* 实例化PopupWindow */
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        rootview = LayoutInflater.from(this).inflate(R.layout.activity_store, null);
        mPopWindow.showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
        TextView cencl_tv = contentView.findViewById(R.id.add_qx_tv);
        TextView enter_tv = contentView.findViewById(R.id.add_qd_tv);
        xgg_show_tv = contentView.findViewById(R.id.xgg_show_tv);//显示信息的框
        WheelPicker wheelPicker = contentView.findViewById(R.id.wheelView);//添加数据框
        //数据添加
        for (int i = 1; i <= 20; i++) {
            String qxm = i + "人";
            ppList.add(qxm);
        }

        // The initial text matches the default pick, so toPay can strip the prefix even if the
        // wheel never moves.
        xgg_show_tv.setText("已选用餐人数:  1人");//防止空字符的发生
        wheelPicker.setData(ppList);
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                String shuju = ppList.get(position);
                xgg_show_tv.setText("已选用餐人数:  " + shuju);
            }
        });
        cencl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        enter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toPay reads xgg_show_tv before the popup closes, taking the last shown
                // selection.
                toPay();
                mPopWindow.dismiss();
            }
        });
    }

    private void toPay() {
        // xgg_show_tv is null until the diner popup has been built once; in that case popNumber
        // keeps its earlier value. The prefix is removed, so "已选用餐人数:  3人" becomes "3人".
        if (xgg_show_tv != null) {
            String select_text = xgg_show_tv.getText().toString().trim();
            popNumber = select_text.replace("已选用餐人数:  ", "").trim();
        }
        Intent intent = new Intent(StoreActivity.this, SubmitOrdersActivity.class);
        Log.e("餐位费", "" + meel_data.toString());

        intent.putExtra("store_name", mTitle);
        intent.putExtra("address", mAddress);
        //传商家分类的id
        intent.putExtra("category_id", mCategoryId);
        intent.putExtra("store_id", mStoreId);
        //传桌号
        intent.putExtra("table_number", table_number);
        //商家预约开关
        intent.putExtra("appoSwitch", appoSwitch);
        intent.putExtra("categoryId", mCategoryId);

        if (popNumber != null) {
            intent.putExtra("popNumber", popNumber);
        }
        //餐位费的传递
        intent.putExtra("meelData", meel_data);
        // With CODE_REQUEST, onActivityResult can clear the cart when the order screen returns
        // RESULT_OK.
        startActivityForResult(intent, CODE_REQUEST);
    }

    //选择房间数量弹窗

    private void getFjNumber() {
        // Shows whatever popup mPopWindow currently holds, anchored to the unattached layout copy
        // at offset (0, 0).
        mPopWindow.showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the order screen clears the lines and resets the goods
        // tab's display.
        if (requestCode == CODE_REQUEST && resultCode == RESULT_OK) {
            //切单时要手动去掉整个购物车，所以添加代码清除所有视图
            mList.clear();
            mGoodsFragment.clearData();
        }
    }

    //添加或减商品
    @Override
    public void plusOne(int position, int Count) {
        //数量更新
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getGoods_id() == position) {
                mList.get(i).setCount(mList.get(i).getCount() + 1);
                mGoodsFragment.setData(mList.get(i), true);

            }

        }
        double total = 0;
        double mList_dj = 0;
        double arrList_dj = 0;


        for (int i = 0; i < arrStringList.size(); i++) {
            String gggg = arrStringList.get(i);
            if (gggg != null && !gggg.equals("")) {
                DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean = shuju.get(gggg);

                Log.e("执行了没", "" + shuju.size());

                Integer integer = NewGoodsFragment.ecList.get(gggg);
                String plat_price = listGoodsBean.getPlat_price();
                arrList_dj += Double.parseDouble(plat_price) * integer;
            } else {
                mList_dj += Double.parseDouble(mList.get(i).getPlat_price()) * mList.get(i).getCount();
            }
            total = arrList_dj + mList_dj;
        }

        // The unit count rises by exactly one per call, independent of the recomputed price.
        mCartCount++;
        mTvSettlement.setEnabled(true);
        mTvCount.setVisibility(View.VISIBLE);

        mTvCount.setText(String.valueOf(mCartCount));
        mTvPrice.setText("¥" + mDecimalFormat.format(total));
        mTvCartCount.setText("已选商品(" + mCartCount + ")");

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void lessOne(int position, int Count) {
        // -8 is the sentinel for "no line reached zero"; any real index is zero or more.
        int lastItem = -8;
        //数量更新
        for (int i = 0; i < mList.size(); i++) {

            if (mList.get(i).getGoods_id() == position) {

                mList.get(i).setCount(mList.get(i).getCount() - 1);
                mGoodsFragment.setData(mList.get(i), false);
                //把数字为0的那个拿出来，下一步，删除移除
                if (mList.get(i).getCount() == 0) {
                    lastItem = i;
                }
            }
        }
        double total = 0;
        double mList_dj = 0;
        double arrList_dj = 0;
        for (int i = 0; i < arrStringList.size(); i++) {
            String gggg = arrStringList.get(i);
            if (gggg != null && !gggg.equals("")) {
                DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean = shuju.get(gggg);

                Log.e("执行了没", "" + shuju.size());

                Integer integer = NewGoodsFragment.ecList.get(gggg);
                String plat_price = listGoodsBean.getPlat_price();
                arrList_dj += Double.parseDouble(plat_price) * integer;
            } else {
                mList_dj += Double.parseDouble(mList.get(i).getPlat_price()) * mList.get(i).getCount();
            }

            total = arrList_dj + mList_dj;
        }

        mCartCount--;
        // An empty cart hides the badge, disables settlement and closes the cart sheet.
        if (mCartCount == 0) {
            mTvCount.setVisibility(View.GONE);

            mTvSettlement.setEnabled(false);
            mBottomSheetLayout.dismissSheet();

        }
        mTvCount.setText(String.valueOf(mCartCount));
        mTvPrice.setText("¥" + mDecimalFormat.format(total));
        mTvCartCount.setText("已选商品(" + mCartCount + ")");
        //数量为0的商品马上移除
        if (lastItem != -8) {
            // The line is removed from mList and arrStringList at the same index so the two lists
            // stay aligned.
            mList.remove(lastItem);
            arrStringList.remove(lastItem);
        }
        Log.e("list大小", "" + mList.size());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void lessXgg(int goods_id, String districtId, int Count, int position) {
        int lastItem = -8;
        //判空集合是否存在
        for (int i = 0; i < mList.size(); i++) {
            Log.e("删的", "" + mList.get(i).getGoods_name());

            if (mList.get(i).getGoods_id() == goods_id) {

                Set<Map.Entry<String, Integer>> entrySet = NewGoodsFragment.ecList.entrySet();

                for (Map.Entry<String, Integer> str : entrySet) {
                    if (!str.getKey().equals(districtId)) {
                        //什么都不做跳出
                        continue;
                    } else {
                        //找到集合的数量项了，这时候有两个方向，如果是修改行，如果是移除行
                        //就看goods数量,如果不是0，那么就说明是修改行而不是删除行
                        if (Count == 0) {
                            // A zero quantity marks the row for removal; otherwise the new
                            // quantity is written over the existing key.
                            lastItem = i;
                        } else {
                            NewGoodsFragment.ecList.put(districtId, Count);
                        }
                        mList.get(i).setCount(mList.get(i).getCount() - 1);
                        mGoodsFragment.setData(mList.get(i), false);
                        if (lastItem >= 0) {
                            Log.e("删l", "行" + i + "removePos=" + lastItem + "商品=" + mList.get(lastItem).getGoods_name());
                            //如果是0需要移除,整个都移除
                            mList.remove(position);
                            arrStringList.remove(districtId);
                            shuju.remove(districtId);
                            NewGoodsFragment.ecList.remove(districtId);

                        }

                        double total = 0;
                        double mList_dj = 0;
                        double arrList_dj = 0;
                        for (int j = 0; j < arrStringList.size(); j++) {
                            String gggg = arrStringList.get(j);
                            if (gggg != null && !gggg.equals("")) {
                                DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean = shuju.get(gggg);

                                Log.e("执行了没", "" + shuju.size());

                                Integer integer = NewGoodsFragment.ecList.get(gggg);
                                String plat_price = listGoodsBean.getPlat_price();
                                // The key may have just been removed from ecList, so a null
                                // quantity is skipped instead of unboxed.
                                if (integer != null && !integer.equals("")) {
                                    arrList_dj += Double.parseDouble(plat_price) * integer;
                                }

                            } else {
                                mList_dj += Double.parseDouble(mList.get(j).getPlat_price()) * mList.get(j).getCount();
                            }

                            total = arrList_dj + mList_dj;
                        }
                        mCartCount--;
                        if (mCartCount == 0) {
                            mTvCount.setVisibility(View.GONE);

                            mTvSettlement.setEnabled(false);
                            mBottomSheetLayout.dismissSheet();

                        }
                        mTvCount.setText(String.valueOf(mCartCount));
                        mTvPrice.setText("¥" + mDecimalFormat.format(total));
                        mTvCartCount.setText("已选商品(" + mCartCount + ")");

                        Log.e("list大小", "" + mList.size());
                        mAdapter.notifyDataSetChanged();
                        // The return comes right after ecList may have been changed structurally,
                        // so the entry-set loop never advances past that change.
                        return;

                    }

                }

            }
        }

    }



    @Override
    public void addXgg(int position, String districtId, int Count) {

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getGoods_id() == position) {
                Set<Map.Entry<String, Integer>> entrySet = NewGoodsFragment.ecList.entrySet();

                for (Map.Entry<String, Integer> str : entrySet) {
                    if (districtId.equals(str.getKey())) {

                        // Replacing the value of an existing key does not change the map's
                        // structure, so the surrounding entry-set loop stays valid.
                        NewGoodsFragment.ecList.put(districtId, Count);
                        mList.get(i).setCount(mList.get(i).getCount() + 1);
                        Log.e("相等属性", "goods_attributes==" + districtId + "str.getKey()==" + str.getKey());
                        Log.e("总量", "" + mList.get(i).getCount());
                        mGoodsFragment.setData(mList.get(i), true);
                        double total = 0;
                        double mList_dj = 0;
                        double arrList_dj = 0;
                        for (int j = 0; j < arrStringList.size(); j++) {
                            String gggg = arrStringList.get(j);
                            if (gggg != null && !gggg.equals("")) {
                                DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean = shuju.get(gggg);

                                Log.e("执行了没", "" + shuju.size());

                                Integer integer = NewGoodsFragment.ecList.get(gggg);
                                String plat_price = listGoodsBean.getPlat_price();
                                arrList_dj += Double.parseDouble(plat_price) * integer;
                            } else {
                                mList_dj += Double.parseDouble(mList.get(j).getPlat_price()) * mList.get(j).getCount();
                            }

                            total = arrList_dj + mList_dj;
                        }
                        mCartCount++;
                        mTvSettlement.setEnabled(true);
                        mTvCount.setVisibility(View.VISIBLE);

                        mTvCount.setText(String.valueOf(mCartCount));
                        mTvPrice.setText("¥" + mDecimalFormat.format(total));
                        mTvCartCount.setText("已选商品(" + mCartCount + ")");

                        mAdapter.notifyDataSetChanged();

                        return;

                    }

                }

            }

        }

    }

    /**
     * Holds the attribute key of the most recent setCartData1 call; it is static, so it is shared
     * by all users of the class.
     */
    public static String goods_attributes;

    /**
     * Merges one goods change from the goods tab. str is "" for a plain item or an attribute key,
     * ecList supplies quantities by key, beanList supplies the per-group counts for the badge, and
     * isTrue seeds the already-in-cart flag.
     */
    public void setCartData1(DiscountedGoodsBean.DataBean.ListGoodsBean bea, String str, Map<String, Integer> ecList, List<DiscountedGoodsBean.DataBean> beanList, boolean isTrue) {

        goods_attributes = str;
        Log.e("kog", "" + mList.size());
        boolean isFind = isTrue;
        for (int i = 0; i < mList.size(); i++) {
            // For keyed items the loop only decides whether the key is already known through
            // shuju; if it is not known and not flagged found, the bean is registered under the
            // key.
            if (str != null && !str.equals("")) {
                if (shuju.size() <= 0) {
                    if (mList.size() == 0) {
                        isFind = true;
                    }
                    shuju.put(goods_attributes, bea);
                    break;
                } else {
                    if (shuju.containsKey(goods_attributes)) {
                        Set<Map.Entry<String, DiscountedGoodsBean.DataBean.ListGoodsBean>> entrySet = shuju.entrySet();

                        for (Map.Entry<String, DiscountedGoodsBean.DataBean.ListGoodsBean> str1 : entrySet) {
                            if (!goods_attributes.equals(str1.getKey())) {
                                continue;
                            } else {
                                isFind = true;
                                break;
                            }
                        }

                    } else {
                        if (!isFind) {
                            shuju.put(goods_attributes, bea);
                        }
                        break;

                    }

                }
            } else {
                // Plain items match by goods id and take the incoming count, marking the line as
                // found.
                if (mList.get(i).getGoods_id() != bea.getGoods_id()) {
                    continue;
                } else {
                    mList.get(i).setCount(bea.getCount());
                    isFind = true;
                }
            }
        }


        // A new line is appended: "" is added only for a nonzero count, and a key is added only if
        // arrStringList lacks it.
        if (!isFind) {
            if (str.equals("")) {
                if (bea.getCount() != 0) {
                    arrStringList.add("");
                }
            } else {

                if (!arrStringList.contains(str)) {
                    arrStringList.add(str);

                }
                // With an empty mList the loop above never runs, so the key-to-bean entry is
                // recorded here instead.
                if (mList.size() == 0) {

                    shuju.put(goods_attributes, bea);
                }

            }

            mList.add(bea);
        }


        double total = 0;
        double mList_dj = 0;
        double arrList_dj = 0;
        for (int i = 0; i < arrStringList.size(); i++) {
            String gggg = arrStringList.get(i);
            if (gggg != null && !gggg.equals("")) {

                DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean = shuju.get(gggg);

                // Quantities here come from the ecList argument, not from NewGoodsFragment.ecList;
                // keys lacking a bean, price or quantity add nothing to the total.
                Integer integer = ecList.get(gggg);


                if (listGoodsBean != null) {
                    String plat_price = listGoodsBean.getPlat_price();

                    if (plat_price != null && !plat_price.equals("") && integer != null && !integer.equals("")) {
                        arrList_dj += Double.parseDouble(plat_price) * integer;

                    }
                }

            } else {

                mList_dj += Double.parseDouble(mList.get(i).getPlat_price()) * mList.get(i).getCount();
            }

            total = arrList_dj + mList_dj;
        }
        // The badge shows the sum of group_count over beanList, not a sum of line counts: groups
        // with 2 and 3 give 5.
        int totalCartCount = 0;
        for (int i = 0; i < beanList.size(); i++) {
            totalCartCount += beanList.get(i).getGroup_count();
        }
        mTvCount.setText(String.valueOf(totalCartCount));
        mTvPrice.setText("¥" + mDecimalFormat.format(total));

        mCartCount = totalCartCount;
        if (mCartCount <= 0) {
            mTvSettlement.setEnabled(false);
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvSettlement.setEnabled(true);
            mTvCount.setVisibility(View.VISIBLE);
        }

        // Zero-count lines are dropped; the matching key entry is removed only while both lists
        // have the same length.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getCount() == 0) {
                if (arrStringList.size() == mList.size()) {
                    arrStringList.remove(i);
                }
                mList.remove(i);
            }
        }


        // The adapter and the sheet count text exist only after the cart sheet has been built
        // once.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();

            if (null != mTvCartCount) {
                mTvCartCount.setText("已选商品(" + mCartCount + ")");
            }

        }

    }

    private void callPhone_(String phoneNumber) {
        //首先先判断是否有权限，没有则进行权限请求
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 判断是否需要向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("请打开拨打电话权限");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // 第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                // 向用户解释，为什么要申请该权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // With the permission held, the number is dialled directly through a tel: URI.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    private void collectStore() {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", mStoreId + "");
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.COLLECT_STORE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
                // A network failure undoes the optimistic flip made by the click handler.
                mIsCollectStore = mIsCollectStore == 0 ? 1 : 0;
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                Response res = new Gson().fromJson(response, Response.class);
                // On success the toast and icon follow the already flipped flag, so 0 reports
                // removal from collections and 1 reports adding.
                if (res.isStatus()) {
                    ToastUtils.show(mIsCollectStore == 0 ? "取消收藏成功" : "收藏成功");
                    mIvLike.setImageResource(mIsCollectStore == 0 ? R.mipmap.ic_collection_theme_color : R.mipmap.ic_collection_theme_color2);
                } else if (res.getMsg().contains("用户id")) {
                    mIsCollectStore = mIsCollectStore == 0 ? 1 : 0;
                    ToastUtils.show("尚未登录，请登录");
                    startActivity(new Intent(StoreActivity.this, LoginActivity.class));
                } else {
                    mIsCollectStore = mIsCollectStore == 0 ? 1 : 0;
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    private void getShareData() {
        // The share link is fetched once and kept in mShareUrl, so later taps go straight to
        // showShare.
        if (TextUtils.isEmpty(mShareUrl)) {
            getShareQRCode();
        } else {
            showShare();
        }
    }

    private void showShare() {
        String mPicUrl = "";
        String mPicUrld = "";
        // A null logo or one containing "http" is used as is; any other value is treated as a path
        // on the server, so "/pic/a.jpg" becomes BASE_URL + "/pic/a.jpg".
        if (mUrl == null || mUrl.contains("http")) {
            mPicUrl = mUrl;
        } else {
            mPicUrld = mUrl;
            mPicUrl = HttpUrl.BASE_URL + mPicUrld;
        }

        // Builds the ShareSDK one-key share panel with the store name, the fetched share link and
        // the logo URL.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //Title是微信分享的标题
        oks.setTitle(mTitle);
        // titleUrl  是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(mShareUrl);
        // text是分享文本，所有平台都需要这个字段，
        //Text是微信分享的内容
        oks.setText("我在五牛惠生活发现了一个不错的商品，赶快来看看吧。");
        oks.setImageUrl(mPicUrl);//网络图片rul
        oks.setUrl(mShareUrl);
        oks.setComment("123");

        // 启动分享GUI
        oks.show(this);
    }

    private void getShareQRCode() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_SHARE_QRCODE, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                if (res.isStatus()) {
                    // The data part of the response is parsed again into ShareBean2; its link is
                    // cached and the share panel opens right away.
                    ShareBean2 shareBean = gson.fromJson(res.getData(), ShareBean2.class);
                    mShareUrl = shareBean.getShare_link();
                    showShare();
                } else if (res.getMsg().contains("用户id")) {
                    ToastUtils.show("尚未登录，请登录");
                    startActivity(new Intent(StoreActivity.this, LoginActivity.class));
                } else {
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    /**
     * start_location holds the window x and y where the flying icon begins; the icon is a new view
     * added to mContainerLayout for the animation only.
     */
    public void playAnimation(int[] start_location) {
        ImageView iv_buy = new ImageView(this);

        //这一步是给小红球设置点击时的小icon（不设置颜色的话，是白色）
        iv_buy.setImageResource(R.mipmap.ic_plus);
        setAnim(iv_buy, start_location);
    }

    //这一步就是设置属性动画和插值器
    private void setAnim(final View v, int[] start_location) {
        addViewToAnimLayout(mContainerLayout, v, start_location);
        //从点击位置移动到购物车图标的动画
        Animation mAnim = createAnim(start_location[0], start_location[1]);

        mAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the flight the icon waits 100 ms, is removed from the overlay, and then
                // the cart icon pulses.
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContainerLayout.removeView(v);
                        showCartAnimation();
                    }
                }, 100);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Keeps the icon at its end point until the delayed removal, so it does not jump back to
        // the start.
        mAnim.setFillAfter(true);
        v.startAnimation(mAnim);
    }

    /**
     * @param vg            遮盖层
     * @param view          动画执行View
     * @param start_location 开始的位置
     */

    private void addViewToAnimLayout(final ViewGroup vg, final View view, int[] start_location) {
        // y is shifted by the container's window top, so a tap at y 900 over a container at y 200
        // gives setY 700; x is used unchanged, which matches only when the container starts at
        // window x 0.
        int x = start_location[0];
        int y = start_location[1];
        int[] loc = new int[2];
        vg.getLocationInWindow(loc);
        view.setX(x);
        view.setY(y - loc[1]);
        vg.addView(view);

    }

    private Animation createAnim(int startX, int startY) {
        int[] cartLoc = new int[2];
        mIvCart.getLocationInWindow(cartLoc);
        // false lets each child keep its own interpolator: linear X with accelerating Y makes a
        // curved drop. Starting at (100, 900) with the cart at (40, 1700) moves the icon by -60
        // and 800 while it fades to half opacity over 500 ms.
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation mTranslateAnimX = new TranslateAnimation(0, cartLoc[0] - startX, 0, 0);
        mTranslateAnimX.setInterpolator(new LinearInterpolator());
        TranslateAnimation mTranslateAnimY = new TranslateAnimation(0, 0, 0, cartLoc[1] - startY);
        mTranslateAnimY.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.5f);
        set.addAnimation(mTranslateAnimX);
        set.addAnimation(mTranslateAnimY);
        set.addAnimation(animation);
        set.setDuration(500);

        return set;

    }


    private void showCartAnimation() {
        ObjectAnimator animator1 = new ObjectAnimator();
        // ofFloat is static and is only called through these instances; both axes scale 1 to 1.2
        // and back to 1 together over 800 ms.
        ObjectAnimator objectAnimator = animator1.ofFloat(mIvCart, "scaleX", new float[]{1.0f, 1.2f, 1.0f});
        ObjectAnimator animator2 = new ObjectAnimator();
        ObjectAnimator objectAnimator1 = animator2.ofFloat(mIvCart, "scaleY", new float[]{1.0f, 1.2f, 1.0f});
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator1.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).with(objectAnimator1);
        animatorSet.setDuration(800);
        animatorSet.start();

    }

    private View createBottomSheetView() {
        // The decor view is passed only for layout parameters; false keeps the sheet detached
        // until BottomSheetLayout shows it.
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        mRvSelect = bottomSheet.findViewById(R.id.rv_select);
        mRvSelect.setLayoutManager(new LinearLayoutManager(this));
        ImageView clear = bottomSheet.findViewById(R.id.clear);
        mTvCartCount = bottomSheet.findViewById(R.id.tv_cart_count);
        mTvCartCount.setText("已选商品(" + mCartCount + ")");
        Log.e("哪里来的", "createBottomSheetView" + mList.size());

        // The adapter is given the same static lists, so cart changes appear after
        // notifyDataSetChanged without rebuilding the sheet.
        mAdapter = new StorSelectGoodsAdapter(this, mList, arrStringList);
        mAdapter.setOnAddShoppingCartListener(this);
        mRvSelect.setAdapter(mAdapter);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets all four cart structures and the unit count together, then
                // resets the goods tab and closes the sheet.
                mTvCount.setVisibility(View.GONE);

                mList.clear();
                NewGoodsFragment.ecList.clear();
                arrStringList.clear();
                shuju.clear();
                mCartCount = 0;
                mTvPrice.setText("请添加商品");
                mGoodsFragment.clearData();
                mBottomSheetLayout.dismissSheet();
            }
        });
        return bottomSheet;
    }

    /**
     * Built once and reused, so the adapter and mTvCartCount are created only the first time the
     * cart is opened.
     */
    public View mBottomSheet;

    private void showBottomSheet() {
        if (mBottomSheet == null) {
            mBottomSheet = createBottomSheetView();
        }
        // The cart icon toggles the sheet; it opens only when there is at least one cart line.
        if (mBottomSheetLayout.isSheetShowing()) {
            Log.e("可不可以", "可不可以");
            mBottomSheetLayout.dismissSheet();
        } else {
            if (mList.size() != 0) {
                mBottomSheetLayout.showWithSheetView(mBottomSheet);
                Log.e("哪里来的", "showBottomSheet" + mList.size());
            }

        }
    }

    /**
     * Variant keyed by goods id only: it updates or appends the line, then sums units and price
     * over every line, so lines of 2 × "3.50" and 1 × "10" give 3 units and "¥17.00". It does not
     * touch arrStringList.
     */
    public void setCartData(DiscountedGoodsBean.DataBean.ListGoodsBean bea) {
        boolean isFind = false;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getGoods_id() == bea.getGoods_id()) {

                mList.get(i).setCount(bea.getCount());
                isFind = true;

            }

        }


        if (!isFind) {
            mList.add(bea);
        }

        double sumPrice = 0;
        int sumCnt = 0;
        for (int i = 0; i < mList.size(); i++) {
            sumCnt += mList.get(i).getCount();
            sumPrice += Double.parseDouble(mList.get(i).getPlat_price()) * mList.get(i).getCount();
        }


        mTvCount.setText(String.valueOf(sumCnt));
        mTvPrice.setText("¥" + mDecimalFormat.format(sumPrice));

        mCartCount = sumCnt;
        if (mCartCount <= 0) {
            mTvSettlement.setEnabled(false);
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvSettlement.setEnabled(true);
            mTvCount.setVisibility(View.VISIBLE);
        }

        // Zero-count lines are dropped only after the totals, so they add nothing to either sum.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getCount() == 0) {
                mList.remove(i);
            }
        }


        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();

            if (null != mTvCartCount) {
                mTvCartCount.setText("已选商品(" + mCartCount + ")");
            }

        }

    }


    class TabFragmentAdapter extends FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside mTitles even if the fragment list were longer.
            return mTitles.get(position % mTitles.size());
        }

    }

    /**
     * 购物车setdb
     *
     * @param data
     */
    public void setDbData(List<DiscountedGoodsBean.DataBean.ListGoodsBean> data) {
        Log.e("哪里来的666", "666=" + mList.size());
        mList.clear();
        double sumPrice = 0;
        int sumCnt = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCount() > 0) {
                Log.e("是不是你", data.get(i).getGoods_attributes());
                mList.add(data.get(i));
                sumCnt += data.get(i).getCount();
                sumPrice += Double.parseDouble(data.get(i).getPlat_price()) * data.get(i).getCount();
            }
        }


        mTvCount.setText(String.valueOf(sumCnt));
        mTvPrice.setText("¥" + mDecimalFormat.format(sumPrice));

        mCartCount = sumCnt;
        if (mCartCount <= 0) {
            mTvSettlement.setEnabled(false);
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvSettlement.setEnabled(true);
            mTvCount.setVisibility(View.VISIBLE);
        }

        if (mAdapter != null) {
            Log.e("mAdapter", "" + mList.size());
            mAdapter.notifyDataSetChanged();
            // mTvCartCount is created together with mAdapter in createBottomSheetView, so a
            // non-null adapter means this view exists.
            mTvCartCount.setText("已选商品(" + mCartCount + ")");
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The static cart state and every saved cart in DBManager are wiped before leaving, so
        // carts do not carry over after a back press.
        mList.clear();
        NewGoodsFragment.mGroupList.clear();
        DBManager.deleteAllData();
        NewGoodsFragment.ecList.clear();
        shuju.clear();
        arrStringList.clear();

        super.onBackPressed();
    }

    /**
     * Static so the settle path can call it without an instance; it reads only the static cart
     * fields and mStoreId.
     */
    public static void saveDataToDb() {
        if (StoreActivity.mCartCount > 0) {
            CartGoods cartGoods = new CartGoods();
            List<CartGoodsInfo> listGoodsInfo = new ArrayList<>();

            if (mList.size() != 0) {
                Log.e("mlist", "mlist" + mList.size());
                Log.e("mlist", "arrStringList" + arrStringList.size());
                // Walks lines by index: a keyed line takes its quantity from
                // NewGoodsFragment.ecList under that key, a plain line takes its own count, and
                // only quantities above zero are written.
                for (int i = 0; i < arrStringList.size(); i++) {
                    String str = arrStringList.get(i);
                    if (str != null && !str.equals("")) {
                        Integer num = NewGoodsFragment.ecList.get(str);
                        if (num > 0) {
                            CartGoodsInfo cartGoodsInfo = new CartGoodsInfo();
                            cartGoodsInfo.setGoods_id((long) mList.get(i).getGoods_id());
                            cartGoodsInfo.setGoods_num(num);
                            cartGoodsInfo.setGoods_name(mList.get(i).getGoods_name());
                            cartGoodsInfo.setGoods_desc(mList.get(i).getGoods_desc());
                            cartGoodsInfo.setGoods_pic(mList.get(i).getGoods_pic());
                            cartGoodsInfo.setGoods_price(mList.get(i).getGoods_price());
                            cartGoodsInfo.setDiscount_price(mList.get(i).getPlat_price());
                            cartGoodsInfo.setGoods_type(mList.get(i).getGoods_type());
                            cartGoodsInfo.setGoods_attributes(str);

                            listGoodsInfo.add(cartGoodsInfo);
                        }

                    } else {
                        if (mList.get(i).getCount() > 0) {
                            CartGoodsInfo cartGoodsInfo = new CartGoodsInfo();
                            cartGoodsInfo.setGoods_id((long) mList.get(i).getGoods_id());
                            cartGoodsInfo.setGoods_num(mList.get(i).getCount());
                            cartGoodsInfo.setGoods_name(mList.get(i).getGoods_name());
                            cartGoodsInfo.setGoods_desc(mList.get(i).getGoods_desc());
                            cartGoodsInfo.setGoods_pic(mList.get(i).getGoods_pic());
                            cartGoodsInfo.setGoods_price(mList.get(i).getGoods_price());
                            cartGoodsInfo.setDiscount_price(mList.get(i).getPlat_price());
                            cartGoodsInfo.setGoods_type(mList.get(i).getGoods_type());
                            cartGoodsInfo.setGoods_attributes(mList.get(i).getGoods_attributes());

                            listGoodsInfo.add(cartGoodsInfo);
                        }

                    }

                }

            } else {
                ToastUtils.show("请先选择商品！");
                return;
            }

            cartGoods.setList_goods(listGoodsInfo);
            cartGoods.setStore_id(mStoreId);
            // The timestamp written here is what setViewPager compares against its 20-minute
            // limit.
            cartGoods.setTimestamp(System.currentTimeMillis());
            List<CartGoods> cartGoods1 = DBManager.SearchCartGoods();
            if (cartGoods1 == null || cartGoods1.size() <= 0) {
                List<CartGoods> cartGoodsList = DBManager.SearchCartGoods();
                if (cartGoodsList != null || cartGoodsList.size() > 0) {
                    for (int i = 0; i < cartGoodsList.size(); i++) {
                        if (cartGoodsList.get(i).getStore_id() == mStoreId) {
                            DBManager.deleteData(cartGoodsList.get(i).getId());
                        }
                    }
                }
            } else {
                // At most one stored cart for this store is deleted before the new one is
                // inserted, which keeps one record per store when there was at most one before.
                for (int i = 0; i < cartGoods1.size(); i++) {
                    if (cartGoods1.get(i).getStore_id() == mStoreId) {
                        DBManager.deleteData(cartGoods1.get(i).getId());
                        break;
                    }
                }
            }


            DBManager.insertData(cartGoods);
        } else {
            //删除数据
            List<CartGoods> cartGoods1 = DBManager.SearchCartGoods();
            // With no units in the cart, the first stored cart for this store is deleted and
            // nothing is inserted.
            if (cartGoods1 != null && cartGoods1.size() > 0) {
                for (int i = 0; i < cartGoods1.size(); i++) {
                    if (cartGoods1.get(i).getStore_id() == mStoreId) {
                        DBManager.deleteData(cartGoods1.get(i).getId());
                        return;
                    }
                }
            }

        }
    }
}
