/*
 * Shows a store's goods as a side list of groups next to a sticky-header list of goods, and keeps
 * per-goods and per-group counts in step with the host StoreActivity. loadBusinessGoods posts the
 * store id, flattens the response into mGoodsList group by group, and restores counts from the
 * local cart database. GoodsAdapter's plus/minus callbacks change a goods count and its group's
 * count, report the goods to StoreActivity.setCartData1, then refresh both adapters. Scrolling the
 * goods list selects the matching group, and tapping a group jumps the goods list to that group's
 * first goods. The lists, adapters and ecList are static, so every instance and other classes
 * share them.
 */
package com.dorderel.fivecattle.UI.Store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.pay.XggSxAddLessBean;
import com.dorderel.fivecattle.adapter.GoodsAdapter;
import com.dorderel.fivecattle.adapter.TypeAdapter;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.XggSxBean;
import com.dorderel.fivecattle.customize.stickylistheaders.StickyListHeadersListView;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Registers itself with GoodsAdapter in initView, so the four quantity callbacks below arrive from
 * taps in the goods list.
 */
public class NewGoodsFragment extends Fragment implements GoodsAdapter.OnAddShoppingCartListener {

    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.lv_content)
    StickyListHeadersListView mLvContent;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Read from the arguments in initView; it is sent as store_id and used to pick this store's
     * rows from the cart database.
     */
    private int mStoreId;
    Unbinder unbinder;
    /**
     * Defaults to -1 when the argument is missing; only the value 2 switches loadBusinessGoods to
     * GET_HOTL_INFO.
     */
    private int source;

    /**
     * Static so the scroll listener and other classes can read and set mSelectTypeId through
     * NewGoodsFragment.mTypeAdapter.
     */
    public static TypeAdapter mTypeAdapter;
    public static List<DiscountedGoodsBean.DataBean> mGroupList = new ArrayList<>();//侧边栏数据
    /**
     * Goods of all groups in one flat list, added group by group, so each group's goods sit next
     * to each other; getSelectedPosition relies on this order.
     */
    public static List<DiscountedGoodsBean.DataBean.ListGoodsBean> mGoodsList = new ArrayList<>();
    public static GoodsAdapter mAdapter;
    private List<JSONObject> jsonList = new ArrayList<>();
    private List<String> keyList = new ArrayList<>();
    /**
     * Rebuilt on every successful response with the goods_attributes of each goods, in response
     * order.
     */
    public static List<String> xianhsiList = new ArrayList<>();

    /**
     * Keyed by goods_attr; addXgg and lessXgg act only on keys already present, and lessXgg
     * removes a key when it gets id 0.
     */
    public static Map<String, Integer> ecList = new HashMap<>();

    public static NewGoodsFragment newInstance(int storeId, int source) {
        NewGoodsFragment fragment = new NewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("store_id", storeId);
        bundle.putInt("source", source);
        // Values go in the arguments bundle, which Android keeps when it re-creates the fragment,
        // instead of constructor fields.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_new, container, false);
        // Binding must happen before initView because initView uses the bound views; the Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The host must be a StoreActivity, otherwise this cast throws ClassCastException.
        StoreActivity storeActivity = (StoreActivity) getActivity();
        Log.e("容器", "数据==" + StoreActivity.mList.size());

        // getArguments is expected non-null, which holds when the fragment is made through
        // newInstance.
        mStoreId = getArguments().getInt("store_id", 0);
        source = getArguments().getInt("source", -1);
        mRvType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeAdapter = new TypeAdapter(R.layout.item_type, mGroupList);
        View view = View.inflate(getActivity(), R.layout.item_store_footer, null);
        mTypeAdapter.addFooterView(view);
        mRvType.setAdapter(mTypeAdapter);

        mAdapter = new GoodsAdapter(storeActivity, mGoodsList);
        mAdapter.setOnAddShoppingCartListener(this);
        mLvContent.setAdapter(mAdapter);
        View footerView = View.inflate(getActivity(), R.layout.item_store_footer, null);
        mLvContent.addFooterView(footerView);
        // Keeps the group list in step with scrolling: the goods at firstVisibleItem decides the
        // selected group, and the group list is redrawn and scrolled only when that group changes,
        // e.g. selected 1 and first visible goods in group 3 gives mSelectTypeId 3.
        mLvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips the lookup while no goods are loaded, since get on an empty list would
                // throw.
                if (mGoodsList.size() == 0) {
                    return;
                }
                DiscountedGoodsBean.DataBean.ListGoodsBean virtualGoods = mGoodsList.get(firstVisibleItem);
                if (NewGoodsFragment.mTypeAdapter.mSelectTypeId != virtualGoods.getGroup_id()) {
                    NewGoodsFragment.mTypeAdapter.mSelectTypeId = virtualGoods.getGroup_id();
                    NewGoodsFragment.mTypeAdapter.notifyDataSetChanged();
                    mRvType.smoothScrollToPosition(getSelectedGroupPosition(virtualGoods.getGroup_id()));
                }
            }
        });

        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Jumps to the first goods whose group id matches the tapped group, or to position
                // 0 if none does.
                mLvContent.setSelection(getSelectedPosition(mGroupList.get(position).getGroup_id()));
            }
        });
        // Called last so the adapters exist when the response fills the shared lists.
        loadBusinessGoods();
    }

    //1加
    @Override
    public void plusOne(int gid, int id) {
        StoreActivity storeActivity = (StoreActivity) getActivity();
        // The whole list is scanned without stopping, so each goods with this goods_id gets +1 on
        // its count and on its group's count, and is reported to StoreActivity with an empty
        // attribute.
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList.get(i).getGoods_id() == gid) {
                mGoodsList.get(i).setCount(mGoodsList.get(i).getCount() + 1);
                for (int j = 0; j < mGroupList.size(); j++) {
                    if (mGroupList.get(j).getGroup_id() == mGoodsList.get(i).getGroup_id()) {
                        mGroupList.get(j).setGroup_count(mGroupList.get(j).getGroup_count() + 1);
                    }
                }
                storeActivity.setCartData1(mGoodsList.get(i), "", ecList, mGroupList, false);
            }
        }
        // Both adapters are refreshed once after the loop, even when no goods matched.
        mAdapter.setData(mGoodsList);
        mTypeAdapter.setNewData(mGroupList);
    }

    //1减
    @Override
    public void lessOne(int gid, int id) {
        StoreActivity storeActivity = (StoreActivity) getActivity();
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList.get(i).getGoods_id() == gid) {
                mGoodsList.get(i).setCount(mGoodsList.get(i).getCount() - 1);
                for (int j = 0; j < mGroupList.size(); j++) {
                    if (mGroupList.get(j).getGroup_id() == mGoodsList.get(i).getGroup_id()) {
                        mGroupList.get(j).setGroup_count(mGroupList.get(j).getGroup_count() - 1);
                    }
                }
                // When a goods reaches 0, the first StoreActivity.mList entry with this goods_id
                // is removed along with arrStringList at the same index, which keeps the two lists
                // index-aligned.
                if (mGoodsList.get(i).getCount() == 0) {
                    for (int o = 0; o < StoreActivity.mList.size(); o++) {
                        if (StoreActivity.mList.get(o).getGoods_id() == gid) {
                            StoreActivity.mList.remove(o);
                            StoreActivity.arrStringList.remove(o);
                            break;
                        }
                    }
                }
                storeActivity.setCartData1(mGoodsList.get(i), "", ecList, mGroupList, false);
            }
        }
        mAdapter.setData(mGoodsList);
        mTypeAdapter.setNewData(mGroupList);
    }

    //有规格加
    @Override
    public void addXgg(int gid, String goods_attr, int id) {
        StoreActivity storeActivity = (StoreActivity) getActivity();
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList.get(i).getGoods_id() == gid) {
                // Only acts when goods_attr is already a key in ecList; otherwise nothing changes
                // and the adapters are not refreshed.
                Iterator<Map.Entry<String, Integer>> it = ecList.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Integer> entry = it.next();
                    if (entry.getKey().equals(goods_attr)) {//有此规格
                        // put on an existing key is not a structural change to the HashMap, so the
                        // open iterator stays valid; break then leaves only the while loop.
                        ecList.put(goods_attr, id);
                        mGoodsList.get(i).setCount(mGoodsList.get(i).getCount() + 1);
                        for (int j = 0; j < mGroupList.size(); j++) {
                            if (mGroupList.get(j).getGroup_id() == mGoodsList.get(i).getGroup_id()) {
                                mGroupList.get(j).setGroup_count(mGroupList.get(j).getGroup_count() + 1);
                            }
                        }
                        storeActivity.setCartData1(mGoodsList.get(i), goods_attr, ecList, mGroupList, false);
                        mAdapter.setData(mGoodsList);
                        mTypeAdapter.setNewData(mGroupList);
                        break;
                    }
                }
            }
        }
    }

    //有规格减
    @Override
    public void lessXgg(int gid, String goods_attr, int id, int groupId) {
        StoreActivity storeActivity = (StoreActivity) getActivity();
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList.get(i).getGoods_id() == gid) {
                // Acts only when goods_attr is already a key in ecList, like addXgg.
                Iterator<Map.Entry<String, Integer>> it = ecList.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Integer> entry = it.next();
                    if (entry.getKey().equals(goods_attr)) {//有此规格
                        mGoodsList.get(i).setCount(mGoodsList.get(i).getCount() - 1);
                        // id 0 means this attribute's last unit is gone: the mList entry at the
                        // first arrStringList index equal to goods_attr is removed, then the
                        // attribute is dropped from arrStringList, shuju and ecList.
                        if (id == 0) {
                            Log.e("大兄弟啊", StoreActivity.mList.size() + "");
                            for (int o = 0; o < StoreActivity.arrStringList.size(); o++) {
                                if (StoreActivity.arrStringList.get(o).equals(goods_attr)){
                                    StoreActivity.mList.remove(o);
                                    break;
                                }
                            }
                            StoreActivity.arrStringList.remove(goods_attr);
                            StoreActivity.shuju.remove(goods_attr);
                            ecList.remove(goods_attr);
                        } else {
                            ecList.put(goods_attr, id);
                        }
                        for (int j = 0; j < mGroupList.size(); j++) {
                            if (mGroupList.get(j).getGroup_id() == mGoodsList.get(i).getGroup_id()) {
                                mGroupList.get(j).setGroup_count(mGroupList.get(j).getGroup_count() - 1);
                            }
                        }
                        storeActivity.setCartData1(mGoodsList.get(i), goods_attr, ecList, mGroupList, true);
                        mAdapter.setData(mGoodsList);
                        mTypeAdapter.setNewData(mGroupList);
                        // Returning here ends use of the iterator after ecList.remove changed the
                        // map, so no further it.next runs on the changed HashMap.
                        return;
                    }
                }
            }
        }
    }

    /**
     * 设置商品数据
     */
    public void setData(DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean, boolean state) {
        // Count is copied from the given bean, but the group count moves by exactly one in the
        // direction of state, whatever the count change; e.g. count 2 to 5 with state true still
        // adds only 1 to the group.
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (listGoodsBean.getGoods_id() == mGoodsList.get(i).getGoods_id()) {
                mGoodsList.get(i).setCount(listGoodsBean.getCount());
                Log.e("总量", "是不是==" + mGoodsList.get(i).getCount());
                for (int j = 0; j < mGroupList.size(); j++) {
                    if (mGroupList.get(j).getGroup_id() == mGoodsList.get(i).getGroup_id()) {
                        if (state) {
                            mGroupList.get(j).setGroup_count(mGroupList.get(j).getGroup_count() + 1);
                        } else {
                            mGroupList.get(j).setGroup_count(mGroupList.get(j).getGroup_count() - 1);
                        }
                    }
                }
            }
        }
        // Unlike the callbacks above, this does not report to StoreActivity.setCartData1.
        mTypeAdapter.setNewData(mGroupList);
        mAdapter.setData(mGoodsList);
    }

    /**
     * 设置商品数据
     */
    public void setData(DiscountedGoodsBean.DataBean.ListGoodsBean listGoodsBean, int position, String goods_attr) {
        StoreActivity storeActivity = (StoreActivity) getActivity();
        Log.e("是不是", "买数量==" + listGoodsBean.getCount());

        for (int i = 0; i < mGoodsList.size(); i++) {
            if (listGoodsBean.getGoods_id() == mGoodsList.get(i).getGoods_id()) {
                mGoodsList.get(i).setCount(listGoodsBean.getCount());
                for (int j = 0; j < mGroupList.size(); j++) {
                    // The group count is overwritten with this goods' count only when position is
                    // 1; for any other position the group count stays as it was.
                    if (mGroupList.get(j).getGroup_id() == mGoodsList.get(i).getGroup_id() && position == 1) {
                        Log.e("是不是", "买数量==" + mGroupList.get(j).getGroup_count());
                        mGroupList.get(j).setGroup_count(mGoodsList.get(i).getCount());
                    }
                }
                // Reported to StoreActivity with false as the last argument, like plusOne, for
                // each goods that matched.
                storeActivity.setCartData1(mGoodsList.get(i), goods_attr, ecList, mGroupList, false);
            }
        }
        mTypeAdapter.setNewData(mGroupList);
        mAdapter.setData(mGoodsList);
    }

    /**
     * 清空商品数据
     */
    public void clearData() {
        // Zeroes counts only in these two lists; StoreActivity's lists, ecList and the cart
        // database are left as they are.
        for (int i = 0; i < mGoodsList.size(); i++) {
            mGoodsList.get(i).setCount(0);
        }
        for (int i = 0; i < mGroupList.size(); i++) {
            mGroupList.get(i).setGroup_count(0);
        }

        mTypeAdapter.setNewData(mGroupList);
        mAdapter.setData(mGoodsList);
    }

    public void loadBusinessGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", mStoreId + "");
        // source 2 selects GET_HOTL_INFO, any other value NEW_LIST_BUSINESS_GOODS_URL; on error
        // only a toast is shown and the lists keep their previous contents.
        HttpUntil.HttpPost(source == 2 ? HttpUrl.GET_HOTL_INFO : HttpUrl.NEW_LIST_BUSINESS_GOODS_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String p, int i) {
                // The response can arrive after the fragment has left its activity or after
                // onDestroyView has cleared the bound views, so it is dropped then.
                if (getActivity() == null || mTvNoData == null) {
                    return;
                }
                Log.e("属性", p);
                // The same JSON text is parsed into three bean types; the loop below walks both
                // the DiscountedGoodsBean and XggSxBean views of the same data array by one index.
                DiscountedGoodsBean discountedGoodsBean = new Gson().fromJson(p, DiscountedGoodsBean.class);
                XggSxBean xggSxBean = new Gson().fromJson(p, XggSxBean.class);
                XggSxAddLessBean xggSxAddLessBean = new Gson().fromJson(p, XggSxAddLessBean.class);

                xianhsiList.clear();
                for (int q = 0; xggSxBean.getData() != null && q < xggSxBean.getData().size(); q++) {//大的布局
                    List<DiscountedGoodsBean.DataBean.ListGoodsBean> listGoodsBeans = discountedGoodsBean.getData().get(q).getList_goods();
                    if (listGoodsBeans == null) {
                        continue;
                    }
                    for (int r = 0; r < listGoodsBeans.size(); r++) {
                        String goods_attributes = listGoodsBeans.get(r).getGoods_attributes();
                        xianhsiList.add(goods_attributes);
                    }
                }

                // Status 1 rebuilds both lists; any other status shows the server message and
                // leaves the lists untouched.
                if (discountedGoodsBean.getStatus() == 1) {
                    mGoodsList.clear();
                    mGroupList.clear();
                    boolean hasGoods = false;
                    for (int j = 0; j < discountedGoodsBean.getData().size(); j++) {//大的布局
                        // Groups with null or empty goods lists are skipped but j still advances,
                        // so group ids can have gaps, e.g. an empty second entry gives ids 1 and
                        // 3.
                        if (discountedGoodsBean.getData().get(j).getList_goods() != null && discountedGoodsBean.getData().get(j).getList_goods().size() > 0) {//大商品列表
                            int goodsCount = 0;
                            for (int k = 0; k < discountedGoodsBean.getData().get(j).getList_goods().size(); k++) {//小商品列表
                                // Group ids are the 1-based position in the response array, not
                                // server values; each goods gets its group's id, name, description
                                // and goods type so the list can show headers.
                                discountedGoodsBean.getData().get(j).setGroup_id(j + 1);
                                discountedGoodsBean.getData().get(j).getList_goods().get(k).setGroup_id(j + 1);
                                discountedGoodsBean.getData().get(j).getList_goods().get(k).setGroup_name(discountedGoodsBean.getData().get(j).getCategory());
                                discountedGoodsBean.getData().get(j).getList_goods().get(k).setGroup_desc(discountedGoodsBean.getData().get(j).getIntroduce());
                                discountedGoodsBean.getData().get(j).getList_goods().get(k).setGoods_type(discountedGoodsBean.getData().get(j).getGoods_type());
                                // The cart database is read once per goods; every row for this
                                // store that holds a matching goods_id sets that goods' count to
                                // its goods_num.
                                List<CartGoods> list = DBManager.SearchCartGoods();
                                if (list != null && list.size() > 0) {
                                    for (int r = 0; r < list.size(); r++) {
                                        if (list.get(r).getStore_id() == mStoreId) {
                                            for (int n = 0; n < list.get(r).getList_goods().size(); n++) {
                                                if (list.get(r).getList_goods().get(n).getGoods_id() == discountedGoodsBean.getData().get(j).getList_goods().get(k).getGoods_id()) {
                                                    discountedGoodsBean.getData().get(j).getList_goods().get(k).setCount(list.get(r).getList_goods().get(n).getGoods_num());
                                                }
                                            }
                                            // The same rows are scanned for every goods, so
                                            // hasGoods turns true on the first goods if this store
                                            // has any cart row at all; group counts are then
                                            // summed for every group, or none.
                                            hasGoods = true;
                                        }
                                    }
                                }
                                mGoodsList.add(discountedGoodsBean.getData().get(j).getList_goods().get(k));
                                if (hasGoods) {//显示加减的时候
                                    goodsCount += discountedGoodsBean.getData().get(j).getList_goods().get(k).getCount();
                                }
                            }
                            // Group count is the sum of its goods' counts, e.g. goods with counts
                            // 2 and 3 give 5; it is 0 when the store has no cart row.
                            discountedGoodsBean.getData().get(j).setGroup_count(goodsCount);
                            mGroupList.add(discountedGoodsBean.getData().get(j));
                        }
                    }

                    if (hasGoods) {//显示加减的时候
                        Log.e("hasGoodsaaa", hasGoods + "");
                        ((StoreActivity) getActivity()).setDbData(mGoodsList);
                    }
                    mTypeAdapter.setNewData(mGroupList);
                    mAdapter.setData(mGoodsList);
                    // With no goods left, both lists are hidden and the no-data text is shown.
                    if (mGoodsList.size() == 0) {
                        mTvNoData.setVisibility(View.VISIBLE);
                        mRvType.setVisibility(View.GONE);
                        mLvContent.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(discountedGoodsBean.getMessage());
                }
            }
        });
    }

    /**
     * Returns the index in mGroupList of the group with this id, or 0 if none matches.
     */
    public int getSelectedGroupPosition(int selectedGroupId) {
        for (int i = 0; i < mGroupList.size(); i++) {
            if (selectedGroupId == mGroupList.get(i).getGroup_id()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Because goods were added group by group, the first match is the start of that group's
     * section; returns 0 when the group has no goods.
     */
    private int getSelectedPosition(int selectedGroupId) {
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (mGoodsList.get(i).getGroup_id() == selectedGroupId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the response handler checks through mTvNoData.
        unbinder.unbind();
    }
}
