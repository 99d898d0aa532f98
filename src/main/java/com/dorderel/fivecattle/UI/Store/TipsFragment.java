/*
 * Shows a list of tip strings supplied by its host and a list of recommended merchants that it
 * fetches itself by POSTing the store ID and the user's saved location, and opens one of three
 * screens on click. The host passes data in through setTipsData, setCategoryId and setData. The
 * store ID and a source code come from the arguments that newInstance stores. Views are bound in
 * onCreateView and unbound in onDestroyView, and the adapters and the request are set up in
 * onViewCreated.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.activity.CategoryStoreActivity;
import com.dorderel.fivecattle.adapter.LvNearByMerchantAdapter;
import com.dorderel.fivecattle.adapter.LvTipsAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.NearByMerchantBean;
import com.dorderel.fivecattle.customize.WrapContentListView;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TipsFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_tips)
    WrapContentListView mLvTips;
    @BindView(R.id.lv_content)
    WrapContentListView mLvContent;
    @BindView(R.id.bg_tv)
    View bg_tv;
    private LvTipsAdapter mTipsAdapter;
    /**
     * May be set before the view exists; init() passes whatever is here (possibly null) to the
     * tips adapter.
     */
    private List<String> mTipList;
    private int mCategoryId;
    /**
     * Kept as a string. When it is non-empty it must hold a decimal integer, because the "see
     * more" click parses it with Integer.parseInt.
     */
    private String mSecCategoryId;
    private int mStoreId;

    /**
     * Puts the store ID and source in the arguments Bundle, so onViewCreated can read them back,
     * including after the fragment is recreated.
     */
    public static TipsFragment newInstance(int storeId, int source) {
        TipsFragment tipsFragment = new TipsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("store_id", storeId);
        bundle.putInt("source", source);
        tipsFragment.setArguments(bundle);
        return tipsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_tips, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private LvNearByMerchantAdapter mNearByMerchantAdapter;
    private List<NearByMerchantBean.DataBean> mNearByMerchantList;
    /**
     * Only the value 2 is tested, in init(); the value is -1 when the argument is absent.
     */
    private int source;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to 0 for the store ID and -1 for the source when the arguments lack these
        // keys.
        mStoreId = getArguments().getInt("store_id", 0);
        source = getArguments().getInt("source", -1);
        init();
    }

    /**
     * Builds both adapters with the lists as they stand now, either of which may still be null.
     * The lists are replaced later through setTipsData or when the response arrives.
     */
    private void init() {
        mTipsAdapter = new LvTipsAdapter(getActivity(), mTipList);
        mLvTips.setAdapter(mTipsAdapter);
        mNearByMerchantAdapter = new LvNearByMerchantAdapter(getActivity(), mNearByMerchantList);
        mLvContent.setAdapter(mNearByMerchantAdapter);
        // Starts the asynchronous request before the visibility toggle; the merchant list fills in
        // whenever the response arrives.
        getRecommendGoodsList();
        // source 2 hides the business qualification entry
        if (source == 2) {
            tv_business_qualification.setVisibility(View.GONE);
            bg_tv.setVisibility(View.GONE);
        } else {
            tv_business_qualification.setVisibility(View.VISIBLE);
            bg_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before init() the tips are kept in mTipList, which init() hands to the adapter.
     */
    public void setTipsData(List<String> tipsData) {
        // Stored in every case so that init() can use it if the view has not been created yet;
        // after init() the adapter is updated directly.
        mTipList = tipsData;
        if (mTipsAdapter != null) {
            mTipsAdapter.setData(tipsData);
        }
    }

    /**
     * Both values are read only when "see more" is clicked, so they can be set at any time before
     * that.
     */
    public void setCategoryId(int categoryId, String secCategoryId) {
        mCategoryId = categoryId;
        mSecCategoryId = secCategoryId;
    }

    /**
     * One handler for three views. Each case builds an Intent that carries either the category IDs
     * or the store ID, along with shop details for the report page.
     */
    @OnClick({R.id.tv_see_more, R.id.tv_business_qualification, R.id.fl_report})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_see_more://查看更多
                intent = new Intent(getActivity(), CategoryStoreActivity.class);
                intent.putExtra("category_id", mCategoryId);
                // TextUtils.isEmpty is true for both null and "", so in either case the
                // sec_category_id extra is left out.
                if (!TextUtils.isEmpty(mSecCategoryId)) {
                    intent.putExtra("sec_category_id", Integer.parseInt(mSecCategoryId));
                }
                break;
            case R.id.tv_business_qualification://查看商家资质
                intent = new Intent(getActivity(), BusinessQualificationActivity.class);
                intent.putExtra("store_id", mStoreId);
                break;
            case R.id.fl_report://举报页面
                intent = new Intent(getActivity(), ReportMerchantActivity.class);
                intent.putExtra("store_id", mStoreId);
                // Name and logo come from setData; if it was never called, both extras are put as
                // null.
                intent.putExtra("shop_name", mShopName);
                intent.putExtra("shop_logo", mShopLogo);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    private String mShopName;
    private String mShopLogo;
    @BindView(R.id.tv_business_qualification)
    TextView tv_business_qualification;

    /**
     * Only stores the values; they are read when the report entry is clicked.
     */
    public void setData(String shopName, String shopLogo) {
        mShopName = shopName;
        mShopLogo = shopLogo;
    }

    /**
     * Sends store_id as a string together with the latitude and longitude strings held by
     * UserInfo.
     */
    private void getRecommendGoodsList() {
        String latitude = UserInfo.getLatitude();
        String longitude = UserInfo.getLongitude();
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(mStoreId));
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        HttpUntil.HttpPost(HttpUrl.NEW_GET_GOODS_RECOMMEND_LIST, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getRecommendGoodsList:", response);
                // Parsed with Gson into NearByMerchantBean. Any status other than 1 returns early
                // and leaves the current list and adapter unchanged.
                NearByMerchantBean nearByMerchantBean = new Gson().fromJson(response, NearByMerchantBean.class);
                if (nearByMerchantBean.getStatus() != 1) {
                    return;
                }
                mNearByMerchantList = nearByMerchantBean.getData();
                // The adapter receives the new list even when getData() returned null.
                mNearByMerchantAdapter.setData(mNearByMerchantList);
                if (mNearByMerchantList != null) {
                    mNearByMerchantList.size();
                }
            }
        });
    }

    /**
     * The fragment can outlive its view, so the bound view fields and click listeners are released
     * here and rebound the next time onCreateView runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
