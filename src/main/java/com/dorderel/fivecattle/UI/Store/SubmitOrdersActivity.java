/*
 * Builds the order confirmation screen for one store's cart and submits it. onCreate reads store
 * details and a meal-fee description from the launching Intent, and collects this store's cart
 * items from the local database. It then totals the original and discounted prices and serializes
 * the items to JSON. The user switches between ordering (order_type 1) and booking (order_type 2);
 * booking needs a people count and an arrival time, picked from a bottom sheet whose list is
 * fetched from the server. On submit the JSON and form fields are posted; on success the store's
 * cart rows are deleted, the pay screen opens with the discounted total, and this activity
 * finishes. Totals and JSON are computed once in onCreate and are not recalculated later.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.tool.RecyclerViewSpacesItemDecoration;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.Store.order.SubitOrderArrTimeAdapter;
import com.dorderel.fivecattle.UI.Store.order.SubitOrderArrTimeBean;
import com.dorderel.fivecattle.adapter.LvSubmitOrdersAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.CartGoodsInfo;
import com.dorderel.fivecattle.bean.OrderGoodsInfo;
import com.dorderel.fivecattle.bean.PaymentInfoBean;
import com.dorderel.fivecattle.bean.StoreDetailInfoBean;
import com.dorderel.fivecattle.bean.SubmitOrderBean;
import com.dorderel.fivecattle.customize.WrapContentListView;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.DBManager;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SubmitOrdersActivity extends AppCompatActivity {

    /**
     * -1 means no arrival time is selected yet; the item click listener updates it, and getYdTime
     * hands it to each new adapter so a rebuilt sheet can show the earlier choice.
     */
    public int position=-1;//选择的时间位置

    @BindView(R.id.iv_clear)//清空按钮
    ImageView mIvClear;

    @BindView(R.id.tv_detail)//底部订单详情
    TextView mTvDetail;

    @BindView(R.id.tv_price) //实付价格
    TextView mTvPrice;

    @BindView(R.id.tv_discount_price)//优惠的价格
    TextView mTvDiscountPrice;

    @BindView(R.id.tv_shop_name) //店名
    TextView mTvShopName;

    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout mBottomSheetLayout;

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.v_line)
    View mVLine;

    @BindView(R.id.lv_content) //加入购物车的菜品
    WrapContentListView mLvContent;

    /**
     * Editable by the user unless the Intent supplies a table number, in which case onCreate fills
     * it in and makes it unfocusable.
     */
    @BindView(R.id.et_table_number) //餐桌号
    EditText mEtTableNumber;

    @BindView(R.id.et_people_number)//人数
    EditText mEtPeopleNumber;

    @BindView(R.id.et_remarks) //备注
    EditText mEtRemarks;

    @BindView(R.id.tv_address)  //店地址
    TextView mTvAddress;

    @BindView(R.id.tv_table_number) //桌号 提示
    TextView mTvTableNumber;

    @BindView(R.id.iv_show_all) //显示全部
    ImageView mIvShowAll;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.yuan_tv)//费用
    TextView yuan_tv;

    @BindView(R.id.cwf_name_tv)//费用 名称
    TextView cwf_name_tv;

    /**
     * Hidden when the meal fee is on, because the people count then comes from the Intent's
     * popNumber instead of this input.
     */
    @BindView(R.id.people_number_layout) //普通人数
    RelativeLayout people_number_layout;

    @BindView(R.id.pric_tv) //价格
    TextView pric_tv;

    @BindView(R.id.popNumber_tv) //多少个
    TextView popNumber_tv;

    /**
     * Shown only when meel_fee_switch is 1; otherwise onCreate hides it and the fee adds nothing
     * to the totals.
     */
    @BindView(R.id.cwf_relayout)//费用 名称 价格 数量
    RelativeLayout cwf_relayout;

    @BindView(R.id.show_tv)//选择预约时间后显示
    TextView show_tv;

    @BindView(R.id.benner) //包间 座位描述
    LinearLayout benner;

    @BindView(R.id.dd_relayout)//点单
    RelativeLayout dd_relayout;

    @BindView(R.id.yd_relayout)//预约

    RelativeLayout yd_relayout;

    @BindView(R.id.tv_people_tip)//人数 是否必填提示
    TextView tv_people_tip;

    @BindView(R.id.dd_tv)
    TextView dd_tv;

    @BindView(R.id.yyue_tv)
    TextView yyue_tv;

    @BindView(R.id.dd_yy_lin)
    LinearLayout dd_yy_lin;

    /**
     * Receives the appointment_time string of the cell tapped in the time sheet.
     */
    @BindView(R.id.yd_dd_et)//选择预约时间
    TextView yd_dd_et;

    /**
     * Pressing this view or R.id.iv_img runs the same branch in onClick, which rebuilds and
     * toggles the time sheet.
     */
    @BindView(R.id.dj_view)//选择时间 点击按钮
    View dj_view;

    /**
     * With the pattern "#0.00", 12.5 is formatted as "12.50" and 3 as "3.00", so every price
     * string has two decimals.
     */
    private DecimalFormat mDf;//小数格式

    // 费用
    private StoreDetailInfoBean.DataBean.StoreInfoBean.MeelData meelData;
    /**
     * 1 adds a per-person fee line to the screen, the totals and the goods JSON; any other value
     * leaves the fee at 0.
     */
    private int meel_fee_switch;//费用开关
    /**
     * Fee total, equal to the unit fee price times the people count; it is added to both the
     * original and the discounted total.
     */
    private double meelPric;

    private SubmitOrderBean mData;//订单数据
    /**
     * Read from the "categoryId" extra; the value "1" shows the room banner and the ordering row.
     * It is separate from mCategoryId, which comes from "category_id".
     */
    private String categoryId;//业务类型

    /**
     * Filled in onCreate from the cart rows of mStoreId. The price loop and getGoodsInfoJson read
     * mList.get(i) together with StoreActivity.arrStringList.get(i), so the two lists are treated
     * as index-aligned.
     */
    private List<CartGoodsInfo> mList = new ArrayList<>();//商品列表
    private LvSubmitOrdersAdapter mAdapter;//适配器
    /**
     * Detail sheet, built on first use and reused afterwards, so it keeps the prices from when it
     * was created.
     */
    private View mBottomSheet;//底部弹窗

    /**
     * Time sheet, rebuilt by getYdTime on each press of the time picker.
     */
    private View mBottomSheet1;//底部弹窗

    private String mName;
    private String mAddress;
    private String mCategoryId;
    private int mStoreId;
    private String mPrice;    //原价
    private String mDiscountPrice;//优惠后价格
    private String mSaveMoney;//节约金额
    /**
     * JSON array of OrderGoodsInfo built by getGoodsInfoJson and posted as discount_goods.
     */
    private String mDiscountGoods;//优惠商品json数组
    private String table_number;//桌号
    /**
     * popNumber with its "人" suffix removed, e.g. "4人" becomes "4"; it stays null when popNumber
     * is null or empty.
     */
    private String pop_number;  //包间人数
    private String popNumber;
    private PopupWindow mPopWindow;

    private Drawable mShowDrawable;//图标
    private Drawable mHideDrawable;//图标
    private PromptDialog mPromptDialog;//加载动画

    /**
     * 1 shows the ordering/booking toggle; when the extra is missing the default -1 hides it.
     */
    private int appoSwitch;//预约开关
    /**
     * Forwarded to PayActivity as is_open_yespay.
     */
    private int mIsOpenYespay;//yespay 开关
    private View rootview;

    private int order_type;//订单种类，1点单  2预约
    /**
     * Set at submit time, from pop_number when the meal fee is on and from the people input
     * otherwise.
     */
    private String people_count;  //多少人
    /**
     * Set when a selectable time cell is tapped; insertOrder requires it only when order_type is
     * 2.
     */
    private String appointment_time; //预约时间

    /**
     * The list instance is shared with every adapter built in getYdTime, so getArrTime can clear
     * and refill it and then call notifyDataSetChanged to show the new items.
     */
    private ArrayList<SubitOrderArrTimeBean.ArrTimeBean> listArrTime = new ArrayList<>();
    private SubitOrderArrTimeAdapter subitOrderArrTimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_orders);
        // The screen starts in ordering mode, which matches the "(非必填)" tip set below.
        order_type = 1;
        MyApplication.getInstance().addStoreActivity(this);
        // Must come before any view access; every @BindView field is null until this bind runs.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(
                mTitleBar, false).
                fitsSystemWindows(false).
                transparentStatusBar().
                statusBarDarkFont(true).
                init();
        mPromptDialog = new PromptDialog(this);

        mDf = new DecimalFormat("#0.00");///////得到 格式 小数点后2位数
        mShowDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_arrow_up_orange);
        mHideDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_arrow_down_orange);
        mShowDrawable.setBounds(0, 0, mShowDrawable.getMinimumWidth(), mShowDrawable.getMinimumHeight());
        mHideDrawable.setBounds(0, 0, mHideDrawable.getMinimumWidth(), mHideDrawable.getMinimumHeight());

        categoryId = getIntent().getStringExtra("categoryId");//得到 业务类型

        appoSwitch = getIntent().getIntExtra("appoSwitch",-1); //预约开关
        mName = getIntent().getStringExtra("store_name");//得到 店铺名字
        mAddress = getIntent().getStringExtra("address");//得到 地址
        mCategoryId = getIntent().getStringExtra("category_id");//得到 分类id
        mStoreId = getIntent().getIntExtra("store_id", 0);//得到 店铺id
        table_number = getIntent().getStringExtra("table_number");//桌号
        popNumber = getIntent().getStringExtra("popNumber");///人数

        // The Intent must carry meelData, because the statements below dereference it without a
        // null check.
        meelData=(StoreDetailInfoBean.DataBean.StoreInfoBean.MeelData)getIntent().getSerializableExtra("meelData");
       if(popNumber!=null &&!popNumber.equals("")) {
           pop_number = popNumber.replace("人", "");
       }

        meel_fee_switch=meelData.getMeel_fee_switch();
        // With the fee on, a unit price of "10.00" and pop_number "4" give meelPric 40.0,
        // displayed as "¥40.0" through plain string concatenation. An empty price counts as 0, and
        // pop_number must parse as a long.
        if(meel_fee_switch==1) //有费用
        {
           people_number_layout.setVisibility(View.GONE);
           cwf_name_tv.setText(meelData.getGoods_name());
            pric_tv.setText(meelData.getGoods_price());
            meelPric=(TextUtils.isEmpty(meelData.getGoods_price())?0:Double.parseDouble(meelData.getGoods_price()))*Long.parseLong(pop_number);
            yuan_tv.setText("¥"+meelPric);
            popNumber_tv.setText("x "+pop_number);
        }else{
            cwf_relayout.setVisibility(View.GONE);
            meelPric=0;
            people_number_layout.setVisibility(View.VISIBLE);
        }
        tv_people_tip.setText("(非必填)");
        if(appoSwitch==1){  //开启预约开关

            dd_yy_lin.setVisibility(View.VISIBLE);
        }else{
            dd_yy_lin.setVisibility(View.GONE);
        }



        // A table number passed in from the previous screen is locked, so the submitted value
        // matches it unless the field is left empty.
        if(!TextUtils.isEmpty(table_number)) { //设置桌号
            mEtTableNumber.setText(table_number);
            mEtTableNumber.setFocusable(false);
            mEtTableNumber.setFocusableInTouchMode(false);
        }
        mTvShopName.setText(mName);//设置 商店名字
        mTvAddress.setText(mAddress);//设置 商店地址

        // Only cart rows whose store_id equals mStoreId contribute, and their goods are appended
        // in stored order.
        List<CartGoods> cartList = DBManager.SearchCartGoods();
        if(cartList!=null && cartList.size()>0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getStore_id()==mStoreId) {
                    for (int j = 0; j < cartList.get(i).getList_goods().size(); j++) {
                        mList.add(cartList.get(i).getList_goods().get(j));
                    }
                }
            }
        }
        // The item* sums cover goods without an attribute string and use the cart quantity. The
        // ec* sums cover goods with one and use the count from NewGoodsFragment.ecList.
        double ecMoney = 0.0D, ecDiscountMoney = 0.0D, itemMoney = 0.0D, itemDiscountMoney = 0.0D, mMoney = 0.0D, mDiscountMoney = 0.0D;
        // The loop length comes from StoreActivity.arrStringList, while mList is indexed with the
        // same i.
        for (int i = 0; i < StoreActivity.arrStringList.size(); i++) {//逐个商品进行计算
            String format = StoreActivity.arrStringList.get(i);
            // Example for a plain item with goods_price "12", discount_price "10" and goods_num 2:
            // itemMoney grows by 24 and itemDiscountMoney by 20.
            if (format==null || format.equals("")){ //计算普通
                itemMoney = itemMoney + Double.parseDouble(mList.get(i).getGoods_price()) * (double) (mList.get(i).getGoods_num());//共计 原价
                itemDiscountMoney = itemDiscountMoney + Double.parseDouble(mList.get(i).getDiscount_price()) * (double) (mList.get(i).getGoods_num());//共计优惠价格
            }else{ //计算特殊商品
                // The attribute string is the key into ecList. The Integer is unboxed in the
                // multiplication below, so the key must be present.
                Integer num = NewGoodsFragment.ecList.get(format);
                ecMoney = ecMoney + Double.parseDouble(mList.get(i).getGoods_price()) * (double) (num);//共计 原价
                ecDiscountMoney = ecDiscountMoney + Double.parseDouble(mList.get(i).getDiscount_price()) * (double) (num);//共计优惠价格
            }
            // The overall sums are reassigned on every pass, so after the last pass they hold the
            // full totals; with an empty arrStringList both stay 0.
            mMoney = ecMoney + itemMoney;//共计原价
            mDiscountMoney = ecDiscountMoney + itemDiscountMoney;//共计优惠价格
        }

        // The fee is added to both strings but not to the saving. For example, goods at 50
        // original and 42 discounted plus a fee of 40 give "90.00", "82.00" and a saving of
        // "8.00".
        mPrice = mDf.format(mMoney+meelPric);
        mDiscountPrice = mDf.format(mDiscountMoney+meelPric);
        mTvPrice.setText("¥" + mDiscountPrice);//特惠价格
        mTvDiscountPrice.setText("-¥" + mDf.format(mMoney - mDiscountMoney));//省价格
        mSaveMoney = mDf.format(mMoney - mDiscountMoney);//节约 金额

        // Must run after meel_fee_switch and pop_number are set, because the fee entry in the JSON
        // depends on both.
        getGoodsInfoJson();//得到购买的 Goods的 json数据

        mIvClear.setVisibility(View.INVISIBLE);//图标 隐藏

        // With three or fewer items the expand button is hidden; with more it stays until tapped.
        if (mList.size() <= 3) {
            mIvShowAll.setVisibility(View.GONE);//商品不超过3个 隐藏按钮
        }

        // categoryId must be non-null here. The ordering branch of onClick applies the same "1"
        // test when the user switches back.
        if (categoryId.equals("1")) {
            benner.setVisibility(View.VISIBLE);//显示 包间人数
            dd_relayout.setVisibility(View.VISIBLE);
        } else {
            benner.setVisibility(View.GONE);//隐藏  包间人数
            dd_relayout.setVisibility(View.GONE);
        }

        // The adapter receives mList itself; the list is not changed after this point.
        mAdapter = new LvSubmitOrdersAdapter(SubmitOrdersActivity.this, mList);//传递参数
        mLvContent.setAdapter(mAdapter);//设置 适配器

        // Only afterTextChanged does anything: the clear icon is visible exactly while the remarks
        // text is non-empty.
        mEtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds one OrderGoodsInfo per cart item, taking its attribute string from arrStringList at
     * the same index. When the fee is on, it appends one more entry with the fee goods id,
     * quantity pop_number, type 2 and empty attributes. For example, two cart items plus a fee
     * give a three-element JSON array in mDiscountGoods.
     */
    private void getGoodsInfoJson() {
        List<OrderGoodsInfo> orderGoodsInfos = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            OrderGoodsInfo info = new OrderGoodsInfo();
            info.setGoods_id(mList.get(i).getGoods_id());
            info.setGoods_num(mList.get(i).getGoods_num());
            info.setGoods_type(mList.get(i).getGoods_type());
            info.setGoods_attributes(StoreActivity.arrStringList.get(i));
            orderGoodsInfos.add(info);
        }
        if(meel_fee_switch==1) {
            OrderGoodsInfo chonpoinfo=new OrderGoodsInfo(meelData.getGoods_id(),Integer.parseInt(pop_number),2,"");
            orderGoodsInfos.add(chonpoinfo);
        }
        Log.e("对不起",""+orderGoodsInfos.size());
        Gson gson = new Gson();
        mDiscountGoods = gson.toJson(orderGoodsInfos);//转换json数据 提交订单用
        Log.e("后悔了",""+mDiscountGoods);

    }


    /**
     * ButterKnife routes clicks from all nine listed views to this one method, which dispatches on
     * the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_show_all, R.id.tv_detail, R.id.tv_submit_orders,R.id.dd_tv,R.id.iv_img,R.id.yyue_tv,R.id.dj_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_clear:
                // Clearing the text also fires the TextWatcher; the icon is then hidden explicitly
                // as well.
                mEtRemarks.setText("");
                mIvClear.setVisibility(View.INVISIBLE);
                break;

            case R.id.iv_show_all:
                // Expanding is one-way: the button is removed and no branch restores the collapsed
                // state.
                mAdapter.setShowAll(true);
                mIvShowAll.setVisibility(View.GONE);
                break;

            case R.id.tv_detail:
                showBottomSheet();
                break;

            // Booking mode sets order_type 2, marks the people count as required, shows the
            // arrival-time row, hides the ordering row and swaps the two tab styles.
            case R.id.yyue_tv:
                tv_people_tip.setText("(必填)");

                order_type = 2;
                yd_relayout.setVisibility(View.VISIBLE);
                dd_relayout.setVisibility(View.GONE);
                yyue_tv.setBackgroundResource(R.mipmap.ioc_yd_bg);
                yyue_tv.setTextColor(Color.parseColor("#ff0000"));
                dd_tv.setBackgroundResource(R.mipmap.ioc_no_dj_bg);
                dd_tv.setTextColor(Color.parseColor("#ffffff"));

                break;

            // Ordering mode sets order_type back to 1. A previously picked appointment_time is
            // kept, but insertOrder sends it only for order_type 2.
            case R.id.dd_tv:
                tv_people_tip.setText("(非必填)");

               order_type = 1;
               if (categoryId.equals("1")) {
                   dd_relayout.setVisibility(View.VISIBLE);

               } else {
                   dd_relayout.setVisibility(View.GONE);
               }
               yd_relayout.setVisibility(View.GONE);
               yyue_tv.setTextColor(Color.parseColor("#ffffff"));
               yyue_tv.setBackgroundResource(R.mipmap.ioc_no_dj_bg);
               dd_tv.setBackgroundResource(R.mipmap.ioc_yd_bg);
               dd_tv.setTextColor(Color.parseColor("#ff0000"));
                break;

            case R.id.dj_view:
                // getYdTime runs before the showing check, so a fresh time request is sent even
                // when this press only dismisses an open sheet.
                mBottomSheet1 = null;

                mBottomSheet1 = getYdTime();
                if (mBottomSheetLayout.isSheetShowing()) {
                    mBottomSheetLayout.dismissSheet();
                } else {
                    mBottomSheetLayout.showWithSheetView(mBottomSheet1);
                }

                break;

            case R.id.iv_img:
                // Same flow as the dj_view branch: a new sheet view and a new time request on each
                // press.
                mBottomSheet1 = null;

                mBottomSheet1 = getYdTime();
                if (mBottomSheetLayout.isSheetShowing()) {
                    mBottomSheetLayout.dismissSheet();
                } else {
                    mBottomSheetLayout.showWithSheetView(mBottomSheet1);
                }
                break;

            case R.id.tv_submit_orders:
                // Remarks and table number are read at submit time, and the local table_number
                // hides the field of the same name.
                String remark = mEtRemarks.getText().toString();
                String table_number = mEtTableNumber.getText().toString();

                // With the fee on, the people count is the one from the Intent, because the people
                // input is hidden in that case.
                if(meel_fee_switch==1) {
                    people_count = pop_number;
                }else{
                    people_count =mEtPeopleNumber.getText().toString();
                }
                // Only booking checks the people count here; the check for a missing appointment
                // time is done in insertOrder.
                if (order_type == 2) {
                    tv_people_tip.setText("(必填)");

                    if (people_count == null || people_count.equals("")) {
                        ToastUtils.show("请填写具体人数");
                        return;
                    }
                }else{
                    tv_people_tip.setText("(非必填)");

                }


                // Sends the goods JSON built once in onCreate, along with the current form values.
                insertOrder(mDiscountGoods, remark, table_number, people_count, order_type, appointment_time);
                break;
        }
    }

    /**
     * 得到 预约时间
     */
    private View getYdTime() {
        // The decor view supplies layout params for inflation, and attachToRoot false keeps the
        // sheet unattached until the BottomSheetLayout shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.submit_order_pop, (ViewGroup) getWindow().getDecorView(), false);
        RecyclerView get_yd_time_recyc=view.findViewById(R.id.get_yd_time_recyc);
        // Four time cells per row.
        get_yd_time_recyc.setLayoutManager(new GridLayoutManager(this,4));
        // Built on the shared listArrTime with the stored selection. getArrTime then empties the
        // list and fills it again when the response arrives.
        subitOrderArrTimeAdapter=new SubitOrderArrTimeAdapter(this,listArrTime,position);
        getArrTime();
        // The same 10 spacing is applied on all four sides of each cell through the keyed map that
        // RecyclerViewSpacesItemDecoration reads.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 10);
        spaceMap.put("bottom_decoration", 10);
        spaceMap.put("left_decoration",10);
        spaceMap.put("right_decoration", 10);
        get_yd_time_recyc.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));

        get_yd_time_recyc.setAdapter(subitOrderArrTimeAdapter);
        subitOrderArrTimeAdapter.setOnItemClickListener(new SubitOrderArrTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<SubitOrderArrTimeBean.ArrTimeBean> postions, int position) {
                // A cell whose can_choose is 0 is rejected with a toast, and the stored selection
                // and appointment_time stay unchanged.
                if(postions.get(position).getCan_choose()==0){
                    ToastUtils.show("时间已过,请选择正确时间");
                    return;
                }

                // Stored on the activity so that the next rebuilt sheet passes it to its adapter.
                SubmitOrdersActivity.this.position = position;

                RecyclerView.LayoutManager layoutManager = get_yd_time_recyc.getLayoutManager();
                    // getChildCount and getChildAt count only the views that are currently
                    // attached, so only on-screen cells are repainted here, each matched by its
                    // adapter position. The adapter gets the stored position only when the sheet
                    // is rebuilt.
                    for (int i = 0; i < layoutManager.getChildCount(); i++) {
                        // The matching cell gets the selected background and red text; every other
                        // attached cell gets the default background and black text.
                        if (get_yd_time_recyc.getChildAdapterPosition(layoutManager.getChildAt(i)) == position) {
                            View view1 = layoutManager.getChildAt(i);

                            if (view1 != null) {
                                View iv = view1.findViewById(R.id.relyout);
                                iv.setBackgroundResource(R.mipmap.iocget_yd_time_f);
                                TextView fj_xz_tv = view1.findViewById(R.id.fj_xz_tv);

                                fj_xz_tv.setTextColor(Color.parseColor("#ff0000"));

                            }
                        } else {
                            View view1 = layoutManager.getChildAt(i);
                            if (view1 != null) {
                                View iv = view1.findViewById(R.id.relyout);
                                iv.setBackgroundResource(R.mipmap.iocget_yd_time_mr);

                                TextView fj_xz_tv = view1.findViewById(R.id.fj_xz_tv);
                                fj_xz_tv.setTextColor(Color.parseColor("#000000"));
                            }
                        }

                }
                // The chosen time is kept for submission, shown in the form with its label, and
                // the sheet is closed.
                appointment_time = postions.get(position).getAppointment_time();
                yd_dd_et.setText(appointment_time);
                show_tv.setVisibility(View.VISIBLE);
                mBottomSheetLayout.dismissSheet();
            }
        });

        return view;
    }


    /**
     * 得到预约时间列表
     */
    private void getArrTime(){
        listArrTime.clear();
        Map<String, String> params = new HashMap<>();
        mPromptDialog.showLoading("加载中...");
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.GET_ARRIVAL_TIME, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("ORDER_PREPAYMENT_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response resp = gson.fromJson(response, Response.class);

                if (resp.isStatus()) {
                    String jsonData = resp.getData();
                    SubitOrderArrTimeBean subitOrderArrTimeBean = gson.fromJson(jsonData, SubitOrderArrTimeBean.class);

                    List<SubitOrderArrTimeBean.ArrTimeBean> appointment_time = subitOrderArrTimeBean.getAppointment_time();
                    // An empty time list shows a toast with the count "0" and leaves the sheet
                    // empty.
                    if (appointment_time.size() > 0) {
                        for(int i=0;i<appointment_time.size();i++){
                            SubitOrderArrTimeBean.ArrTimeBean sub=appointment_time.get(i);
                            listArrTime.add(sub);
                        }
                        subitOrderArrTimeAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("" + appointment_time.size());
                    }
                } else {
                    // A response with a false status shows the server message and adds nothing to
                    // the list.
                    ToastUtils.show(resp.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.dismiss();
                ToastUtils.show("网络错误");
            }
        });
    }




    /**
     * 初始化BottomSheetView
     */
    private View createBottomSheetView() {
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.view_submit_order_detail, (ViewGroup) getWindow().getDecorView(), false);
        TextView tvOriginalPrice = bottomSheet.findViewById(R.id.tv_original_price);
        TextView tvServiceFee = bottomSheet.findViewById(R.id.tv_service_fee);
        TextView tvSaveMoney = bottomSheet.findViewById(R.id.tv_save_money);
        tvOriginalPrice.setText("¥" + mPrice);
        tvServiceFee.setText("¥" + mDiscountPrice);
        tvSaveMoney.setText("¥" + mSaveMoney);
        return bottomSheet;
    }

    /**
     * 显示底部弹窗
     */
    private void showBottomSheet() {
        // Built lazily on first use and reused, since the prices it shows do not change after
        // onCreate.
        if (mBottomSheet == null) {
            mBottomSheet = createBottomSheetView();
        }
        // Pressing the button while any sheet is open closes it; with no cart items the sheet is
        // not opened.
        if (mBottomSheetLayout.isSheetShowing()) {
            mBottomSheetLayout.dismissSheet();
        } else {
            if (mList.size() == 0) { //没有购买商品
                return;
            }
            mBottomSheetLayout.showWithSheetView(mBottomSheet);
        }
    }

    /**
     * 插入订单
     */
    private void insertOrder(String discount_json, String remark, String table_number, String people_count, int order_type, String appintment_tiem) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        Log.e("people_count", "user_id==" + UserInfo.getUserId());
        params.put("version", "1");
        params.put("store_id", "" + mStoreId);
        Log.e("people_count", "mStoreId==" + mStoreId);
        params.put("order_type", "" + order_type);
        Log.e("people_count", "order_type==" + order_type);
        params.put("order_id", "0");
        params.put("discount_goods", discount_json);
        Log.e("people_count", "discount_goods==" + discount_json);
        /**
         * 添加预约时间逻辑
         */
        if(order_type==2)  {
            if (appintment_tiem==null||appintment_tiem.equals("")){
              ToastUtils.show("请选择预约时间");
                return;
            }else {
                Log.e("people_count", "appointment_time==" + appintment_tiem);
                params.put("appointment_time", appintment_tiem);
            }
        }
        if (!TextUtils.isEmpty(people_count)) {
            params.put("people_count", people_count);
            Log.e("people_count", "people_count==" + people_count);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
            Log.e("people_count", "remark==" + remark);
        }
        if (!TextUtils.isEmpty(table_number)) {
            params.put("table_number", table_number);
            Log.e("people_count", "table_number==" + table_number);
        }
        mPromptDialog.showLoading("加载中...");
        HttpUntil.HttpPost(HttpUrl.NEW_INSERT_ORDER_URL, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {

                Log.e("LIST_BUSINESS_GOODS_URL", response);
                mPromptDialog.dismiss();
                Gson gson = new Gson();
                Response resp = gson.fromJson(response, Response.class);
                // On success every cart row of this store is deleted before the pay screen opens.
                // finish() removes this screen, so going back does not show a submitted order
                // again.
                if (resp.isStatus()) {
                    List<CartGoods> listCartSave = DBManager.SearchCartGoods();//得到所有的购物车
                    if(listCartSave!=null && listCartSave.size()>0){
                        for (int i = 0; i < listCartSave.size(); i++) {
                            if (listCartSave.get(i).getStore_id()==mStoreId){
                                DBManager.deleteData(listCartSave.get(i));
                            }
                        }
                    }
                    String jsonData = resp.getData();
                    // The server data must parse into PaymentInfoBean, because its order_id is
                    // forwarded to PayActivity.
                    PaymentInfoBean paymentInfoBean = gson.fromJson(jsonData, PaymentInfoBean.class);
                    Intent intent = new Intent(SubmitOrdersActivity.this, PayActivity.class);
                    intent.putExtra("actual_money", mDiscountPrice);
                    intent.putExtra("shop_name", mName);
                    intent.putExtra("order_id", paymentInfoBean.getOrder_id());
                    intent.putExtra("store_id", mStoreId);
                    intent.putExtra("is_open_yespay", mIsOpenYespay);
                    startActivity(intent);
                    finish();
                } else {
                    // A failure message containing either of the two checked phrases is answered
                    // with a not-logged-in toast and LoginActivity; any other failure shows the
                    // message as-is.
                    if (resp.getMsg().contains("用户id")||resp.getMsg().contains("另外一台设备")){
                        ToastUtils.show("尚未登录，请登录");
                        startActivity(new Intent(SubmitOrdersActivity.this, LoginActivity.class));
                    }else {
                        ToastUtils.show(resp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike getArrTime, the loading dialog switches to an error state here instead of
                // being dismissed.
                mPromptDialog.showError("网络错误");
            }
        });
    }


    /**
     * This override and onPause only delegate to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
