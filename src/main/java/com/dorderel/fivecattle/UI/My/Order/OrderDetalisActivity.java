/*
 * Loads one order from the server whenever the screen starts or a refresh broadcast arrives. It
 * renders the order either as a hotel reservation or as a list of ordered goods, then adapts the
 * buttons, refund controls, pickup QR code and status text to the order status. Control runs
 * onStart → getOrderInfo → setData → otherOrderStrutShow. The parsed bean, the two status fields
 * and the refund times are shared state that the click handler and the countdown timer read later.
 * For a pending order the action button checks the remark, table and headcount inputs and requests
 * payment info before opening the payment screen; the countdown timer is created in setData and
 * cancelled in onStop.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.UI.Hotel.HotelCalendarList.model.ListHotelBeanBean;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.UI.Store.GodaddyActivity;
import com.dorderel.fivecattle.UI.Store.PayActivity;
import com.dorderel.fivecattle.UI.Store.ProductDetailsActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.IsGodaddyBean;
import com.dorderel.fivecattle.bean.OrderDetalisBean;
import com.dorderel.fivecattle.bean.PaymentInfoBean;
import com.dorderel.fivecattle.customize.NineGrid.CodeCouponDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.DataFormat;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.TimeUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.Call;

public class OrderDetalisActivity extends BaseActivity {


    @BindView(R.id.goods_pic)
    ImageView goodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.fx)
    TextView fx;
    @BindView(R.id.tv_account_money2)
    TextView tvAccountMoney2;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_service_money) TextView tvServiceMoney;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.tv_no_discount_price)
    TextView tvNoDiscountPrice;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    /**
     * Row with the refunded amount; setData makes it visible only when refund_money is non-zero
     * and otherwise leaves its visibility as it is.
     */
    @BindView(R.id.godaddy_money_lin)
    LinearLayout godaddy_money_lin;
    @BindView(R.id.tv_godaddy_money)
    TextView tv_godaddy_money;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.tv_paid_type)
    TextView tvPaidType;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_overdue_time)
    TextView tvOverdueTime;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_overdue_time)
    LinearLayout llOverdueTime;
    /**
     * Hotel layout, shown instead of food_order_lin when the order has from_youyusf equal to 1.
     */
    @BindView(R.id.hotel_order_relyaout)
    RelativeLayout hotel_order_relyaout;
    @BindView(R.id.food_order_lin)
    LinearLayout food_order_lin;
    @BindView(R.id.ll_list_goods)
    LinearLayout llListGoods;
    @BindView(R.id.tv_business_times)
    TextView tvBusinessTimes;
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.yy_dd_time_tv)
    TextView yy_dd_time_tv;
    @BindView(R.id.resident_tv)
    TextView resident_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.data_tv)
    TextView data_tv;
    @BindView(R.id.check_in_instructions_tv)
    TextView check_in_instructions_tv;
    @BindView(R.id.for_invoices_tv)
    TextView for_invoices_tv;
    /**
     * Appointment-time row, shown only when the order carries a non-empty appointment_time.
     */
    @BindView(R.id.ll_yd_time)
    LinearLayout ll_yd_time;
    /**
     * goods_id and goods_type are filled from reservation_info only in the hotel branch of
     * setData; toDetail sends them, so for other orders they keep their previous values, 0 on
     * first load.
     */
    private int goods_id;
    private int goods_type;
    /**
     * Pickup-code block holding the order code and QR image; otherStrutShow makes it visible for
     * status 2, and tapping it opens the enlarged QR dialog.
     */
    @BindView(R.id.ll_view_mq)
    LinearLayout llMQ;
    @BindView(R.id.iv_qrcode_pic)
    ImageView ivQrcodePic;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_go_store)
    TextView mTvGoStore;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.rl_remarks)
    RelativeLayout mRlRemarks;
    @BindView(R.id.v_remarks)
    View mVRemarks;
    @BindView(R.id.tv_table_number_text)
    TextView mTvTableNumberText;
    @BindView(R.id.et_table_number)
    EditText mEtTableNumber;
    @BindView(R.id.tv_table_number)
    TextView mTvTableNumber;
    @BindView(R.id.ll_table_number)
    LinearLayout mLlTableNumber;

    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.ll_serial_number)
    LinearLayout mLlSerialNumber;
    @BindView(R.id.et_people_number)
    EditText mEtPeopleNumber;
    @BindView(R.id.tv_people_number)
    TextView mTvPeopleNumber;
    /**
     * Read from the launching intent with default 0 and sent with both the detail request and the
     * payment request.
     */
    private int order_id;
    /**
     * Stays 0 until the first detail response arrives; the go-to-store click treats 0 as not
     * loaded yet.
     */
    private int store_id;
    /**
     * QR bitmap built by createQRcodeImage; the enlarge dialog on ll_view_mq shows this same
     * bitmap.
     */
    private Bitmap mBitmap;
    /**
     * Set in otherOrderStrutShow; chooses the target of the refund click and is saved under the
     * key "oder" on back press.
     */
    private int order_status;
    /**
     * Editor on the private "order" preferences; puts pile up until commit, so the order_id put in
     * initEventAndData is written by the first commit in setData or onBackPressed.
     */
    private SharedPreferences.Editor edit;
    /**
     * Set in getOrderInfo's callback before setData runs; the tv_btn click reads this field, not
     * order_status, to choose between paying and reviewing.
     */
    private int Order_status;
    private String add_time;


    @BindView(R.id.refund_tv)
    TextView mRefund_tv;

    @BindView(R.id.time_difference_tv)
    TextView time_difference_tv;
    /**
     * Current refund countdown, or null after onStop; setData cancels any old one before starting
     * a new one so a reload never leaves two timers writing to the same view.
     */
    private SendCountMessage mCountMessage;

    /**
     * Set to 2 for hotel orders and passed to the product detail screen; for other orders it keeps
     * its previous value.
     */
    private  int source;
    /**
     * Refund deadline text from the server; can_refund_time holds the same moment parsed to
     * milliseconds.
     */
    private   String refund_time;
    private int can_refund_status;
    private long countdownMillis;
    private long  can_refund_time;
    private  int resule=0;
    private int from_youyusf;

    /**
     * Last parsed order; null until the first successful detail response, so click paths that use
     * it must check for null first.
     */
    private OrderDetalisBean bean;
    /*
    刷新订单详情的广播
    */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registered in initEventAndData delivers only these two actions, so either
            // one triggers a full reload of the order.
            if (action.equals("action.refresh")||action.equals("action.evaluation_refresh")){
                getOrderInfo();
            }
        }
    };
    @Override
    protected int getLayout() {
        return R.layout.activity_order_detalis;
    }

    @Override
    protected void initEventAndData() {
        // Registered here and removed in onDestroy, so the receiver lives for the whole lifetime
        // of the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        intentFilter.addAction("action.evaluation_refresh");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);

        order_id = getIntent().getIntExtra("order_id",0);
        add_time = getIntent().getStringExtra("add_time");

        // Remembers the order being viewed; the value is written only once a later commit runs.
        SharedPreferences sp = getSharedPreferences("order", Context.MODE_PRIVATE);
        edit = sp.edit();
        edit.putInt("order_id",order_id);
        // The back arrow goes through onBackPressed, so it also saves the status and returns to
        // the order list.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }



    @Override
    public void onBackPressed() {
        // Saves the last rendered status and commits it together with any pending puts such as
        // order_id.
        edit.putInt("oder",order_status);
        edit.commit();
        // Returns to the order list with type 1; CLEAR_TOP reuses a list instance already in the
        // task instead of stacking another one.
        Intent intent = new Intent(OrderDetalisActivity.this, OrderActivity.class);
        intent.putExtra("type",1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        // Hides the refund button before each reload so only setData or otherOrderStrutShow can
        // show it again; reloading here also refreshes the order after returning from another
        // screen.
        mRefund_tv.setVisibility(View.GONE);
        getOrderInfo();
        super.onStart();
    }

    @OnClick({R.id.img_rig, R.id.fx, R.id.tv_btn, R.id.tv_copy,R.id.tv_go_store,R.id.ll_view_mq,R.id.refund_tv,R.id.iv_clear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The arrow image and the fx label both open the product detail screen.
            case R.id.img_rig:
            case R.id.fx:
                toDetail();
                break;

            case R.id.tv_btn:

                // Status 1 is the pending-payment state: a typed remark takes priority, and an
                // empty field falls back to the remark already stored on the order.
                if (Order_status==1){
                    String remarks = mEtRemarks.getText().toString();
                    if (TextUtils.isEmpty(remarks)){
                        remarks = bean.getRemark();
                    }
                    String tableNumber = mEtTableNumber.getText().toString();
                    String peopleNumber = mEtPeopleNumber.getText().toString();
                    // Headcount must be present, parse as an int and be at least 1, each failure
                    // showing a toast and stopping before any request; for example "abc" fails
                    // parsing and "0" fails the range check.
                    if (TextUtils.isEmpty(peopleNumber)){
                        ToastUtils.show("不能为空");
                        return;
                    }
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(peopleNumber);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("请输入正确的人数");
                        return;
                    }
                    if (parseInt<=0){
                        ToastUtils.show("人数必须大于1");
                        return;
                    }
                    //界面跳转
                    getPayMentInfo(remarks,tableNumber,peopleNumber);
                }else if (Order_status==2){

                } else if (Order_status==3){
                    // bean stays null until the first detail response, so the review screen is not
                    // opened before data exists.
                    if (bean == null) {
                        return;
                    }
                    // Opens the review screen with request code 1, passing the order id and the
                    // store's id, logo and name taken from the loaded order.
                    startActivityForResult(new Intent(this,OrderEvaluationActivity.class).putExtra("order_id",bean.getOrder_id()).putExtra("store_id",bean.getStore_id()).putExtra("store_logo",bean.getStore_logo()).putExtra("store_name",bean.getStore_name()),1);
                }
                break;
            case R.id.tv_copy:
                // Copies the order number as currently displayed, so it is empty text if the
                // details have not loaded yet.
                ClipboardManager cm2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData2 = ClipData.newPlainText("text", tvOrderSn.getText().toString());
                cm2.setPrimaryClip(clipData2);
                ToastUtils.show("复制成功");
                break;
            case R.id.tv_go_store:
                // store_id is 0 before any detail response, so the store page opens only after a
                // successful load.
                if (store_id ==0){
                    ToastUtils.show("请求数据失败，请重新进入！");
                }else {
                    startActivity(new Intent(this,StoreActivity.class).putExtra("store_id",store_id));
                }
                break;
            case R.id.ll_view_mq:
                // Opens the enlarged QR only when an order is loaded and its qrcode_pic is
                // non-empty; the dialog shows mBitmap, rendered from qrcode_url when the status is
                // 2.
                if (data!=null&&!TextUtils.isEmpty(data.getQrcode_pic())){
                    CodeCouponDialog codeCouponDialog = new CodeCouponDialog(this,mBitmap);
                    codeCouponDialog.setClicklistener(()->{
                        codeCouponDialog.dismiss();
                    });
                    codeCouponDialog.show();
                }else {
                    ToastUtils.show("获取二维码失败");
                }
                break;
            case R.id.refund_tv:
                // Statuses 6 and 7 (refund in progress or done) open the follow-up screen and
                // close this one; any other status opens the refund application screen and keeps
                // this one open.
                if (order_status==6||order_status==7){
                    Intent intent=new Intent(this, FollowUpActivity.class);
                    intent.putExtra("order_status",order_status);
                    intent.putExtra("store_logo",data.getStore_logo());
                    intent.putExtra("store_name",data.getStore_name());
                    intent.putExtra("actual_money",data.getActual_money());
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent=new Intent(this, GodaddyActivity.class);
                    intent.putExtra("store_logo",data.getStore_logo());
                    intent.putExtra("store_name",data.getStore_name());
                    intent.putExtra("actual_money",data.getActual_money());
                    startActivity(intent);
                }

                break;
            case R.id.iv_clear:

                    // Clears only the typed remark; a later pay click then falls back to the
                    // order's stored remark.
                    mEtRemarks.setText("");

                break;

        }
    }

    /**
     * 创建二维码
     * @param url
     */
    public void createQRcodeImage(String url) {

        // The same pixel size serves as the encode size and the bitmap size, so the matrix maps
        // one module cell per pixel grid with no later scaling.
        int imgWidth = DensityUtil.dip2px(this,150);
        int imgHeight = DensityUtil.dip2px(this,150);

        try {
            // A null or empty URL returns early and leaves mBitmap and the image view unchanged.
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }

            //配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // UTF-8 lets non-ASCII characters in the URL encode correctly.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, imgWidth, imgHeight,hst);

            //二维矩阵转为一维像素数组
            int pixels[] = new int[imgWidth * imgHeight];
            // The matrix is flattened row by row into ARGB pixels, set cells black and others
            // white; if the width is 450, the pixel at x=2, y=1 lands at index 1*450+2=452.
            for (int y = 0; y < imgHeight; y++) {
                for (int x = 0; x < imgWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * imgWidth + x] = 0xff000000;
                    }else{
                        pixels[y * imgWidth + x] = 0xffffffff;
                    }
                }
            }

            // ARGB_8888 matches the 32-bit colour values written into the pixel array.
            mBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);

            ivQrcodePic.setImageBitmap(mBitmap);

        } catch (WriterException e) {
            // An encoding failure is only printed; the previous bitmap, if any, stays on screen
            // and in mBitmap.
            e.printStackTrace();
        }
    }

    private void toDetail(){
        // Sends the goods and source values that setData filled, so it is meaningful only after a
        // hotel order has loaded.
        Intent intent=new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("goods_id",goods_id);
        intent.putExtra("goods_type",goods_type);
        intent.putExtra("source",source);
        startActivity(intent);
    }
    /*
* 获取订单详情
* */
    private   OrderDetalisBean data;
    private void getOrderInfo() {

        // Shows the inherited progress dialog; both callbacks dismiss it, a network error is
        // silent, and a false status shows the server's message.
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + order_id);
        HttpUntil.HttpPost(HttpUrl.GET_ORDER_INFO_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("是不是",response);
                // The response wraps the order as a JSON string in its data field, so it is parsed
                // twice: first the envelope, then the order.
                Response mresponse = new Gson().fromJson(response, Response.class);
                if (mresponse.isStatus()) {
                    bean = new Gson().fromJson(mresponse.getData(), OrderDetalisBean.class);
                    Log.e("数据","是不是"+bean.toString());
                    Order_status = bean.getOrder_status();
                    // data must be assigned before setData, because setData reads the remark,
                    // table number and headcount from data rather than from its parameter.
                    data=bean;
                    setData(bean);
                } else {
                    ToastUtils.show(mresponse.getMsg());
                }
            }
        });
    }

    /*
* 获取支付信息
* */
    private void getPayMentInfo(String remarks,String tableNumber,String peopleNumber) {

        // Sends the remark, table number and headcount with the order; on success it opens the
        // payment screen and closes this one.
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + order_id);
        map.put("remark", remarks);
        // Concatenating with an empty string sends the text as typed, so an empty table number is
        // sent as an empty value.
        map.put("table_number", tableNumber+"");
        map.put("people_count", peopleNumber+"");
        HttpUntil.HttpPost(HttpUrl.GET_PAYMENT_INFO_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_ORDER_URL",response);
                Gson gson=new Gson();
                Response mresponse = gson.fromJson(response, Response.class);
                Log.e("LIST_ORDER_URL",mresponse.getData());
                if (mresponse.isStatus()) {
                   PaymentInfoBean data = gson.fromJson(mresponse.getData(), PaymentInfoBean.class);
                   // "#0.00" always keeps two decimals and at least one integer digit, e.g. 12.5
                   // becomes "12.50" and 3 becomes "3.00".
                   DecimalFormat df=new DecimalFormat("#0.00");
                    // Passes the overdue countdown text currently shown and bean's store name, so
                    // a detail load must have happened first.
                    startActivity(new Intent(OrderDetalisActivity.this, PayActivity.class).putExtra("order_id",order_id).putExtra("store_id",store_id).putExtra("shop_name",bean.getStore_name()).putExtra("OverdueTime",tvOverdueTime.getText()).putExtra("actual_money",df.format(data.getActual_money())));
                    finish();
                } else {
                    ToastUtils.show(mresponse.getMsg());
                }
            }
        });
    }
    private void setData(OrderDetalisBean bean) {
        // Saved for the go-to-store and payment paths, which read store_id rather than the bean.
        store_id = bean.getStore_id();
        GlideImageLoader.displayRoundedCornersImage(this,bean.getStore_logo(),goodsPic );
        tvGoodsName.setText(bean.getStore_name());
        String appointment_time = bean.getAppointment_time();
        if (appointment_time==null||appointment_time.equals("")){
            ll_yd_time.setVisibility(View.GONE);
        }else {
            ll_yd_time.setVisibility(View.VISIBLE);
            yy_dd_time_tv.setText(appointment_time);
        }

        from_youyusf = bean.getFrom_youyusf();
        // from_youyusf equal to 1 selects the hotel layout and sets source to 2; any other value
        // selects the goods-list layout.
        if (from_youyusf==1){
            tvBusinessTimes.setText("使用时间:  "+bean.getBusiness_hours());
            source=2;
            food_order_lin.setVisibility(View.GONE);
            hotel_order_relyaout.setVisibility(View.VISIBLE);
            // The hotel branch reads every field from reservation_info, so a hotel order is
            // expected to carry it.
            ListHotelBeanBean reservation_info = bean.getReservation_info();
            String goods_name = reservation_info.getGoods_name();
            String date_room_desc = reservation_info.getDate_room_desc();
            String resident = reservation_info.getResident();
            String mobile = reservation_info.getMobile();
            String estimated_time = reservation_info.getEstimated_time();
            String check_in_instructions = reservation_info.getCheck_in_instructions();
            String for_invoices = reservation_info.getFor_invoices();
            goods_id = reservation_info.getGoods_id();
            goods_type = reservation_info.getGoods_type();
            for_invoices_tv.setText(for_invoices);
            check_in_instructions_tv.setText(check_in_instructions);
            data_tv.setText(estimated_time);
            phone_tv.setText(mobile);
            resident_tv.setText(resident);
            start_date_tv.setText(date_room_desc);
            name_tv.setText(goods_name);
        }else {
            food_order_lin.setVisibility(View.VISIBLE);
            hotel_order_relyaout.setVisibility(View.GONE);
            //设置营业时间
            tvBusinessTimes.setText(TextUtils.isEmpty(bean.getBusiness_times()) ? "" : bean.getBusiness_times()+ "|需预约");
            // Clears rows from an earlier load so a refresh broadcast or onStart does not
            // duplicate the goods list.
            llListGoods.removeAllViews();
            for (int j = 0; j < bean.getList_goods().size(); j++) {

                View me_layout = LayoutInflater.from(this).inflate(R.layout.item_list_goods, null);
                TextView tv_goods_desc = me_layout.findViewById(R.id.tv_goods_desc);
                TextView xg_sx_tv = me_layout.findViewById(R.id.xg_sx_tv);
                TextView tv_account_money = me_layout.findViewById(R.id.tv_account_money);
                TextView tv_order_count = me_layout.findViewById(R.id.tv_order_count);
                LinearLayout ll_goods_remark = me_layout.findViewById(R.id.ll_goods_remark);
                tv_goods_desc.setText(bean.getList_goods().get(j).getGoods_name());
                String goods_attributes = bean.getList_goods().get(j).getGoods_attributes();
                Log.e("有没有","有没有"+goods_attributes);
                // The attribute line is hidden when attributes are null or empty and shown with
                // the text otherwise.
                if (goods_attributes==null||goods_attributes.equals("")){
                    xg_sx_tv.setVisibility(View.GONE);
                }else {
                    xg_sx_tv.setVisibility(View.VISIBLE);
                    xg_sx_tv.setText(goods_attributes);
                }
                // The quantity is shown in brackets, e.g. goods_num 3 gives "(3份)".
                tv_order_count.setText("(" + bean.getList_goods().get(j).getGoods_num() + "份)");
                tv_account_money.setText(bean.getList_goods().get(j).getPlat_price());
                // A remark containing the full-width comma "，" is split into one row per part, so
                // "A，B" gives two rows; otherwise a single row holds the whole remark, even when
                // it is empty.
                if (!TextUtils.isEmpty(bean.getList_goods().get(j).getGoods_remark())&&bean.getList_goods().get(j).getGoods_remark().contains("，")){
                    String[] split = bean.getList_goods().get(j).getGoods_remark().split("，");
                    for (int i = 0; i < split.length; i++) {

                        View me_layout2 = LayoutInflater.from(this).inflate(R.layout.item_goods_remark, null);
                        TextView tv_goods_remark = me_layout2.findViewById(R.id.tv_goods_remark);
                        tv_goods_remark.setText(split[i]);
                        ll_goods_remark.addView(me_layout2);
                    }
                }else {
                    View me_layout2 = LayoutInflater.from(this).inflate(R.layout.item_goods_remark, null);
                    TextView tv_goods_remark = me_layout2.findViewById(R.id.tv_goods_remark);
                    tv_goods_remark.setText(bean.getList_goods().get(j).getGoods_remark());
                    ll_goods_remark.addView(me_layout2);
                }
                llListGoods.addView(me_layout);

            }
        }




        // Refund timing: the button and countdown show only when refunds are allowed, a deadline
        // is given and the deadline is still in the future.
        refund_time = bean.getCan_refund_time();
        can_refund_status = bean.getCan_refund_status();
        Log.e("可退款时间","可退款时间="+refund_time);
        if (can_refund_status==1){
            if (refund_time==null||refund_time.equals("")){
                mRefund_tv.setVisibility(View.GONE);
                time_difference_tv.setVisibility(View.GONE);
            }else {
                // curTimeMills is also read by otherOrderStrutShow for status 2, which runs after
                // this line within the same setData call.
                curTimeMills = TimeUtil.getCurTimeMills();//当前毫秒
                can_refund_time = TimeUtil.string2Milliseconds(refund_time);
                if (curTimeMills<can_refund_time){
                    mRefund_tv.setVisibility(View.VISIBLE);
                    time_difference_tv.setVisibility(View.VISIBLE);
                    // The countdown length is the gap to the deadline; a deadline two hours ahead
                    // gives 7,200,000 ms.
                    countdownMillis = can_refund_time - curTimeMills;
                    Log.e("可退款时间戳","可退款时间戳=="+countdownMillis);
                    // Cancels any earlier timer before creating a new one, so a reload does not
                    // leave two timers writing to the same view.
                    if (mCountMessage != null) mCountMessage.cancel();
                    mCountMessage = new SendCountMessage(countdownMillis);
                    mCountMessage.start();
                }
            }
        }else {
            mRefund_tv.setVisibility(View.GONE);
            time_difference_tv.setVisibility(View.GONE);
        }


        // The overdue text is also passed to the payment screen by getPayMentInfo.
        String overdueTime = DataFormat.getDatePoor(bean.getOverdue_time(), bean.getNow_time());

        tvOverdueTime.setText(overdueTime);
        DecimalFormat df=new DecimalFormat("#0.00");
        float refund_money = bean.getRefund_money();
        Log.e("退款金额","退款金额=="+refund_money);
        // A zero refund leaves the refund row untouched; any other amount shows it with two
        // decimals.
        if (refund_money!=0.0){
            godaddy_money_lin.setVisibility(View.VISIBLE);
            tv_godaddy_money.setText("¥"+df.format(refund_money));
        }
        tvAccountMoney2.setText("¥"+df.format(bean.getAccount_money()));
        tvDiscountPrice.setText("¥" + bean.getActual_money());
        // This commit also writes the order_id put pending from initEventAndData.
        add_time = bean.getAdd_time();
        edit.putString("add_time",add_time);
        edit.commit();
        //省了多少
        tvSaveMoney.setText("¥" + df.format(bean.getAccount_money() - Double.parseDouble(bean.getActual_money())));
        tvNoDiscountPrice.setText("¥" + bean.getNo_discount_price());
        tvActualMoney.setText("¥" + bean.getActual_money());
        tvAddTime.setText(bean.getAdd_time());
        tvOrderSn.setText(bean.getOrder_sn());
        tvPaidTime.setText(bean.getPaid_time());
        int paid_type = bean.getPaid_type();
        // Codes 1 to 4 map to payment-method labels; any other code leaves the label as it was.
        switch (paid_type) {
            case 1:
                tvPaidType.setText("支付宝");
                break;
            case 2:
                tvPaidType.setText("微信");
                break;
            case 3:
                tvPaidType.setText("银行卡");
                break;
            case 4:
                tvPaidType.setText("余额");
                break;
        }
        // An empty remark hides its row; a non-empty one sets the text and leaves the row's
        // visibility as it was.
        if (TextUtils.isEmpty(data.getRemark())){
            mLlRemark.setVisibility(View.GONE);
        }else {
            mTvRemark.setText(data.getRemark());
        }
        if (TextUtils.isEmpty(data.getTable_number())){
            mLlTableNumber.setVisibility(View.GONE);
        }else {
            mTvTableNumber.setText(data.getTable_number());
        }
        // The headcount box is pre-filled with the stored count, and the cursor is moved to its
        // end, e.g. after "4" at position 1.
        mEtPeopleNumber.setText(String.valueOf(data.getPeople_count()));

        mEtPeopleNumber.setSelection(String.valueOf(data.getPeople_count()).length());

        mTvPeopleNumber.setText(data.getPeople_count()+"人");
        mTvSerialNumber.setText(String.valueOf(data.getOrder_number()));
        // Status-dependent controls come last so they can override visibility that was set earlier
        // in this method.
        otherOrderStrutShow(bean);
    }
    /*
    按订单状态显示按钮、退款和订单信息
     */
    private void otherOrderStrutShow(OrderDetalisBean bean) {

        // Stored for the refund click and for onBackPressed; it comes from the same field as
        // Order_status.
        order_status = bean.getOrder_status();
        Log.e("是否","退款=="+can_refund_status);

        // The first pass sets the action button, remark inputs, refund button and QR block for
        // each status; the switch below then adjusts the header, overdue row and info block.
        if (order_status==1){
            tvBtn.setVisibility(View.VISIBLE);
            mRlRemarks.setVisibility(View.VISIBLE);
            mVRemarks.setVisibility(View.VISIBLE);
            mEtRemarks.setText(bean.getRemark());
            mEtTableNumber.setText(bean.getTable_number());
            // Only category 1 uses the table number, so other categories hide its label, input,
            // tip and divider.
            if (bean.getCategory_id()!=1){
                mTvTableNumberText.setVisibility(View.GONE);
                mEtTableNumber.setVisibility(View.GONE);
                mTvTip.setVisibility(View.GONE);
                mVLine.setVisibility(View.GONE);
            }
        }else if (order_status==2){
            tvBtn.setVisibility(View.GONE);
            // The refund button shows again only under the same conditions that started the
            // countdown in setData, using the times setData just computed.
            if (can_refund_status==1){
                if (refund_time==null||refund_time.equals("")){
                    mRefund_tv.setVisibility(View.GONE);
                }else {
                    if (curTimeMills<can_refund_time){
                        mRefund_tv.setVisibility(View.VISIBLE);
                        mRefund_tv.setText("申请退款");
                    }
                }
            }else {
                mRefund_tv.setVisibility(View.GONE);
            }
            llMQ.setVisibility(View.VISIBLE);
            tvOrderCode.setText(bean.getOrder_code());
            // Renders the QR from qrcode_url into mBitmap, which the enlarge dialog shows later.
            createQRcodeImage(bean.getQrcode_url());
        }else if (order_status==6){
            // Refund in progress: the countdown is hidden, and the refund button turns into a
            // status label whose click goes to the follow-up screen.
            tvBtn.setVisibility(View.GONE);
            time_difference_tv.setVisibility(View.GONE);
            mRefund_tv.setVisibility(View.VISIBLE);
            mRefund_tv.setText("退款中");
            llMQ.setVisibility(View.GONE);
        }else if (order_status==7){
            tvBtn.setVisibility(View.GONE);
            time_difference_tv.setVisibility(View.GONE);
            mRefund_tv.setVisibility(View.VISIBLE);
            mRefund_tv.setText("退款成功");
            llMQ.setVisibility(View.GONE);
        }else {
            // Statuses with no case here only hide the action button and QR block.
            tvBtn.setVisibility(View.GONE);
            llMQ.setVisibility(View.GONE);
        }

        Log.e("转态","数据=="+bean.getOrder_status());
        String order_status_txt = bean.getOrder_status_txt();
        // Runs after the first pass and overrides the action button for statuses 1, 3 and 5;
        // status 6 has no case here, so the first pass's layout stands for it.
        switch (bean.getOrder_status()) {
            case 1://待支付
                tvStatus.setVisibility(View.GONE);
                llOverdueTime.setVisibility(View.VISIBLE);
                llOrderInfo.setVisibility(View.GONE);
                // Pending payment keeps the button enabled and shows the overdue countdown row in
                // place of the order info block.
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setEnabled(true);

                break;
            case 2://待使用
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(order_status_txt);
                tvStatus.setTextColor(getResources().getColor(R.color.theme_color));
                llOverdueTime.setVisibility(View.GONE);
                llOrderInfo.setVisibility(View.VISIBLE);
                tvBtn.setVisibility(View.GONE);

                break;
            case 3://待评价
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(order_status_txt);
                tvStatus.setTextColor(getResources().getColor(R.color.theme_color));
                llOverdueTime.setVisibility(View.GONE);
                tvBtn.setVisibility(View.VISIBLE);
                llOrderInfo.setVisibility(View.VISIBLE);
                tvBtn.setEnabled(true);
                // The button now opens the review screen, because the click handler checks
                // Order_status 3.
                tvBtn.setText("立即评价");
                break;
            case 4://已完成
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(order_status_txt);
                tvStatus.setTextColor(getResources().getColor(R.color.color_939090));
                llOverdueTime.setVisibility(View.GONE);
                llOrderInfo.setVisibility(View.VISIBLE);
                tvBtn.setVisibility(View.GONE);

                break;
            case 5://已取消
                tvStatus.setVisibility(View.VISIBLE);
                // An empty cancel_time labels the button as timed out; otherwise it is labelled as
                // cancelled, and either way it is disabled.
                if (TextUtils.isEmpty(bean.getCancel_time())) {
                    tvStatus.setText(order_status_txt);
                    tvBtn.setText("已超时");
                } else {
                    tvStatus.setText(order_status_txt);
                    tvBtn.setText("已取消");
                }
                tvStatus.setTextColor(getResources().getColor(R.color.color_939090));
                llOverdueTime.setVisibility(View.GONE);
                tvBtn.setVisibility(View.VISIBLE);
                llOrderInfo.setVisibility(View.GONE);
                tvBtn.setEnabled(false);
                break;
            case 7://退款成功
                // INVISIBLE hides the status text but keeps its space in the layout.
                tvStatus.setVisibility(View.INVISIBLE);
                llOverdueTime.setVisibility(View.GONE);
                llOrderInfo.setVisibility(View.VISIBLE);
                tvBtn.setVisibility(View.GONE);

                break;
        }
    }

    public String  formatTime(long time){

        // The input is milliseconds, truncated to whole seconds and then split; 90,061,000 ms
        // gives 90,061 s, which is day 1, hour 1, minute 1, second 1.
        int millisecond = (int) (time/1000); //总秒数
        Log.e("天数","毫秒="+millisecond);
        int day = millisecond /60/60/24; //天数
        Log.e("天数","天="+day);
         int hour = millisecond /3600 %24; //小时数
        Log.e("天数","时="+hour);
        int minute = millisecond %3600/60; //分钟数
        Log.e("天数","分="+minute);
        int second = millisecond %3600%60; //秒数
        Log.e("天数","秒="+second);

       // A day or more shows days and hours, e.g. 90,061 s gives "01天01时"; each part below 10 gets
       // a leading zero.
       if (millisecond>=86400){
           if (day<10){
               if (hour<10){
                   return "0"+day+"天"+"0"+hour+"时";
               }else {
                   return "0"+day+"天"+hour+"时";
               }
           }else {
               if (hour<10){
                   return ""+day+"天"+"0"+hour+"时";
               }else {
                   return day+"天"+hour+"时";
               }
           }
       }else if (millisecond<86400&&millisecond>=3600){
           if (hour<10){
               if (minute<10){
                   return "0"+hour+"时"+"0"+minute+"分";
               }else {
                   return "0"+hour+"时"+minute+"分";
               }
           }else {
               if (minute<10){
                   return hour+"时"+"0"+minute+"分";
               }else {
                   return hour+"时"+minute+"分";
               }
           }
       }else if (millisecond < 3600){
           if (minute<10){
               if (second<10){
                   return "0"+minute+"分"+"0"+second+"秒";
               }else {
                   return "0"+minute+"分"+second+"秒";
               }
           }else {
               if (second<10){
                   return minute+"分"+"0"+second+"秒";
               }else {
                   return minute+"分"+second+"秒";
               }
           }
       }
       return "计算错误";
    }
    private long curTimeMills;
    /**
     * Refund countdown: ticks once per second and writes the remaining time into
     * time_difference_tv; when it ends it hides both the countdown and the refund button, since
     * the refund deadline has passed.
     */
    public class SendCountMessage extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         */
        public SendCountMessage(long millisInFuture) {
            // The 1000 ms interval makes onTick fire about once per second until millisInFuture
            // runs out.
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formatting steps from days/hours to hours/minutes to minutes/seconds as the
            // remaining time falls.
            String timeStr = formatTime(millisUntilFinished);
            time_difference_tv.setText("剩余"+ timeStr + "退款");
        }

        public void onFinish() {

            // Both views hide together because refunds are offered only before the deadline.
            time_difference_tv.setVisibility(View.GONE);
            mRefund_tv.setVisibility(View.GONE);

        }
    }

    //获取是否开启退款

    private void getIsGodaddy() {
        // Asks the server whether refunds are enabled, signing with a timestamp and an MD5 value
        // derived from the user token.
        Map<String, String> params = new HashMap<>();
        params.put("user_id",UserInfo.getUserId()+"");
        params.put("timestamp", TimeUtil.getTimestamp(this));
        params.put("process", MD5.getHttpMd5(UserInfo.getToken(), this));
        params.put("token",UserInfo.getToken());
        HttpUntil.HttpPost(HttpUrl.GET_ISGODADDY, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }
            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                Response data_json = gson.fromJson(response,Response.class);
                if (data_json.isStatus()){
                    IsGodaddyBean bean = gson.fromJson(data_json.getData(), new IsGodaddyBean().getClass());
                    // An is_open_refund of 1 shows the refund button and any other value hides it.
                    if (bean.getIs_open_refund() == 1 ){
                        mRefund_tv.setVisibility(View.VISIBLE);
                    }else {
                        mRefund_tv.setVisibility(View.GONE);
                    }
                }else {
                    ToastUtils.show(data_json.getMsg());
                }

            }
        });
    }

    /**
     * 注销刷新广播
     */
    @Override
    protected void onDestroy() {
        // Pairs with the registration in initEventAndData.
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
    }
    /**
     * 停止退款倒计时
     */
    @Override
    protected void onStop() {
        // Stops the countdown while the screen is hidden; onStart reloads the order, and setData
        // then starts a fresh timer from the current time.
        if (mCountMessage !=null){
            mCountMessage.cancel();
            mCountMessage =null;
        }
        super.onStop();
    }
}
