/*
 * Shows one store's detail screen and lets the user act on it: call, favourite, share, open menus,
 * goods, reviews, the map and nearby stores. onCreate binds the views and attaches adapters to
 * lists that are still null. It then fires four separate POST requests: store info, goods, reviews
 * and share link. A successful store-info reply starts a fifth request for nearby merchants. Each
 * callback parses its JSON with Gson, fills its own views and keeps values such as phone numbers,
 * name, coordinates, discount id, price and share link. The click handlers read those values
 * later. Scrolling fades the top title bar, and the tabs jump to sections by adding up measured
 * view heights.
 */
package com.dorderel.fivecattle.UI.Store;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.adapter.LvDiscountGoodsAdapter;
import com.dorderel.fivecattle.adapter.LvNearByMerchantAdapter;
import com.dorderel.fivecattle.adapter.LvTipsAdapter;
import com.dorderel.fivecattle.adapter.RvEvaluationAdapter;
import com.dorderel.fivecattle.adapter.RvNewStoreDetailsAdapter;
import com.dorderel.fivecattle.adapter.StoreDetailBannerAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.EvaluationBean;
import com.dorderel.fivecattle.bean.NearByMerchantBean;
import com.dorderel.fivecattle.bean.ShareBean2;
import com.dorderel.fivecattle.bean.StoreDetailGoodsListBean;
import com.dorderel.fivecattle.bean.StoreDetailInfoBean;
import com.dorderel.fivecattle.customize.CustomizeScrollView;
import com.dorderel.fivecattle.customize.RatingBar;
import com.dorderel.fivecattle.customize.WrapContentListView;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.dorderel.fivecattle.tool.Tools;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

/**
 * 新版商家详情
 */
public class NewStoreDetailsActivity extends BaseActivity implements CustomizeScrollView.OnScrollChanged {
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.cv_banner)
    CycleViewPager mCvBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_fan_buy_bg)
    View mVFanBuyBg;
    @BindView(R.id.tv_fan_buy)
    TextView mTvFanBuy;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_fan_buy_amount)
    TextView mTvFanBuyAmount;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_fan_buy_description)
    TextView mTvFanBuyDescription;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.lv_discounted_goods)
    WrapContentListView mLvDiscountedGoods;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.lv_evaluation)
    WrapContentListView mLvEvaluation;
    @BindView(R.id.lv_tips)
    WrapContentListView mLvTips;
    @BindView(R.id.lv_recommended_merchant)
    WrapContentListView mLvRecommendedMerchant;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.title_bar_top)
    RelativeLayout mTitleBarTop;
    /**
     * 喜欢
     */
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.iv_like_top)
    ImageView mIvLikeTop;
    @BindView(R.id.viewpager_indicator)
    ViewPagerIndicator mViewpagerIndicator;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_in_fan_buy)
    TextView mTvNameInFanBuy;
    @BindView(R.id.tv_per_capita)
    TextView mTvPerCapita;
    @BindView(R.id.tab)
    XTabLayout mTab;
    @BindView(R.id.scroll_view)
    CustomizeScrollView mScrollView;
    @BindView(R.id.tv_business_hours)
    TextView mTvBusinessHours;
    /**
     * 月售
     */
    @BindView(R.id.tv_monthly_sales)
    TextView mTvMonthlySales;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.tv_no_evaluation)
    TextView mIvNoEvaluation;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_recommended_merchant)
    TextView mTvRecommendedMerchant;

    /**
     * Null until getGoodsList succeeds; the horizontal list's item click indexes into it by
     * position, so it must be the same list last passed to mActivityAdapter.
     */
    private List<StoreDetailGoodsListBean.DataBean.ListActivityGoodsBean> mActivityGoodsList;
    private RvNewStoreDetailsAdapter mActivityAdapter;
    private List<StoreDetailGoodsListBean.DataBean.ListDiscountGoodsBean> mDiscountGoodsList;
    /**
     * Read from the launching intent, 0 when the extra is absent, and sent as store_id by every
     * store request and every screen opened from here.
     */
    private int mStoreId;
    private StoreDetailBannerAdapter mBannerAdapter;
    /**
     * Null when the banner adapter is built; loadStoreInfo replaces it with the server's picture
     * list and hands it to the adapter.
     */
    private List<StoreDetailInfoBean.DataBean.StoreInfoBean.ListStorePicsBean> mBannerList;
    /**
     * Everything here except mAmount is filled by loadStoreInfo; mAmount is filled by
     * getGoodsList. Each stays null until its reply arrives, so a click that fires earlier puts
     * null extras into its intent.
     */
    private String mCategoryId, mUrl, mMobile, mTel, mName, mLat, mLng, mAddress, mAmount;
    /**
     * Discount id from the goods reply, 0 until then; both goods lists pass it to the product
     * screen.
     */
    private int mDiscountId;
    private LvDiscountGoodsAdapter mDiscountGoodsAdapter;
    private List<EvaluationBean.DataBean.ListEvaluateBean> mEvaluateList;
    private RvEvaluationAdapter mEvaluationAdapter;
    private List<NearByMerchantBean.DataBean> mNearByMerchantList;
    private LvNearByMerchantAdapter mNearByMerchantAdapter;
    /**
     * Built from the store tips split on the full stop; stays null when the store has no tips.
     */
    private List<String> mTipList;
    private LvTipsAdapter mTipsAdapter;
    /**
     * Share link from getShareQRCode; showShare refuses to share while it is null or empty.
     */
    private String mShareUrl;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Number chosen in the call sheet while the call-phone permission is being requested.
     */
    private String mCallPhone;
    /**
     * 1 when the store is in the user's favourites, 0 otherwise. It is loaded from store info and
     * flipped before collectStore runs. It is flipped back on failure and picks both heart icons.
     */
    private int isCollectStore=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_store_details);
        super.onCreate(savedInstanceState);
        // Binding needs the layout set just above, otherwise the annotated view fields cannot be
        // looked up.
        ButterKnife.bind(this);
        mStoreId = getIntent().getIntExtra("store_id", 0);
        //初始化轮播图
        mBannerAdapter = new StoreDetailBannerAdapter(this, mBannerList);
        mCvBanner.setAdapter(mBannerAdapter);
        mScrollView.setOnScrollChanged(this);
        // The adapter starts on a null list; getGoodsList later calls setNewData with the server
        // list.
        mActivityAdapter = new RvNewStoreDetailsAdapter(R.layout.item_rv_store_detail, mActivityGoodsList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvContent.setLayoutManager(manager);
        mRvContent.addItemDecoration(new Tools.SpacesItemDecoration(8));
        mRvContent.setAdapter(mActivityAdapter);
        mDiscountGoodsAdapter = new LvDiscountGoodsAdapter(this, mDiscountGoodsList);
        mLvDiscountedGoods.setAdapter(mDiscountGoodsAdapter);
        mTipsAdapter = new LvTipsAdapter(this, mTipList);
        mLvTips.setAdapter(mTipsAdapter);
        mNearByMerchantAdapter = new LvNearByMerchantAdapter(this, mNearByMerchantList);
        mLvRecommendedMerchant.setAdapter(mNearByMerchantAdapter);
        // The evaluation rows are RvEvaluationAdapter's, shown in the list view one holder a row.
        mEvaluationAdapter = new RvEvaluationAdapter(R.layout.item_evaluation_content, mEvaluateList);
        // Bridges the recycler-style adapter into a plain list view. The count and the rows come
        // from mEvaluationAdapter, and each getView call builds a fresh holder instead of reusing
        // convertView.
        mLvEvaluation.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mEvaluationAdapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                // Reads the field directly; after setNewData it refers to the same list the
                // evaluation adapter was given.
                return mEvaluateList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The view type is asked from the adapter so header or empty rows it may define
                // get their own layout.
                BaseViewHolder holder = mEvaluationAdapter.createViewHolder(parent, mEvaluationAdapter.getItemViewType(position));
                mEvaluationAdapter.bindViewHolder(holder, position);
                return holder.itemView;
            }
        });

        // These selections run before the listener below is attached, so neither triggers a
        // scroll; tab 0 ends up selected.
        mTab.getTabAt(1).select();
        mTab.getTabAt(0).select();
        // Only the second and third tabs scroll; selecting the first tab leaves the scroll
        // position where it is.
        mTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    // Posting defers the scroll until the queued layout pass has run, so
                    // getMeasuredHeight returns current sizes after lists were filled.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Target is a fixed 240dp plus the heights of the sections above. For
                            // example, at density 3 it is 720px, plus 60 + 300 + 400px of measured
                            // heights, giving a scroll to y = 1480.
                            mScrollView.scrollTo(0, DensityUtil.dip2px(NewStoreDetailsActivity.this, 240) + mTvEvaluation.getMeasuredHeight() + mRvContent.getMeasuredHeight() + mLvDiscountedGoods.getMeasuredHeight());
                        }
                    });
                } else if (tab.getPosition() == 2) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Same sum as the second tab, plus the review list and the tips title,
                            // so it lands below the reviews section.
                            mScrollView.scrollTo(0, DensityUtil.dip2px(NewStoreDetailsActivity.this, 240) + mTvEvaluation.getMeasuredHeight() + mRvContent.getMeasuredHeight() + mLvDiscountedGoods.getMeasuredHeight() + mLvEvaluation.getMeasuredHeight() + mTvTips.getMeasuredHeight());
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // Opens the product screen for the tapped activity item, passing the current discount id,
        // which is 0 if the goods reply has not arrived.
        mActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewStoreDetailsActivity.this, ProductDetailsActivity.class);
                intent.putExtra("goods_id", mActivityGoodsList.get(position).getGoods_id());
                intent.putExtra("discount_id", mDiscountId);
                startActivity(intent);
            }
        });
        // Opens another store page for the tapped nearby merchant, indexed into the list last set
        // by getRecommendGoodsList.
        mLvRecommendedMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewStoreDetailsActivity.this, StoreActivity.class);
                intent.putExtra("store_id", mNearByMerchantList.get(position).getStore_id());
                startActivity(intent);
            }
        });
        // Same as the activity goods click, but indexed into the discount goods list.
        mLvDiscountedGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewStoreDetailsActivity.this, ProductDetailsActivity.class);
                intent.putExtra("goods_id", mDiscountGoodsList.get(position).getGoods_id());
                intent.putExtra("discount_id", mDiscountId);
                startActivity(intent);
            }
        });
        // The four requests run concurrently and may finish in any order; each callback writes
        // only its own views and fields, so their order does not matter.
        loadStoreInfo();
        getGoodsList();
        getEvaluationList();
        getShareQRCode();
    }

    /**
     * One handler for every button bound here; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_call, R.id.iv_back_top, R.id.iv_share_top, R.id.tv_order, R.id.tv_see_more,
            R.id.tv_address, R.id.tv_discounted_see_more, R.id.tv_activity_see_more, R.id.iv_like, R.id.iv_like_top,
            R.id.tv_see_more_store})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_call:
                // The mobile number is required even when a landline exists; an empty mobile stops
                // here with a toast.
                if (TextUtils.isEmpty(mMobile)) {
                    ToastUtils.show("商家电话为空");
                    return;
                }
                // With a landline the sheet offers both numbers. Each button stores nothing and
                // passes its number straight to callPhone_.
                if (!TextUtils.isEmpty(mTel)) {
                    promptDialog.showAlertSheet("在线预约", true, cancle
                            , new PromptButton(mTel, new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    callPhone_(mTel);
                                }
                            })
                            , new PromptButton(mMobile, new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    callPhone_(mMobile);
                                }
                            }));
                } else {
                    // Without a landline the first sheet button has an empty label and does
                    // nothing; only the mobile button places a call.
                    promptDialog.showAlertSheet("在线预约", true, cancle
                            , new PromptButton("", new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                }
                            })
                            , new PromptButton(mMobile, new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    callPhone_(mMobile);
                                }
                            }));
                }
                break;
            // The flag is flipped before the request so collectStore's success toast and icons
            // read the new state. collectStore flips it back if the request fails.
            case R.id.iv_like:
                if (isCollectStore==1){
                    isCollectStore=0;
                }else {
                    isCollectStore=1;
                }
                collectStore();
                break;
            case R.id.iv_like_top:
                if (isCollectStore==1){
                    isCollectStore=0;
                }else {
                    isCollectStore=1;
                }
                collectStore();
                break;

            // Both back buttons, the one in the fading top bar and the one over the banner, share
            // this case through fall-through.
            case R.id.iv_back_top:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share_top:
            case R.id.iv_share:
                showShare();
                break;
            // Opens the menu screen with name, id and the discount price from the goods reply.
            case R.id.tv_order:
                intent = new Intent(NewStoreDetailsActivity.this, BillOfFareActivity.class);
                intent.putExtra("store_name", mName);
                intent.putExtra("store_id", mStoreId);
                intent.putExtra("discount_price", mAmount);
                startActivity(intent);
                break;
            // Returns to the main screen filtered to this store's category and finishes this
            // screen so back does not return here.
            case R.id.tv_see_more_store:
                intent = new Intent(NewStoreDetailsActivity.this, MainActivity.class);
                intent.putExtra("isNearBy", true);
                intent.putExtra("category_id", mCategoryId);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_see_more:
                intent = new Intent(NewStoreDetailsActivity.this, MoreEvaluateActivity.class);
                intent.putExtra("store_id", mStoreId);
                startActivity(intent);
                break;
            // Coordinates are passed as strings made by String.valueOf in loadStoreInfo, not as
            // numbers.
            case R.id.tv_address:
                intent = new Intent(NewStoreDetailsActivity.this, StoreLocationActivity.class);
                intent.putExtra("lat", mLat);
                intent.putExtra("lng", mLng);
                intent.putExtra("name", mName);
                intent.putExtra("url", mUrl);
                intent.putExtra("addr", mAddress);
                startActivity(intent);
                break;
            // Same extras as the order button plus discount=true.
            case R.id.tv_discounted_see_more:
                intent = new Intent(NewStoreDetailsActivity.this, BillOfFareActivity.class);
                intent.putExtra("store_name", mName);
                intent.putExtra("store_id", mStoreId);
                intent.putExtra("discount_price", mAmount);
                intent.putExtra("discount", true);
                startActivity(intent);
                break;
            case R.id.tv_activity_see_more:
                intent = new Intent(NewStoreDetailsActivity.this, BillOfFareActivity.class);
                intent.putExtra("store_name", mName);
                intent.putExtra("store_id", mStoreId);
                intent.putExtra("discount_price", mAmount);
                startActivity(intent);
                break;
        }
    }

    /**
     * The loading dialog is dismissed on any server reply and replaced by an error on network
     * failure. A status other than 1 shows the server's message and leaves all fields unset.
     */
    private void loadStoreInfo() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(mStoreId));
        // The user id is sent as text, so whatever getUserId returns when logged out is sent as
        // is.
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.NEW_GET_STORE_INFO_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                StoreDetailInfoBean bean = new Gson().fromJson(response, StoreDetailInfoBean.class);
                if (bean.getStatus() == 1) {
                    mUrl = bean.getData().getStore_info().getStore_logo();
                    mMobile = bean.getData().getStore_info().getStore_mobile();
                    mTel = bean.getData().getStore_info().getStore_telephone();
                    mCategoryId = bean.getData().getStore_info().getCategory_id() + "";
                    mBannerList = bean.getData().getStore_info().getList_store_pics();
                    // The indicator is bound after the adapter has data, so it picks up the pages
                    // that exist at that moment.
                    mBannerAdapter.setData(mBannerList);
                    mViewpagerIndicator.bindToViewPager(mCvBanner);
                    isCollectStore = bean.getData().getStore_info().getCollect_store();
                    // A value of 0 shows the first icon and any other value shows the second;
                    // collectStore applies the same rule after a toggle.
                    mIvLike.setImageResource(isCollectStore==0?R.mipmap.ic_collection_theme_color:R.mipmap.ic_collection_theme_color2);
                    mIvLikeTop.setImageResource(isCollectStore==0?R.mipmap.ic_collection_theme_color:R.mipmap.ic_collection_theme_color2);
                    mName=bean.getData().getStore_info().getStore_name();
                    mTvTitle.setText(mName);
                    mTvName.setText(mName);
                    mTvNameInFanBuy.setText(bean.getData().getStore_info().getStore_name());
                    // An empty score falls back to five stars, while the text below still
                    // concatenates the raw score. For example, "4.5" gives 4.5 stars and "4.5分",
                    // but "" gives 5 stars and just "分".
                    if (TextUtils.isEmpty(bean.getData().getStore_info().getStore_score())){
                        mRatingBar.setStar(Float.parseFloat(5+""));
                    }else {
                        mRatingBar.setStar(Float.parseFloat(bean.getData().getStore_info().getStore_score()));
                    }
                    mTvScore.setText(bean.getData().getStore_info().getStore_score() + "分");
                    mLat = String.valueOf(bean.getData().getStore_info().getStore_latitude());
                    mLng = String.valueOf(bean.getData().getStore_info().getStore_longitude());
                    mAddress = bean.getData().getStore_info().getStore_address();
                    mTvAddress.setText(mAddress);
                    mTvPerCapita.setText("平均单价¥ " + bean.getData().getStore_info().getAverage_price());
                    mTvMonthlySales.setText("月售" + bean.getData().getStore_info().getMonth_count());
                    mTvBusinessHours.setText("营业时间：" + bean.getData().getStore_info().getBusiness_hours());
                    // Tips arrive as one string split on the full-width stop. For example, "A。B。"
                    // gives ["A", "B"], because trailing empty parts are dropped. An empty string
                    // leaves mTipList null and the adapter untouched.
                    String split = bean.getData().getStore_info().getTips();
                    if (!TextUtils.isEmpty(split)) {
                        String[] split1 = split.split("。");
                        mTipList = new ArrayList<String>(Arrays.asList(split1));
                        mTipsAdapter.setData(mTipList);
                        // A string of only stops splits into nothing. In that case the placeholder
                        // is added to the list after it has been handed to the adapter.
                        if (mTipList.size()==0){
                            mTipList.add("暂无");
                        }
                    }
                    // Runs only after store info succeeds, so the nearby-merchant section never
                    // loads when store info fails.
                    getRecommendGoodsList();
                } else {
                    promptDialog.showError(bean.getMessage());
                }
            }
        });

    }

    /**
     * Asks for the first page of ten goods with discount_id "0"; the result sets the discount id,
     * price and both goods lists.
     */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(mStoreId));
        map.put("discount_id", "0");
        map.put("page", "1");
        map.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.NEW_GET_STORE_GOODS_LIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getGoodsList:", response);
                StoreDetailGoodsListBean bean = new Gson().fromJson(response, StoreDetailGoodsListBean.class);
                if (bean.getStatus() == 1) {
                    // Stored for both goods item clicks, which pass it on to the product screen.
                    mDiscountId = bean.getData().getDiscount_id();
                    // The price is turned into text by concatenation. For example, 12.5 becomes
                    // "12.5" and is shown as "¥12.5"; the menu screens receive the same string.
                    mAmount = bean.getData().getDiscount_price() + "";
                    mTvFanBuyAmount.setText("¥" + mAmount);
                    mTvType.setText(bean.getData().getDiscount_type());
                    mActivityGoodsList = bean.getData().getList_activity_goods();
                    mActivityAdapter.setNewData(mActivityGoodsList);
                    mDiscountGoodsList = bean.getData().getList_discount_goods();
                    // A null or empty discount list hides the list and shows the empty-state text
                    // instead.
                    if (mDiscountGoodsList != null && mDiscountGoodsList.size() > 0) {
                        mLvDiscountedGoods.setVisibility(View.VISIBLE);
                        mTvEmptyView.setVisibility(View.GONE);
                        mDiscountGoodsAdapter.setData(mDiscountGoodsList);
                    } else {
                        mLvDiscountedGoods.setVisibility(View.GONE);
                        mTvEmptyView.setVisibility(View.VISIBLE);
                    }
                    // A price of 0 or no activity goods greys out the discount banner. There is no
                    // else branch, so the non-grey look comes only from the layout.
                    if (bean.getData().getDiscount_price() == 0 || mActivityGoodsList == null || mActivityGoodsList.size() == 0) {
                        mTvFanBuy.setBackgroundResource(R.mipmap.icon_fan_buy_tag_bg);
                        mVFanBuyBg.setBackgroundResource(R.mipmap.icon_fan_buy_bg_gray);
                        mTvType.setVisibility(View.INVISIBLE);
                        mTvFanBuyDescription.setText("暂无可用翻呗额");
                        mIvLeft.setImageResource(R.mipmap.icon_fan_buy_line_left);
                        mIvRight.setImageResource(R.mipmap.icon_fan_buy_line_right);
                        mTvFanBuyAmount.setTextColor(ContextCompat.getColor(NewStoreDetailsActivity.this, R.color.gray));
                        mTvFanBuyDescription.setTextColor(ContextCompat.getColor(NewStoreDetailsActivity.this, R.color.gray));
                    }
                } else {
                    promptDialog.showError(bean.getMessage());
                }
            }
        });
    }

    /**
     * These locals hide the store-coordinate fields. They hold the device location cached in
     * preferences, or "" when none is saved, and the fields stay unchanged.
     */
    private void getRecommendGoodsList() {
        String mLat = SharedPreferencesUtil.getString(MyApplication.getContext(), "LocationLat", "");
        String mLng = SharedPreferencesUtil.getString(MyApplication.getContext(), "LocationLng", "");

        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(mStoreId));
        map.put("latitude", mLat);
        map.put("longitude", mLng);
        HttpUntil.HttpPost(HttpUrl.NEW_GET_GOODS_RECOMMEND_LIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getRecommendGoodsList:", response);
                NearByMerchantBean bean = new Gson().fromJson(response, NearByMerchantBean.class);
                if (bean.getStatus() == 1) {
                    mNearByMerchantList = bean.getData();
                    // The adapter gets the list even when it is null; the section is then hidden
                    // just below.
                    mNearByMerchantAdapter.setData(mNearByMerchantList);
                    if (mNearByMerchantList == null || mNearByMerchantList.size() == 0) {
                        mTvRecommendedMerchant.setVisibility(View.GONE);
                        mLvRecommendedMerchant.setVisibility(View.GONE);
                    }
                } else {
                    promptDialog.showError(bean.getMessage());
                }
            }
        });
    }

    /**
     * Requests only two reviews as a preview; the see-more button opens the full list on another
     * screen.
     */
    private void getEvaluationList() {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(mStoreId));
        map.put("type", "0");
        map.put("page", "1");
        map.put("limit", "2");
        HttpUntil.HttpPost(HttpUrl.NEW_GET_EVALUATION_LIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getEvaluationList:", response);
                EvaluationBean bean = new Gson().fromJson(response, EvaluationBean.class);
                if (bean.getStatus() == 1) {
                    setEvaluationTag(bean.getData().getList_tag());
                    mEvaluateList = bean.getData().getList_evaluate();
                    // The bridge adapter caches nothing, so notifying it makes the list view ask
                    // again for the count and rows from the evaluation adapter.
                    mEvaluationAdapter.setNewData(mEvaluateList);
                    ((BaseAdapter) mLvEvaluation.getAdapter()).notifyDataSetChanged();
                    // No reviews shows the empty text and hides both the list and the see-more
                    // button.
                    if (mEvaluateList != null && mEvaluateList.size() > 0) {
                        mIvNoEvaluation.setVisibility(View.GONE);
                        mLvEvaluation.setVisibility(View.VISIBLE);
                        mTvSeeMore.setVisibility(View.VISIBLE);
                    } else {
                        mIvNoEvaluation.setVisibility(View.VISIBLE);
                        mLvEvaluation.setVisibility(View.GONE);
                        mTvSeeMore.setVisibility(View.GONE);
                    }
                } else {
                    promptDialog.showError(bean.getMessage());
                }
            }
        });
    }

    /**
     * A null tag list leaves the flow layout as it was. Otherwise each tag is inflated as its own
     * text view, labelled with its name and count, for example "Tasty 12".
     */
    private void setEvaluationTag(List<EvaluationBean.DataBean.ListTagBean> tagList) {
        if (tagList != null) {
            TagAdapter tagAdapter = new TagAdapter<EvaluationBean.DataBean.ListTagBean>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, EvaluationBean.DataBean.ListTagBean s) {
                    TextView tv = (TextView) LayoutInflater.from(NewStoreDetailsActivity.this).inflate(R.layout.evaluation_item_tv, mTagFlowLayout, false);
                    tv.setText(tagList.get(position).getTag_name() + " " + tagList.get(position).getTag_count());
                    return tv;
                }
            };
            mTagFlowLayout.setAdapter(tagAdapter);
        }
    }

    /**
     * Fades the top title bar in over the first 250dp of scroll. At density 2 that is 500px, so
     * scrollY 125 gives alpha 0.25, and anything past 500px stays fully opaque.
     */
    @Override
    public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 0) {   //标题栏完全透明
            mTitleBarTop.setAlpha(0);
        } else if (scrollY > 0 && scrollY <= DensityUtil.dip2px(this, 250)) {   //滑动距离在250dp以内时，标题栏透明度渐变
            float scale = (float) scrollY / DensityUtil.dip2px(this, 250);
            mTitleBarTop.setAlpha(scale);
        } else {
            mTitleBarTop.setAlpha(1f);
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone_(String phone) {
        // Without CALL_PHONE there are two paths. If the system wants a rationale, the user is
        // sent to app settings and no call is made. Otherwise the number is saved and permission
        // is requested.
        if (ContextCompat.checkSelfPermission(this,  Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
//            如果用户之前已经拒绝过此权限，我们就需要给用户一些说明，然后再次申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
//              引导用户到设置里面手动打开
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } else {
//                没有被拒过，直接申请
                mCallPhone = phone;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }

        } else {
//          有权限 直接实现逻辑代码
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);    // 设置要跳转的界面
            Uri date = Uri.parse("tel:" + phone);//详细设置跳转界面的参数，包括电话
            intent.setData(date);
            startActivity(intent);

        }

    }


    /**
     * 分享
     */
    private void showShare() {
        // The logo becomes the share image. A null value or one containing "http" is used as is;
        // anything else gets BASE_URL prepended, for example "/img/a.jpg" becomes BASE_URL +
        // "/img/a.jpg".
        String url;
        if (mUrl == null || mUrl.contains("http")) {
            url = mUrl;
        } else {
            url = HttpUrl.BASE_URL + mUrl;
        }
        // Without a share link the request is sent again and this tap ends; the user must tap
        // share again after it arrives.
        if (TextUtils.isEmpty(mShareUrl)) {
            ToastUtils.show("获取分享链接失败，请重试");
            getShareQRCode();
            return;
        }
        // ShareSDK's one-key panel. The store name is the title, and the fetched share link is
        // both the title link and the page link.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(mName);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mShareUrl);
        // text是分享文本
        oks.setText("我在五牛惠生活发现了一个不错的商品，赶快来看看吧。");
        // 分享网络图片
        oks.setImageUrl(url);
        // 分享链接
        oks.setUrl(mShareUrl);
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Fetches the user's share link with only the user id. The reply is a wrapper whose data field
     * is parsed again into ShareBean2.
     */
    private void getShareQRCode() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.GET_SHARE_QRCODE, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_ARTICLE_INFO_URL", response);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    ShareBean2 bean2 = gson.fromJson(response1.getData(), ShareBean2.class);
                    mShareUrl = bean2.getShare_link();
                } else {
                    // A failure message containing the user-id text is treated as not logged in
                    // and opens the login screen; any other message is shown as a toast.
                    if (response1.getMsg().contains("用户id")) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(NewStoreDetailsActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(response1.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Places the call to the number saved by callPhone_ once the user grants the permission. An
     * empty grantResults array, which is possible if the request is interrupted, counts as a
     * refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
//                如果用户同意授权
//                注意：grantResults数组与权限名permissions数组相对应，因此通过grantResults[0]可以获得权限名为permissions[0]的权限申请结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//                  具体的逻辑代码
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);    // 设置要跳转的界面
                    Uri date = Uri.parse("tel:" + mCallPhone);//详细设置跳转界面的参数，包括电话
                    intent.setData(date);
                    startActivity(intent);

                } else {
//                  如果用户拒绝
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Sends the favourite toggle for this store. isCollectStore already holds the wanted state,
     * and every failure path flips it back.
     */
    private void collectStore() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id",mStoreId+"");
        map.put("user_id", UserInfo.getUserId() + "");
        HttpUntil.HttpPost(HttpUrl.COLLECT_STORE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network failure the state is reverted, but the icons were never changed, so
                // they still match it.
                isCollectStore = isCollectStore == 1 ? 0 : 1;
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("NEARBY_LIST_STORE", response);
                Response response1 = new Gson().fromJson(response, Response.class);
                if (response1.isStatus()) {
                        // The toast and both icons follow the new state: 0 means removed, 1 means
                        // added.
                        ToastUtils.show(isCollectStore==0?"取消收藏成功":"收藏成功");
                        mIvLike.setImageResource(isCollectStore==0?R.mipmap.ic_collection_theme_color:R.mipmap.ic_collection_theme_color2);
                        mIvLikeTop.setImageResource(isCollectStore==0?R.mipmap.ic_collection_theme_color:R.mipmap.ic_collection_theme_color2);
                } else {
                    // A failure reported by the server reverts the flag before the login redirect
                    // or the message toast.
                    isCollectStore = isCollectStore == 1 ? 0 : 1;
                    if (response1.getMsg().contains("用户id")) {
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(NewStoreDetailsActivity.this, LoginActivity.class));
                    } else {
                        ToastUtils.show(response1.getMsg());
                    }
                }
            }
        });
    }
}
