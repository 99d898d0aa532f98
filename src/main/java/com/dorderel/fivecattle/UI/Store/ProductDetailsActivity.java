/*
 * Shows the details of one store product. onCreate reads goods_id, goods_type and source from the
 * launching intent, binds the views and sets which stock views are visible, then calls
 * getGoodsInfo. getGoodsInfo posts a request, parses the JSON reply into a GoodsInfoBean and
 * passes it to setDate, which fills the banner, the texts and the stock bar. The source value is
 * the one switch shared by these steps: it picks both the visible views and the endpoint. onScroll
 * is registered on the custom scroll view and sets the top title bar's alpha from the scroll
 * depth.
 */
package com.dorderel.fivecattle.UI.Store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.leandom.banner.CycleViewPager;
import com.leandom.banner.ViewPagerIndicator;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.SimpleBannerAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.bean.GoodsInfoBean;
import com.dorderel.fivecattle.bean.HomeBean;
import com.dorderel.fivecattle.customize.CustomizeScrollView;
import com.dorderel.fivecattle.customize.RoundedProgressBar;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 商品详情页
 */
public class ProductDetailsActivity extends BaseActivity implements CustomizeScrollView.OnScrollChanged {
    @BindView(R.id.banner)
    CycleViewPager mCyclellViewPager;
    @BindView(R.id.viewpager_indicator)
    ViewPagerIndicator viewpagerIndicator;
    @BindView(R.id.goods_name)
    TextView tvgoodsName;
    @BindView(R.id.tv_goods_name2)
    TextView tvgoodsName2;
    @BindView(R.id.discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.goods_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_goods_remark)
    TextView tvGoodsRemark;
    @BindView(R.id.stock_count)
    TextView stockCount;
    @BindView(R.id.progress_bar)
    RoundedProgressBar progressBar;
    @BindView(R.id.tv_monthly_sales)
    TextView mTvMonthlySales;
    @BindView(R.id.tv_detail_text)
    TextView mTvDetailText;
    @BindView(R.id.rl_detail_content)
    RelativeLayout mRlDetailContent;
    @BindView(R.id.tv_goods_remark_text)
    TextView mTvGoodsRemarkText;

    @BindView(R.id.title_bar_top)
    RelativeLayout mTitleBarTop;
    @BindView(R.id.scroll_view)
    CustomizeScrollView mScrollView;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    /**
     * Missing intent extras leave these at 0, so a plain launch takes the regular product path
     * rather than the source 2 path.
     */
    private int goods_id;
    private int goods_type;
    private SimpleBannerAdapter mPagerAdapter;
    /**
     * setDate fills this from the comma-separated picture field, and the same list is handed to
     * the banner adapter.
     */
    private List<HomeBean.ListAdBean> bannerList = new ArrayList<>();
    private int source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        goods_id = getIntent().getIntExtra("goods_id", 0);
        goods_type = getIntent().getIntExtra("goods_type", 0);
        source = getIntent().getIntExtra("source", 0);
        Log.e("数据", "数据呢==source=" + source + "goods_id=" + goods_id);
        setTitle("商品详情");
        mScrollView.setOnScrollChanged(this);
        // source 2 hides the stock and sales views and shows the wifi info instead
        if (source == 2) {
            tv_wifi.setVisibility(View.VISIBLE);
            stockCount.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            mTvMonthlySales.setVisibility(View.GONE);
        } else {
            tv_wifi.setVisibility(View.GONE);
            stockCount.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            mTvMonthlySales.setVisibility(View.VISIBLE);
        }
        // The request is sent only after visibility is set, so setDate fills views whose
        // visibility is already final.
        getGoodsInfo();
    }

    @OnClick({R.id.iv_Back, R.id.iv_back_top})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
            case R.id.iv_Back:
                finish();
                break;
        }
    }

    /**
     * Builds and sends the detail request. For source 2 only goods_id is sent to the hotel detail
     * URL. Otherwise goods_type is added as well: goods_id 15 and goods_type 1 post goods_id=15
     * and goods_type=1 to NEW_GET_GOODS_INFO_URL.
     */
    private void getGoodsInfo() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id + "");
        String url;
        if (source == 2) {
            url = HttpUrl.GET_HOTL_DETIL_INFO;
        } else {
            url = HttpUrl.NEW_GET_GOODS_INFO_URL;
            map.put("goods_type", goods_type + "");
        }
        HttpUntil.HttpPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the loading prompt becomes an error and setDate never runs,
                // so the views keep their layout defaults.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                Log.e("数据", "数据呢==" + response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                // Parsing runs in two stages: first the envelope with status, msg and data, then
                // the data part into GoodsInfoBean, and only when the status is true.
                Response mResponse = gson.fromJson(response, Response.class);
                if (mResponse.isStatus()) {
                    GoodsInfoBean mBean = gson.fromJson(mResponse.getData(), GoodsInfoBean.class);
                    setDate(mBean);
                } else {
                    ToastUtils.show(mResponse.getMsg());
                }
            }
        });
    }

    /**
     * Copies one product into the views. The banner list is built first, then the adapter and
     * indicator, then the texts and the stock bar.
     */
    private void setDate(GoodsInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getGoods_pics())) {
            // "a.jpg,b.jpg" gives two banner entries and "a.jpg" gives one. An empty or null field
            // adds nothing, so the adapter gets an empty list.
            if ((bean.getGoods_pics()).contains(",")) {
                String[] picArray = bean.getGoods_pics().split(",");
                for (int i = 0; i < picArray.length; i++) {
                    HomeBean.ListAdBean mListAdBean = new HomeBean.ListAdBean();
                    mListAdBean.setAd_pic(picArray[i]);
                    bannerList.add(mListAdBean);
                }
            } else {
                HomeBean.ListAdBean mListAdBean = new HomeBean.ListAdBean();
                mListAdBean.setAd_pic(bean.getGoods_pics());
                bannerList.add(mListAdBean);
            }
        }
        // The adapter is created only after bannerList is filled, and the indicator is bound only
        // after the pager has its adapter.
        mPagerAdapter = new SimpleBannerAdapter(ProductDetailsActivity.this, bannerList);
        mCyclellViewPager.setAdapter(mPagerAdapter);
        viewpagerIndicator.bindToViewPager(mCyclellViewPager);
        // An empty description hides both the detail label and its container. Otherwise the
        // description is shown in the goods_name view.
        if (TextUtils.isEmpty(bean.getGoods_desc())) {
            mTvDetailText.setVisibility(View.GONE);
            mRlDetailContent.setVisibility(View.GONE);
        } else {
            tvgoodsName.setText(bean.getGoods_desc());
        }

        tvgoodsName2.setText(bean.getGoods_name());
        mTvMonthlySales.setText("月售 " + bean.getMonth_count());
        tvDiscountPrice.setText("¥" + bean.getPlat_price());
        tvGoodPrice.setText("门店价：¥" + bean.getGoods_price());
        // An empty remark hides its label as well as the value view.
        if (TextUtils.isEmpty(bean.getGoods_remark())) {
            mTvGoodsRemarkText.setVisibility(View.GONE);
            tvGoodsRemark.setVisibility(View.GONE);
        } else {
            tvGoodsRemark.setText(bean.getGoods_remark());
        }
        stockCount.setText("剩余" + bean.getStock_count() + "份");
        // The maximum is set before the progress. With goods_count 100 and stock_count 30 the bar
        // shows 30 of 100 and the text reads 剩余30份.
        progressBar.setMaxProgress(bean.getGoods_count());
        progressBar.setProgress(bean.getStock_count());
    }

    @Override
    public void onScroll(int scrollX, int scrollY, int oldX, int oldY) {
        // fade the top title bar in over the first 250dp of scrolling
        if (scrollY <= 0) {
            mTitleBarTop.setAlpha(0);
        } else if (scrollY > 0 && scrollY <= DensityUtil.dip2px(this, 250)) {
            // If dip2px returns 500 for 250dp, then scrollY 125 gives 125/500 = 0.25 alpha, and
            // anything past 500 takes the fully opaque branch.
            float scale = (float) scrollY / DensityUtil.dip2px(this, 250);
            float alpha = scale;
            mTitleBarTop.setAlpha(alpha);
        } else {
            mTitleBarTop.setAlpha(1);
        }
    }
}
