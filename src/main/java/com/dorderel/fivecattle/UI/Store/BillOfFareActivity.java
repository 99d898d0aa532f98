/*
 * Shows a store's discounted goods as a two-pane list of categories and goods, keeps a shopping
 * cart for each store, and submits that cart as an order before opening the payment screen.
 * Loading runs as a chain: the business dates set discount_id, and discount_id selects the goods.
 * When an order_id is passed in, the server cart supplies discount_id and the starting quantities
 * instead. Quantities are stored as count fields on the beans in mSourceData; mData, the running
 * totals and the cart panel are rebuilt from those counts after each change. On back, the cart is
 * saved to the local database under store_id and restored on the next goods load if it is less
 * than twenty minutes old.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.listeners.OnMoreWheelListener;
import cn.addapp.pickers.picker.LinkagePicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.adapter.DialogAdapter;
import com.dorderel.fivecattle.adapter.LinkagePrimaryAdapterConfig;
import com.dorderel.fivecattle.adapter.LinkageSecondaryAdapterConfig;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.BusinessDateBean;
import com.dorderel.fivecattle.bean.CartBean;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.CartGoodsInfo;
import com.dorderel.fivecattle.bean.GoodsGroupedItem;
import com.dorderel.fivecattle.bean.GoodsInfoBean;
import com.dorderel.fivecattle.bean.PaymentInfoBean;
import com.dorderel.fivecattle.customize.SelectNumberDialog;
import com.dorderel.fivecattle.customize.linkage.LinkageRecyclerView;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.myInterface.onAdd_DeleteLisner;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 菜单
 */
public class BillOfFareActivity extends BaseActivity implements onAdd_DeleteLisner {
    private int mType = 0;
    private int mPage = 1;

    @BindView(R.id.view_net_error)
    View viewNetError;
    @BindView(R.id.fl_no_data)
    FrameLayout mFlNoData;
    /**
     * 左右联动UI
     */

    @BindView(R.id.linkage)
    LinkageRecyclerView mLinkage;//店铺商品
    /**
     * Both adapters are passed to mLinkage.init each time the grouped list is rebuilt.
     * mRightAdapter reports plus and minus taps back to this activity through onAdd_DeleteLisner.
     */
    private LinkagePrimaryAdapterConfig mLeftAdapter;//商品分类
    private LinkageSecondaryAdapterConfig mRightAdapter;//商品列表
    /**
     * Flat list built from mSourceData: one header item for each non-empty category, followed by
     * one item for each goods carrying its current count.
     */
    private List<GoodsGroupedItem> mData;
    /**
     * Holds the quantities that every other view is built from. Each goods bean's count is changed
     * in place by the plus and minus callbacks, by clear and by the cart restore.
     */
    private List<DiscountedGoodsBean.DataBean> mSourceData;//店铺所有商品
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    //购物车
    @BindView(R.id.add_listView)
    ListView addListView;
    @BindView(R.id.ll_tishi)
    LinearLayout llTiShi;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    private DialogAdapter dialogAdapter;
    private List<GoodsInfoBean> mDialogData;
    @BindView(R.id.tv_dialog_count)
    TextView tvDialogCount;
    @BindView(R.id.goods_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    /**
     * Non-zero when the screen opens an existing order. In that case the server cart is loaded,
     * order_id is sent with the order, and no local cart is saved on back.
     */
    private int order_id;
    /**
     * Discount slot whose goods are shown. It is set from the first business date, from the server
     * cart or from the picker, and is sent with both the goods load and the order.
     */
    private int discount_id;
    /**
     * Server cart response, kept so getFirstData can seed the quantities; it stays null when no
     * order_id was given.
     */
    private CartBean mCartBean;
    /**
     * Total units in the cart, kept in step by setCartData, onPlus, onLess and clear. At zero,
     * checkout is disabled and the price bar is hidden.
     */
    private int Count = 0;
    /**
     * Sum of plat_price times count over the cart; this is the amount shown in tvPrice.
     */
    private double price = 0.0;
    /**
     * Set alongside price by setCartData, but from goods_price times count.
     */
    private double yPrice = 0.0;


    /**
     * Created on the first tap of the quantity row and reused after that; the value the user
     * confirms is written into tvNumber.
     */
    private SelectNumberDialog dialog;
    private List<String> numList = new ArrayList<>();
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Store whose dates, goods and cart are loaded; it is 0 when the intent has no store_id extra.
     */
    private int store_id=0;
    private boolean isDiscount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_yh_tag)
    TextView tvYHTag;
    @BindView(R.id.tv_xianshi)
    TextView tvXianshi;

    private boolean isXS = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_of_fare);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The receiver registered here is unregistered in onDestroy. An "action.refresh" broadcast
        // closes this screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);

        store_id=getIntent().getIntExtra("store_id",0);
        isDiscount=getIntent().getBooleanExtra("discount",false);
        order_id=getIntent().getIntExtra("order_id",0);
        // With an order_id, loadCartDate and loadBusinessDate run at the same time.
        // loadBusinessDate then skips the goods load, and the cart response starts it once
        // discount_id has come from the cart.
        if (order_id!=0){
            loadCartDate();
        }

        setTitle("优惠商品");
        tvGoodPrice.getPaint().setAntiAlias(true);//抗锯齿
        tvGoodPrice.getPaint().setFlags(tvGoodPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The adapters must exist before any network response arrives, because loadBusinessGoods,
        // setCartData and the plus and minus callbacks all use them.
        dialogAdapter = new DialogAdapter(this, mDialogData);
        dialogAdapter.setLisner(this);
        addListView.setAdapter(dialogAdapter);


        mLeftAdapter = new LinkagePrimaryAdapterConfig();
        mRightAdapter = new LinkageSecondaryAdapterConfig();
        // mRightAdapter calls onPlus and onLess on this activity when a goods' quantity buttons
        // are tapped.
        mRightAdapter.setLisner(this);
        loadBusinessDate();
    }

    /**
     * Routes the bound clicks. Delete empties the cart, the cart icon toggles the cart panel and
     * the time row opens the date and slot picker. Go-pay submits the order, the quantity row
     * opens the number dialog, and load retries after a network error.
     */
    @OnClick({R.id.iv_delete, R.id.iv_sc, R.id.ll_time, R.id.tv_go_pay, R.id.tv_load, R.id.ll_select_count, R.id.tv_number})
    public void obViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                clear();
                break;
            case R.id.iv_sc:
                // The cart panel only opens when at least one unit is in the cart.
                if (Count <= 0) {
                    return;
                }
                tvDialogCount.setText("(" + Count + ")");

                // A second tap hides the panel. Opening it rebuilds the rows from the counts on
                // mSourceData, so they match the list currently shown.
                if (linear2.getVisibility() == View.VISIBLE) {
                    linear2.setVisibility(View.GONE);
                } else {
                    List<GoodsInfoBean> list = new ArrayList<>();
                    for (int i = 0; i < mSourceData.size(); i++) {
                        for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                            if (mSourceData.get(i).getList_goods().get(j).getCount() > 0) {
                                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                                goodsInfoBean.setCount(mSourceData.get(i).getList_goods().get(j).getCount());
                                goodsInfoBean.setGoods_id(mSourceData.get(i).getList_goods().get(j).getGoods_id());
                                goodsInfoBean.setGoods_name(mSourceData.get(i).getList_goods().get(j).getGoods_name());
                                goodsInfoBean.setGoods_pics(mSourceData.get(i).getList_goods().get(j).getGoods_pic());
                                goodsInfoBean.setGoods_price(mSourceData.get(i).getList_goods().get(j).getGoods_price());
                                goodsInfoBean.setDiscount_price(mSourceData.get(i).getList_goods().get(j).getPlat_price());
                                list.add(goodsInfoBean);
                            }
                        }
                    }
                    dialogAdapter.setData(list);
                    linear2.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ll_time:
                onLinkagePicker(tvDate);
                break;
            case R.id.tv_go_pay:
                // The second argument carries each goods with a positive count as goods_id and
                // goods_num pairs, built by getJsonString.
                insertOrder(getFanBuyJsonString(), getJsonString());
                break;
            case R.id.ll_select_count:
                // The dialog is built once with numList and its confirm listener, then reused on
                // later taps.
                if (dialog == null) {
                    dialog = new SelectNumberDialog(BillOfFareActivity.this, numList);
                    dialog.setClicklistener(new SelectNumberDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String s) {
                            tvNumber.setText(""+s);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.tv_load:
                // Retry from the network-error view reloads the business dates and, with an
                // order_id, the cart; these then reload the goods.
                loadBusinessDate();
                if (order_id!=0){
                    loadCartDate();
                }
                break;
        }
    }

    /**
     * On back, the current cart is written to the local database so a later visit can restore it,
     * and then the screen closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //将购物车开放出来
                if (order_id!=0){
                    // No local cart is kept for an existing order. The count is forced to zero, so
                    // the branch below deletes this store's saved cart.
                    Count=0;
                }

                // Takes a snapshot of every goods with a positive count, tagged with the store,
                // the discount slot and the current time; setCartDatafromDb uses that time to
                // expire it.
                if (Count > 0) {
                    CartGoods cartGoods = new CartGoods();
                    List<CartGoodsInfo> mList = new ArrayList<>();
                    for (int i = 0; i < mSourceData.size(); i++) {
                        for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                            if (mSourceData.get(i).getList_goods().get(j).getCount() > 0) {
                                CartGoodsInfo cartGoodsInfo = new CartGoodsInfo();
                                cartGoodsInfo.setGoods_id((long) mSourceData.get(i).getList_goods().get(j).getGoods_id());
                                cartGoodsInfo.setGoods_num(mSourceData.get(i).getList_goods().get(j).getCount());
                                mList.add(cartGoodsInfo);
                            }
                        }
                    }
                    cartGoods.setList_goods(mList);
                    cartGoods.setStore_id(store_id);
                    cartGoods.setDiscount_id(discount_id);
                    cartGoods.setTimestamp(System.currentTimeMillis());
                    List<CartGoods> carGoods=DBManager.SearchCartGoods();
                    // Only the first saved cart for this store is removed before the new one is
                    // inserted. While this is the only path that writes, one entry per store is
                    // kept.
                    if (carGoods!=null&&carGoods.size()>0){
                        for (int i=0;i<carGoods.size();i++){
                            if (carGoods.get(i).getStore_id()==store_id){
                                DBManager.deleteData(carGoods.get(i).getId());
                                break;
                            }
                        }
                    }
                    DBManager.insertData(cartGoods);

                } else {
                    // An empty cart removes every saved entry for this store, not only the first.
                    List<CartGoods> carGoods=DBManager.SearchCartGoods();
                    if (carGoods!=null&&carGoods.size()>0){
                        for (int i=0;i<carGoods.size();i++){
                            if (carGoods.get(i).getStore_id()==store_id){
                                DBManager.deleteData(carGoods.get(i).getId());
                            }
                        }
                    }
                }
                finish();
                break;
        }
    }

    /**
     * Date and slot picker with its data source; both are created on first use in onLinkagePicker
     * and reused afterwards.
     */
    private LinkagePicker picker;
    private LinkagePicker.DataProvider provider;
    /**
     * Wheel positions last reported by the picker. They index businessList and its list_times when
     * a choice is confirmed, and stay 0 until a wheel is scrolled.
     */
    private int FirstWheeled_id;//第一级
    private int SecondWheeled_id;//第二级
    /**
     * Business dates for the store, each with its time slots; loadBusinessDate replaces the list
     * and the picker reads it.
     */
    private List<BusinessDateBean> businessList = new ArrayList<>();

    /**
     * Fetches the store's business dates and selects the first date and its first slot by default.
     * A network error shows the retry view. An empty list, a first date without slots or a false
     * status shows the no-data view instead, and no goods are loaded.
     */
    private void loadBusinessDate() {
        promptDialog.showLoading("加载中");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", "" + store_id);
        HttpUntil.HttpPost(HttpUrl.LIST_BUSINESS_DATE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.dismiss();
                viewNetError.setVisibility(View.VISIBLE);
                mFlNoData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                ResponseList data = gson.fromJson(response, ResponseList.class);
                if (data.isStatus()) {
                    // The data payload of the ResponseList is parsed a second time, into the list
                    // of BusinessDateBean.
                    businessList = gson.fromJson(data.getData(), new TypeToken<List<BusinessDateBean>>() {
                    }.getType());
                    if (businessList == null) {
                        businessList = new ArrayList<>();
                    }
                    if (businessList.isEmpty() || businessList.get(0).getList_times() == null
                            || businessList.get(0).getList_times().isEmpty()) {
                        viewNetError.setVisibility(View.GONE);
                        mFlNoData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The first date and its first slot become the default selection, and their
                    // discount_id drives loadBusinessGoods.
                    tvDate.setText(businessList.get(0).getBegin_date());
                    tvTime.setText(businessList.get(0).getList_times().get(0).getBegin_time());
                    discount_id=businessList.get(0).getList_times().get(0).getDiscount_id();
                    tvDiscountPrice.setText(""+businessList.get(0).getList_times().get(0).getDiscount_price());
                    if (businessList.get(0).getDiscount_type() == 1){ //1全天 2 限时
                        tvXianshi.setText("全天");
                    }else{
                        tvXianshi.setText("限时");
                    }
                    // Without an order the goods load starts here. With an order it is started by
                    // loadCartDate, so the cart's discount_id is the one used.
                    if (order_id==0){
                        loadBusinessGoods();
                    }

                } else {
                    viewNetError.setVisibility(View.GONE);
                    mFlNoData.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Loads the server cart of the existing order for this user and store. On status 1 the cart's
     * discount_id replaces the one taken from the dates and is passed to mRightAdapter, and the
     * goods load follows. getFirstData later reads mCartBean to seed the quantities.
     */
    private void loadCartDate(){
        Map<String,String> map=new HashMap<>();
        map.put("store_id",""+store_id);
        map.put("order_id",""+order_id);
        map.put("user_id",""+UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.LIST_CART_URL,map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                viewNetError.setVisibility(View.VISIBLE);
                mFlNoData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("loadCartDate",response);
                Gson gson=new Gson();
                mCartBean=gson.fromJson(response,CartBean.class);
                if (mCartBean.getStatus()==1){
                    discount_id=mCartBean.getData().getDiscount_id();
                    mRightAdapter.setDiscountId(discount_id);
                    tvDiscountPrice.setText(""+mCartBean.getData().getDiscount_price());
                    // Here the discount type is shown as the text the cart returns, unlike the
                    // mapping of 1 and 2 used for the business dates.
                    tvXianshi.setText(mCartBean.getData().getDiscount_type());
                    loadBusinessGoods();
                } else {
                    viewNetError.setVisibility(View.GONE);
                    mFlNoData.setVisibility(View.VISIBLE);
                }


            }
        });
    }
    /**
     * Fetches the goods for store_id and the current discount_id. On success mSourceData is
     * replaced, getFirstData seeds the quantities from the server cart and the list is shown.
     * setCartDatafromDb then overlays any saved local cart and recomputes the totals, so counts
     * entered before this call are discarded, including after a new slot is picked.
     */
    private void loadBusinessGoods() {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", "" + store_id);
        map.put("discount_id", "" + discount_id);
        HttpUntil.HttpPost(HttpUrl.NEW_LIST_BUSINESS_GOODS_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                viewNetError.setVisibility(View.VISIBLE);
                mFlNoData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                DiscountedGoodsBean data = gson.fromJson(response, DiscountedGoodsBean.class);
                if (data.getStatus() == 1) {
                    mSourceData = data.getData();

                    mData = getFirstData(mSourceData);
                    // When every category is empty, getFirstData returns no items and the no-data
                    // view is shown over the list.
                    if (mData.size() > 0) {
                        mFlNoData.setVisibility(View.GONE);
                    } else {
                        mFlNoData.setVisibility(View.VISIBLE);
                    }
                    // setList initialises the linked list only when mData has items;
                    // setCartDatafromDb may initialise it again after applying saved quantities.
                    setList();
                    setCartDatafromDb();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }


    /**
     * Submits the order. little_fan_goods is sent as discount_goods and fan_goods as
     * activity_goods, together with the user, the store and the discount slot. order_id is added
     * only when an existing order is being edited.
     */
    private void insertOrder(String fan_goods, String little_fan_goods) {
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+UserInfo.getUserId());
        map.put("store_id", "" + store_id);
        map.put("discount_id", "" + discount_id);
        map.put("activity_goods", fan_goods);
        map.put("discount_goods", little_fan_goods);
        if (order_id!=0){
            map.put("order_id",String.valueOf(order_id));
        }
        HttpUntil.HttpPost(HttpUrl.NEW_INSERT_ORDER_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_BUSINESS_GOODS_URL", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response data = gson.fromJson(response, Response.class);
                // After a successful order the store's saved cart is dropped and the on-screen
                // cart is cleared, so returning here does not restore the goods just ordered.
                if (data.isStatus()) {
                    List<CartGoods> carGoods=DBManager.SearchCartGoods();
                    if (carGoods!=null&&carGoods.size()>0){
                        for (int i=0;i<carGoods.size();i++){
                            if (carGoods.get(i).getStore_id()==store_id){
                                DBManager.deleteData(carGoods.get(i).getId());
                                break;
                            }
                        }
                    }
                    clear();
                    PaymentInfoBean paymentInfoBean = gson.fromJson(data.getData(), PaymentInfoBean.class);
                    // The payment screen receives the new order id, the amount formatted by
                    // DataFormat.formatDouble2, the store name taken from this screen's own
                    // intent, and store_id.
                    startActivity(new Intent(BillOfFareActivity.this, PayActivity.class).putExtra("order_id", paymentInfoBean.getOrder_id()).putExtra("actual_money", DataFormat.formatDouble2(paymentInfoBean.getActual_money()))
                            .putExtra("shop_name", getIntent().getStringExtra("store_name")).putExtra("store_id",store_id));
                } else if (data.getMsg().contains("用户id")){
                    ToastUtils.show("尚未登录，请登录");
                    startActivity(new Intent(BillOfFareActivity.this, LoginActivity.class));
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }
    /**
     * Applies a saved local cart to mSourceData and recomputes the totals. As the saved list is
     * scanned, entries older than 20 minutes (20*60*1000 = 1,200,000 ms) are deleted. For this
     * store's entry, each saved goods_num is written onto every goods bean with the same goods_id,
     * overriding any quantity seeded from the server cart.
     */
    private void setCartDatafromDb(){
        List<CartGoods> carGoods=DBManager.SearchCartGoods();
        // With no saved carts, the totals come only from the counts that getFirstData set.
        if (carGoods==null||carGoods.size()==0){
            setCartData();
            return;
        }

        for (int i=0;i<carGoods.size();i++){
            // For example, an entry saved 25 minutes ago is 1,500,000 ms old. That is above the
            // limit, so the entry is deleted and skipped.
            long time=System.currentTimeMillis();
            if (time-carGoods.get(i).getTimestamp()>20*60*1000){
                DBManager.deleteData(carGoods.get(i).getId());
                continue;
            }
            if (store_id==carGoods.get(i).getStore_id()){
                List<CartGoodsInfo> mCartGoodsInfo;
                mCartGoodsInfo=carGoods.get(i).getList_goods();
                if (mCartGoodsInfo==null||mCartGoodsInfo.size()==0){
                    // An empty saved cart for this store ends the whole scan, so entries after it
                    // are neither expired nor applied.
                    break;
                }
                for (int j=0;j<mCartGoodsInfo.size();j++){
                    for (int k=0;k<mSourceData.size();k++){
                        for (int m=0;m<mSourceData.get(k).getList_goods().size();m++){
                            if (mCartGoodsInfo.get(j).getGoods_id()==mSourceData.get(k).getList_goods().get(m).getGoods_id()){
                                mSourceData.get(k).getList_goods().get(m).setCount(mCartGoodsInfo.get(j).getGoods_num());
                            }
                        }
                    }
                }
            }
        }
        // mData is rebuilt with getData so the list shows the restored counts; getFirstData would
        // seed them again from the server cart.
        mData = getData(mSourceData);
        mLinkage.init(mData, mLeftAdapter, mRightAdapter);
        setCartData();
    }
    /**
     * Recomputes Count, price and yPrice from scratch over all goods, and refills the cart panel
     * rows. For example, goods A with plat_price "12.5" and count 2 plus goods B with plat_price
     * "3" and count 1 give Count 3 and price 28.0. The prices are strings parsed with
     * Double.parseDouble, so a non-numeric value throws NumberFormatException.
     */
    private void setCartData() {
        //购物车数据获取
        Count = 0;
        price = 0.0;
        yPrice = 0.0;
        List<GoodsInfoBean> list=new ArrayList<>();
        for (int i = 0; i < mSourceData.size(); i++) {
            for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                if (mSourceData.get(i).getList_goods().get(j).getCount() > 0) {
                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                    goodsInfoBean.setCount(mSourceData.get(i).getList_goods().get(j).getCount());
                    goodsInfoBean.setGoods_id(mSourceData.get(i).getList_goods().get(j).getGoods_id());
                    goodsInfoBean.setGoods_name(mSourceData.get(i).getList_goods().get(j).getGoods_name());
                    goodsInfoBean.setGoods_pics(mSourceData.get(i).getList_goods().get(j).getGoods_pic());
                    goodsInfoBean.setGoods_price(mSourceData.get(i).getList_goods().get(j).getGoods_price());
                    goodsInfoBean.setDiscount_price(mSourceData.get(i).getList_goods().get(j).getPlat_price());
                    list.add(goodsInfoBean);
                    Count += mSourceData.get(i).getList_goods().get(j).getCount();
                    price += Double.parseDouble(mSourceData.get(i).getList_goods().get(j).getPlat_price())*mSourceData.get(i).getList_goods().get(j).getCount();
                    yPrice += Double.parseDouble(mSourceData.get(i).getList_goods().get(j).getGoods_price())*mSourceData.get(i).getList_goods().get(j).getCount();
                }
            }

        }

        tvDialogCount.setText("(" + Count + ")");
        // At zero units, checkout is disabled and the price bar and cart panel are hidden.
        if (Count <= 0) {
            tvGoPay.setEnabled(false);
            tvTag.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
        } else if (!tvGoPay.isEnabled()) {
            tvGoPay.setEnabled(true);
            tvTag.setVisibility(View.GONE);
            rlPrice.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
        }
        tvCount.setText(Count + "");
        tvPrice.setText("¥" + DataFormat.m2(price));
        tvYHTag.setVisibility(View.GONE);
        tvGoodPrice.setVisibility(View.GONE);

        dialogAdapter.setData(list);
    }


    /**
     * Shows the date and slot picker, or only a toast when there are no business dates. The picker
     * and provider are built once, but the provider reads businessList each time it is asked, so
     * reloaded dates appear in later lists.
     */
    public void onLinkagePicker(final View view) {
        if (businessList.size() <= 0) {
            ToastUtils.show("暂无数据");
            return;
        }

        if (provider == null) {
            provider = new LinkagePicker.DataProvider() {

                @Override
                public List<String> provideFirstData() {
                    final ArrayList<String> firstList = new ArrayList<>();
                    for (int i = 0; i < businessList.size(); i++) {
                        firstList.add(businessList.get(i).getBegin_date());
                    }
                    return firstList;
                }

                @Override
                public List<String> provideSecondData(int firstIndex) {
                    ArrayList<String> secondList = new ArrayList<>();
                    // The second wheel lists the begin times of the date at firstIndex.
                    for (int i = 0; i < businessList.get(firstIndex).getList_times().size(); i++) {
                        secondList.add(businessList.get(firstIndex).getList_times().get(i).getBegin_time());
                    }
                    return secondList;
                }

                @Override
                public boolean isOnlyTwo() {
                    // Only two wheels are used, which is why provideThirdData returns null.
                    return true;
                }

                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    return null;
                }
            };
            picker = new LinkagePicker(this, provider);
            picker.setGravity(23);
            picker.setCanLoop(true);//不禁用循环
            picker.setLabel("", "");//不设置单位
            picker.setWheelModeEnable(false);
            //滚轮文字颜色
            picker.setSelectedTextColor(0xff323232);
            picker.setUnSelectedTextColor(0xff939090);
            //确定取消
            picker.setCancelTextColor(0xfff94d1e);
            picker.setSubmitTextColor(0xfff94d1e);
            //头栏
            picker.setTopBackgroundColor(0xffeeeeee);
            picker.setTopLineVisible(false);//不显示顶层线
            picker.setTopHeight(50);
            picker.setLineColor(0);
            picker.setTopPadding(15);
            LineConfig config = new LineConfig();
            config.setColor(0xffeeeeee);//线颜色
            picker.setLineConfig(config);

            // Positions are recorded as the user scrolls because onItemPicked receives only the
            // item texts, and the texts alone cannot locate the slot in businessList.
            picker.setOnMoreWheelListener(new OnMoreWheelListener() {
                @Override
                public void onFirstWheeled(int position, String item) {
                    FirstWheeled_id = position;
                }

                @Override
                public void onSecondWheeled(int position, String item) {
                    SecondWheeled_id = position;
                }

                @Override
                public void onThirdWheeled(int position, String item) {

                }
            });



            picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String firstItem, String secondItem, String thirdItem) {
                    // The confirmed slot supplies the new discount_id, and loadBusinessGoods then
                    // reloads the goods for it.
                    discount_id=businessList.get(FirstWheeled_id).getList_times().get(SecondWheeled_id).getDiscount_id();
                    tvDate.setText(firstItem);
                    tvTime.setText(secondItem);

                    if (businessList.get(FirstWheeled_id).getDiscount_type() ==1){ //1全天 2 限时
                        tvXianshi.setText("全天");
                    }else{
                        tvXianshi.setText("限时");
                    }
                    tvDiscountPrice.setText(""+businessList.get(FirstWheeled_id).getList_times().get(SecondWheeled_id).getDiscount_price());
                  loadBusinessGoods();
                }
            });
        }
        picker.show();
    }

    /**
     * When mData is empty or null the linked list is left as it was.
     */
    private void setList() {
        if (mData != null && mData.size() > 0) {
            mLinkage.init(mData, mLeftAdapter, mRightAdapter);
        }
    }

    private String getFanBuyJsonString() {
        JSONArray mArray = new JSONArray(); // 数据类型
        JSONObject testObject = new JSONObject(); // 多组 数据类型
        for (int i = 0; i < mSourceData.size(); i++) {
        }
        return mArray.toString();
    }

    /**
     * Serialises the cart as a JSON array of goods_id and goods_num objects. For example, goods 5
     * with count 2 and goods 9 with count 1 give
     * [{"goods_id":5,"goods_num":2},{"goods_id":9,"goods_num":1}], and an empty cart gives [].
     */
    private String getJsonString() {
        JSONArray mArray = new JSONArray(); // 数据类型
        JSONObject testObject = new JSONObject(); // 多组 数据类型
        for (int i = 0; i < mSourceData.size(); i++) {
            for (DiscountedGoodsBean.DataBean.ListGoodsBean goods : mSourceData.get(i).getList_goods()) {
                if (goods.getCount() > 0) {
                    mArray.add(new JSONObject().fluentPut("goods_id", goods.getGoods_id()).fluentPut("goods_num", goods.getCount()));
                }
            }
        }
        return mArray.toString();
    }

    /**
     * Sets every count in mSourceData to zero, rebuilds and reinitialises the linked list, and
     * resets the totals, the checkout state and the cart panel. Only the screen is changed; the
     * saved database cart is removed separately, by the back button or by a successful order.
     */
    private void clear() {
        for (int i = 0; i < mSourceData.size(); i++) {
            for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                mSourceData.get(i).getList_goods().get(j).setCount(0);
            }
        }
        mData = getData(mSourceData);
        //左侧更新
        mLinkage.init(mData, mLeftAdapter, mRightAdapter);
        tvGoPay.setEnabled(false);
        Count = 0;
        price = 0.0;
        yPrice = 0.0;
        tvTag.setVisibility(View.VISIBLE);
        rlPrice.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        linear2.setVisibility(View.GONE);
        List<GoodsInfoBean> list = new ArrayList<>();
        dialogAdapter.setData(list);
    }

    /**
     * Called by mRightAdapter or dialogAdapter when a goods' minus button is tapped. Count drops
     * by one, and every bean with this goods_id loses one unit and one unit's plat_price. The list
     * and the cart panel are then rebuilt from mSourceData.
     */
    @Override
    public void onLess(int goods_id) {
        //删减
        Count--;
        tvDialogCount.setText("(" + Count + ")");
        for (int i = 0; i < mSourceData.size(); i++) {
            for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                if (goods_id == mSourceData.get(i).getList_goods().get(j).getGoods_id()) {
                    price -= Double.parseDouble(mSourceData.get(i).getList_goods().get(j).getPlat_price());
                        yPrice -= Double.parseDouble(mSourceData.get(i).getList_goods().get(j).getGoods_price());
                        mSourceData.get(i).getList_goods().get(j).setCount(mSourceData.get(i).getList_goods().get(j).getCount() - 1);
                        }

            }
        }

        // At zero units, checkout is disabled and the price bar and cart panel are hidden, as in
        // clear.
        if (Count <= 0) {
            tvGoPay.setEnabled(false);
            tvTag.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
        }
        tvCount.setText(Count + "");
        tvPrice.setText("¥" + DataFormat.m2(price));
        tvYHTag.setVisibility(View.GONE);
        tvGoodPrice.setVisibility(View.GONE);
        mData = getData(mSourceData);
        // Only the secondary adapter's list is refreshed with the new counts; mLinkage is not
        // reinitialised as it is in clear.
        mLinkage.getSecondaryAdapter().refreshList(mData);
        List<GoodsInfoBean> list = new ArrayList<>();
        for (int i = 0; i < mSourceData.size(); i++) {
            for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                if (mSourceData.get(i).getList_goods().get(j).getCount() > 0) {
                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                    goodsInfoBean.setCount(mSourceData.get(i).getList_goods().get(j).getCount());
                    goodsInfoBean.setGoods_id(mSourceData.get(i).getList_goods().get(j).getGoods_id());
                    goodsInfoBean.setGoods_name(mSourceData.get(i).getList_goods().get(j).getGoods_name());
                    goodsInfoBean.setGoods_pics(mSourceData.get(i).getList_goods().get(j).getGoods_pic());
                    goodsInfoBean.setGoods_price(mSourceData.get(i).getList_goods().get(j).getGoods_price());
                    goodsInfoBean.setDiscount_price(mSourceData.get(i).getList_goods().get(j).getPlat_price());
                    list.add(goodsInfoBean);
                }
            }

        }

        dialogAdapter.setData(list);
    }

    /**
     * Called by mRightAdapter or dialogAdapter when a goods' plus button is tapped. Count rises by
     * one, and every bean with this goods_id gains one unit while price grows by its plat_price.
     * For example, starting from an empty cart, a tap on goods with plat_price "8" gives Count 1
     * and price 8.0, and enables checkout.
     */
    @Override
    public void onPlus(int goods_id) {
        //增加
        Count++;
        tvDialogCount.setText("(" + Count + ")");
        // Count is at least 1 here whenever it was not negative before the call.
        if (Count > 0) {
            // The first unit re-enables checkout and shows the price bar; later taps leave the
            // visibility unchanged.
            if (!tvGoPay.isEnabled()) {
                tvGoPay.setEnabled(true);
                tvTag.setVisibility(View.GONE);
                rlPrice.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < mSourceData.size(); i++) {
                for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                    if (goods_id == mSourceData.get(i).getList_goods().get(j).getGoods_id()) {
                        price += Double.parseDouble(mSourceData.get(i).getList_goods().get(j).getPlat_price());
                        yPrice -= Double.parseDouble(mSourceData.get(i).getList_goods().get(j).getGoods_price());
                        mSourceData.get(i).getList_goods().get(j).setCount(mSourceData.get(i).getList_goods().get(j).getCount() + 1);

                        }

                }
            }

                tvCount.setText(Count + "");
                tvPrice.setText("¥" + DataFormat.m2(price));
                tvYHTag.setVisibility(View.GONE);
                tvGoodPrice.setVisibility(View.GONE);
                mData = getData(mSourceData);
                // As in onLess, the new counts reach the right-hand list through refreshList, and
                // the cart panel rows are rebuilt from mSourceData.
                mLinkage.getSecondaryAdapter().refreshList(mData);
                List<GoodsInfoBean> list = new ArrayList<>();
                for (int i = 0; i < mSourceData.size(); i++) {
                    for (int j = 0; j < mSourceData.get(i).getList_goods().size(); j++) {
                        if (mSourceData.get(i).getList_goods().get(j).getCount() > 0) {
                            GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                            goodsInfoBean.setCount(mSourceData.get(i).getList_goods().get(j).getCount());
                            goodsInfoBean.setGoods_id(mSourceData.get(i).getList_goods().get(j).getGoods_id());
                            goodsInfoBean.setGoods_name(mSourceData.get(i).getList_goods().get(j).getGoods_name());
                            goodsInfoBean.setGoods_pics(mSourceData.get(i).getList_goods().get(j).getGoods_pic());
                            goodsInfoBean.setGoods_price(mSourceData.get(i).getList_goods().get(j).getGoods_price());
                            goodsInfoBean.setDiscount_price(mSourceData.get(i).getList_goods().get(j).getPlat_price());

                            list.add(goodsInfoBean);
                        }
                    }

                }
                dialogAdapter.setData(list);
            }

        }

        /**
         * Closes this screen when an "action.refresh" broadcast arrives while it is registered.
         */
        private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action.refresh")) {
                    BillOfFareActivity.this.finish();
                }
            }
        };

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Matches the registerReceiver call in onCreate.
            unregisterReceiver(mRefreshBroadcastReceiver);
        }


        /**
         * 获取联动列表数据，商品数量取自购物车
         */
        private List<GoodsGroupedItem> getFirstData(List<DiscountedGoodsBean.DataBean> data) {
            // Builds the grouped list and seeds each goods' count from the server cart, skipping
            // categories with no goods. A goods found in mCartBean's discount goods gets that
            // goods_num, and if it appears more than once the last match wins; any other goods
            // gets 0. Counts are written into mSourceData at the same indexes, so data has to be
            // mSourceData.
            List<GoodsGroupedItem> items = new ArrayList<>();
            if (data == null) return items;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getList_goods() == null || data.get(i).getList_goods().size() == 0) {
                    continue;//如果商品列表为空跳过
                }
                items.add(new GoodsGroupedItem(true, data.get(i).getCategory(), data.get(i).getIntroduce()));
                for (int j = 0; j < data.get(i).getList_goods().size(); j++) {
                    int goodsCount = 0;
                    // Without a server cart, or with an empty one, every count starts at 0.
                    if (mCartBean==null||mCartBean.getData().getList_discount_goods().size()<=0){
                        goodsCount = 0;
                    }else {
                        for (int k=0;k<mCartBean.getData().getList_discount_goods().size();k++){
                            if (data.get(i).getList_goods().get(j).getGoods_id()==mCartBean.getData().getList_discount_goods().get(k).getGoods_id()){
                                goodsCount=mCartBean.getData().getList_discount_goods().get(k).getGoods_num();
                            }
                        }
                    }
                    // The count is stored on the source bean as well as in the list item, so later
                    // totals and the order JSON see it.
                    mSourceData.get(i).getList_goods().get(j).setCount(goodsCount);
                    GoodsGroupedItem.ItemInfo info = new GoodsGroupedItem.ItemInfo(data.get(i).getCategory(), data.get(i).getCategory(), data.get(i).getIntroduce(),
                            data.get(i).getList_goods().get(j).getGoods_name(), data.get(i).getList_goods().get(j).getGoods_id(), data.get(i).getList_goods().get(j).getGoods_pic(),
                            data.get(i).getList_goods().get(j).getGoods_desc(), data.get(i).getList_goods().get(j).getGoods_price(), data.get(i).getList_goods().get(j).getGoods_count(),
                            data.get(i).getList_goods().get(j).getPlat_price(), data.get(i).getList_goods().get(j).getStock_count(), data.get(i).getList_goods().get(j).getMonth_count(),
                            goodsCount,data.get(i).getGoods_type());
                    items.add(new GoodsGroupedItem(info));
                }
            }
            return items;
        }

        /**
         * 获取二级数据列表
         */
        private List<GoodsGroupedItem> getData(List<DiscountedGoodsBean.DataBean> data) {
            // Builds the same grouped list from the counts already stored on the beans, without
            // consulting the server cart; it is used after quantities change or are restored.
            List<GoodsGroupedItem> items = new ArrayList<>();
            if (data == null) return items;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getList_goods() == null || data.get(i).getList_goods().size() == 0) {
                    continue;//如果商品列表为空跳过
                }
                items.add(new GoodsGroupedItem(true, data.get(i).getCategory(), data.get(i).getIntroduce()));
                for (int j = 0; j < data.get(i).getList_goods().size(); j++) {
                    GoodsGroupedItem.ItemInfo info = new GoodsGroupedItem.ItemInfo(data.get(i).getCategory(), data.get(i).getCategory(), data.get(i).getIntroduce(),
                            data.get(i).getList_goods().get(j).getGoods_name(), data.get(i).getList_goods().get(j).getGoods_id(), data.get(i).getList_goods().get(j).getGoods_pic(),
                            data.get(i).getList_goods().get(j).getGoods_desc(), data.get(i).getList_goods().get(j).getGoods_price(), data.get(i).getList_goods().get(j).getGoods_count(),
                            data.get(i).getList_goods().get(j).getPlat_price(), data.get(i).getList_goods().get(j).getStock_count(), data.get(i).getList_goods().get(j).getMonth_count(),
                            data.get(i).getList_goods().get(j).getCount(), data.get(i).getGoods_type());
                    items.add(new GoodsGroupedItem(info));
                }
            }
            return items;

        }

    }
