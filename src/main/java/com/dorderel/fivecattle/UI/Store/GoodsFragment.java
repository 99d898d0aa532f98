/*
 * Shows a store's discounted goods in two lists, a category list and a goods list, and both read
 * the same mGoodsList. Once the view exists, init wires both adapters and starts a chain of two
 * requests. loadBusinessDate takes the discount id of the first time slot, and loadBusinessGoods
 * then refills the shared list for that store and discount. Tapping a category scrolls the goods
 * list to a flat row index computed by getPos. The goods adapter calls back plusOne and lessOne to
 * change a good's count, and the category list is refreshed after each change.
 */
package com.dorderel.fivecattle.UI.Store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.DiscountGoodsAdapter;
import com.dorderel.fivecattle.adapter.TypeAdapter;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.bean.BusinessDateBean;
import com.dorderel.fivecattle.bean.MessageWrap;
import com.dorderel.fivecattle.customize.groupedadapter.RecyclerViewScrollHelper;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's listener so that count changes from the goods rows come back here and
 * are applied to mGoodsList.
 */
public class GoodsFragment extends Fragment implements DiscountGoodsAdapter.OnAddShoppingCartListener {
    /**
     * Bound by ButterKnife in onCreateView and set to null again by unbind in onDestroyView.
     */
    @BindView(R.id.goods_recycleView)
    RecyclerView mRvGoods;
    @BindView(R.id.goods_category_list)
    RecyclerView mRvGoodsCategory;
    private TypeAdapter mTypeAdapter;

    /**
     * This single list is shared by both adapters. loadBusinessGoods refills it, and
     * plusOne and lessOne edit its items in place.
     */
    private List<DiscountedGoodsBean.DataBean> mGoodsList = new ArrayList<>();
    private DiscountGoodsAdapter mDiscountGoodsAdapter;
    /**
     * Read from the arguments in onViewCreated, or 0 when missing, and sent as store_id with both
     * requests.
     */
    private int mStoreId;
    /**
     * Returned by ButterKnife.bind and used to clear the view fields in onDestroyView.
     */
    Unbinder unbinder;
    private PromptDialog mPromptDialog;
    /**
     * Replaced by a new list on each successful business date response. Only its first entry is
     * read.
     */
    private List<BusinessDateBean> mBusinessDateList = new ArrayList<>();
    /**
     * Sent with the goods request, and set only from the first time slot of the first business
     * date.
     */
    private int mDiscountId;
    /**
     * Passed to the goods adapter at setup and after each category tap. Only the tap handler
     * changes it, and only to true.
     */
    private boolean mIsClick = false;

    /**
     * onViewCreated reads "store_id" from the arguments, so the fragment must be built through
     * this method for that value to be there.
     */
    public static GoodsFragment newInstance(int storeId) {
        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("store_id", storeId);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered once per created view and unregistered in onDestroyView, which keeps the pair
        // balanced across view recreation.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        mStoreId = getArguments().getInt("store_id", 0);
        // Runs after mStoreId is set, because init ends by sending the first request with it.
        init();
    }

    private void init() {
        mPromptDialog = new PromptDialog(getActivity());
        mRvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The goods adapter gets the same list instance as the category adapter below, so both
        // lists show the same groups.
        mDiscountGoodsAdapter = new DiscountGoodsAdapter(getActivity(), mGoodsList);
        mRvGoods.setAdapter(mDiscountGoodsAdapter);
        mDiscountGoodsAdapter.setIsClick(mIsClick);
        mDiscountGoodsAdapter.setOnAddShoppingCartListener(this);
        mRvGoodsCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeAdapter = new TypeAdapter(R.layout.item_type, mGoodsList);
        mRvGoodsCategory.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is told which group was picked before the scroll starts. The target
                // row comes from getPos over the same list.
                mDiscountGoodsAdapter.setGroupName(position);
                mIsClick = true;
                mDiscountGoodsAdapter.setIsClick(mIsClick);
                RecyclerViewScrollHelper.smoothScrollToPosition(mRvGoods, -1, getPos(position));
            }
        });

        mRvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts the request chain. The goods request only follows if this one returns a time
        // slot.
        loadBusinessDate();
    }

    //获取店铺默认打折时期的商品
    private void loadBusinessDate() {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", mStoreId + "");
        HttpUntil.HttpPost(HttpUrl.LIST_BUSINESS_DATE_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a toast is shown, and both lists keep their current
                // contents.
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response, ResponseList.class);
                if (responseList.isStatus()) {
                    // The data payload is parsed a second time, this time as a list of business
                    // dates.
                    mBusinessDateList = gson.fromJson(responseList.getData(), new TypeToken<List<BusinessDateBean>>() {
                    }.getType());
                    // Uses the first time slot of the first business date, when there is one.
                    if (!mBusinessDateList.isEmpty() && !mBusinessDateList.get(0).getList_times().isEmpty()) {
                        mDiscountId = mBusinessDateList.get(0).getList_times().get(0).getDiscount_id();
                        loadBusinessGoods();
                    }
                }
            }
        });
    }

    /**
     * Returns a flat row index: each group before position counts one row plus one per good, and
     * the picked group adds one more. Example: groups with 2 and 3 goods, position 1 gives (1+2)+1
     * = 4, and position 0 gives 1. A position past the last group counts every group.
     */
    private int getPos(int position) {
        int pos = 0;
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (i < position) {
                pos += 1;
                for (int j = 0; j < mGoodsList.get(i).getList_goods().size(); j++) {
                    pos += 1;
                }
            }
            if (i == position) {
                pos += 1;
                break;
            }
        }
        return pos;
    }

    /**
     * Adds one to the count of every item with this goods id, in every group, and then refreshes
     * the category adapter with the same list.
     */
    @Override
    public void plusOne(int goodsId) {

        for (int i = 0; i < mGoodsList.size(); i++) {
            for (int j = 0; j < mGoodsList.get(i).getList_goods().size(); j++) {
                if (mGoodsList.get(i).getList_goods().get(j).getGoods_id() == goodsId) {
                    mGoodsList.get(i).getList_goods().get(j).setCount(mGoodsList.get(i).getList_goods().get(j).getCount() + 1);
                }
            }
        }
        mTypeAdapter.setNewData(mGoodsList);
    }

    @Override
    public void lessOne(int goodsId) {
        // Takes one off every matching item's count. This method sets no lower bound, so a call at
        // count 0 leaves -1.
        for (int i = 0; i < mGoodsList.size(); i++) {
            for (int j = 0; j < mGoodsList.get(i).getList_goods().size(); j++) {
                if (mGoodsList.get(i).getList_goods().get(j).getGoods_id() == goodsId) {
                    mGoodsList.get(i).getList_goods().get(j).setCount(mGoodsList.get(i).getList_goods().get(j).getCount() - 1);
                }
            }
        }
        mTypeAdapter.setNewData(mGoodsList);
    }

    /**
     * Depends on mDiscountId, which loadBusinessDate sets before calling this.
     */
    private void loadBusinessGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", mStoreId + "");
        params.put("discount_id", mDiscountId + "");
        HttpUntil.HttpPost(HttpUrl.NEW_LIST_BUSINESS_GOODS_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                DiscountedGoodsBean bean = new Gson().fromJson(response, DiscountedGoodsBean.class);
                // Groups with no goods are skipped, so neither list shows an empty category.
                // Earlier entries are cleared before the new ones are added.
                if (bean.getStatus() == 1) {
                    mGoodsList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getList_goods().size() > 0) {
                            mGoodsList.add(bean.getData().get(i));
                        }
                    }
                    // Both adapters are refreshed with the same list instance after it is rebuilt.
                    mTypeAdapter.setNewData(mGoodsList);
                    mDiscountGoodsAdapter.setData(mGoodsList);
                } else {
                    ToastUtils.show(bean.getMessage());
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first, then stops event delivery, so no events arrive for a
        // destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and only between register in onCreateView and unregister in
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageWrap messageWrap) {

    }

}
