/*
 * Displays one order's refund request and lets the user withdraw it. initEventAndData reads the
 * order id and time from the "order" preferences, with the Intent able to override the id, and
 * takes display data from the Intent. getFollowUpInfo then fetches the refund details and picture
 * URLs and fills the views and the picture grid. Confirming the cancel dialog calls getData, which
 * on success hides the cancel button and sets order_status to 2. onBackPressed writes order_status
 * back into the same preferences and returns to OrderActivity, so the order list can read the last
 * state this screen saw.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.adapter.FollowPicAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.FollowUpBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.TimeUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows one order's refund request and lets the user withdraw it. The order id (unless the Intent
 * carries it) and order time come from the "order" SharedPreferences. The amount, status, store logo and store name come from the
 * launching Intent.
 */
public class FollowUpActivity extends BaseActivity {
    @BindView(R.id.no_pic_tv)
    TextView no_pic_tv;
    @BindView(R.id.grid_pic)
    GridView grid_pic;
    @BindView(R.id.store_logo_img)
    ImageView store_logo_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.pay_money_tv)
    TextView pay_money_tv;
    @BindView(R.id.follow_time_tv)
    TextView follow_time_tv;
    @BindView(R.id.follow_payway_tv)
    TextView follow_payway_tv;
    @BindView(R.id.follow_money_tv)
    TextView follow_money_tv;
    @BindView(R.id.follow_cause_tv)
    TextView follow_cause_tv;
    @BindView(R.id.tshi_tv)
    TextView tshi_tv;
    @BindView(R.id.kfu_tv)
    TextView kfu_tv;
    @BindView(R.id.merchant_tv)
    TextView merchant_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.apply_time_tv)
    TextView apply_time_tv;
    /**
     * Sent as order_id in both requests; it is 0 when neither the Intent nor the preferences
     * supply it.
     */
    private int order_id;
    private String store_name;
    private String store_logo;
    private String actual_money;
    /**
     * Status code from the Intent, -1 when absent. Status 7 marks a completed refund, getData sets
     * it to 2 after a withdrawal, and onBackPressed saves it.
     */
    private int order_status;
    private String add_time;
    /**
     * Editor on the "order" preferences, kept so onBackPressed can store the final status.
     */
    private SharedPreferences.Editor edit;
    private FollowPicAdapter followPicAdapter;
    /**
     * Picture URLs shown by followPicAdapter. The adapter is given this same list object, so
     * getFollowUpInfo appends to it and then notifies the adapter instead of replacing it.
     */
    private List<String> list=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_follow_up;
    }

    @Override
    protected void initEventAndData() {
        SharedPreferences order = getSharedPreferences("order", Context.MODE_PRIVATE);
        edit = order.edit();
        // The order list passes order_id; the detail and refund screens leave it in "order". A missing id reads as 0.
        order_id = getIntent().getIntExtra("order_id", order.getInt("order_id",0));//订单id
         add_time = order.getString("add_time","");//订单时间
        Intent intent = getIntent();
        actual_money = intent.getStringExtra("actual_money");//实际支付金额
        order_status = intent.getIntExtra("order_status", -1);//订单状态码
        store_logo = intent.getStringExtra("store_logo");//店铺logo
        store_name = intent.getStringExtra("store_name");//店铺名
        // With no stored add_time the label shows only its prefix.
        apply_time_tv.setText("下单时间: "+add_time);
        tv_goods_name.setText(store_name);
        GlideImageLoader.displayRoundedCornersImage(FollowUpActivity.this, store_logo, store_logo_img);
        // Starts the detail request. Its callback appends to list and notifies followPicAdapter,
        // which is created on the next lines, so the adapter must exist before a response is
        // handled.
        getFollowUpInfo();
        followPicAdapter = new FollowPicAdapter(this, list);
        grid_pic.setAdapter(followPicAdapter);
        // Status 7 is shown as a completed refund and the withdraw button is hidden, so getData
        // can't be triggered from this screen.
        if (order_status==7){
            merchant_tv.setText("退款成功");
            kfu_tv.setText("到账时间: 已到账");
            cancel_tv.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the back arrow, the customer-service icon and the withdraw button; the
     * ButterKnife binding routes all three here.
     */
    @OnClick({R.id.cancel_tv,R.id.iv_back,R.id.iv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.iv_right://客服

                // Opens the Unicorn customer-service screen titled 客服, passing a ConsultSource
                // built from three empty strings.
                Unicorn.openServiceActivity(FollowUpActivity.this, "客服", new ConsultSource("", "", ""));
                break;
            case R.id.cancel_tv://取消退款
                //确认对话框
                ConfirmAndCancelDialog confirmAndCancelDialog = new ConfirmAndCancelDialog(this, "取消退款后,如问题仍未解决,下单后30分钟之内您可以重新发起申请", 0);
                //点击事件
                confirmAndCancelDialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // The withdrawal request is sent only after the user confirms; doCancel
                        // just closes the dialog.
                        getData();//请求数据
                        confirmAndCancelDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        confirmAndCancelDialog.dismiss();
                    }
                });
                confirmAndCancelDialog.show();

                break;
        }
    }

    /**
     * Posts the withdrawal for order_id with the user id, a timestamp, the token and a process
     * value that the MD5 helper derives from the token. A true status switches the screen to the
     * closed state and records status 2, which onBackPressed later saves. A false status toasts
     * the server message, and a transport failure toasts a generic network error; both leave the
     * state unchanged.
     */
    public void getData() {
        Log.e("是不是", "时间戳=" + TimeUtil.getTimestamp(this));
        Log.e("是不是", "订单id=" + order_id);
        Log.e("是不是", "用户id=" + UserInfo.getUserId());
        Log.e("是不是", "token=" + UserInfo.getUserId());

        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("order_id", "" + order_id);
        params.put("timestamp", TimeUtil.getTimestamp(this));
        params.put("process", MD5.getHttpMd5(UserInfo.getToken(),this));
        params.put("token", UserInfo.getToken());
        HttpUntil.HttpPost(HttpUrl.GODADDY_CANCEL_MONEY, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                Response data = gson.fromJson(response, Response.class);
                if (data.isStatus()) {
                    cancel_tv.setVisibility(View.GONE);
                    merchant_tv.setText("退款关闭");
                    order_status = 2;
                    // The closing time is today's date followed by the current hour and minute,
                    // built from two separate TimeUtil formats joined with no separator.
                    String str =  TimeUtil.getCurTimeString(TimeUtil.CN_YYYY_MM_DD_SDF)+TimeUtil.getCurTimeString(TimeUtil.EN_HH_mm);
                    kfu_tv.setText(""+str);
                    tshi_tv.setText("您已取消本次退款申请,如问题仍未解决,下单后30分 钟之内您可以重新发起申请");
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }
        });
    }

    @Override
    public void onBackPressed() {
        Log.e("是不是","订单状态="+order_status);
        if (order_status==-1){
        order_status=6;
        }
        edit.putInt("oder", order_status);
        // commit writes synchronously, so the value is stored before OrderActivity starts and
        // reads it.
        edit.commit();
        Intent intent = new Intent(FollowUpActivity.this, OrderActivity.class);
        intent.putExtra("type", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果OrderActivity已经在运行,就把启动的Activity中间的Activity全部关闭
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    //获取售后申请详情
    private void getFollowUpInfo() {
        // Posts only user_id and order_id. The reply is parsed twice: first as Response for the
        // status, then its getData() payload into FollowUpBean.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", "" + UserInfo.getUserId());
        hashMap.put("order_id", "" + order_id);
        HttpUntil.HttpPost(HttpUrl.GET_GODADDY_INFO, hashMap, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                Log.e("图片链接", "数据" + response);
                if (response1.isStatus()) {
                    // For example, an amount of 5 is shown as 5.00 and 0.5 as 0.50.
                    DecimalFormat df = new DecimalFormat("#0.00");//保留两位小数
                    FollowUpBean followUpBean = gson.fromJson(response1.getData(), new FollowUpBean().getClass());
                    Log.e("图片链接", "数据" + followUpBean);
                    follow_cause_tv.setText("退款原因: " + followUpBean.getReason());
                    follow_money_tv.setText("退款金额: ¥" + df.format(followUpBean.getAmount()));//退款金额
                    pay_money_tv.setText("实际支付金额:¥" + actual_money);//实际支付金额
                    follow_time_tv.setText("申请时间: " + followUpBean.getApply_time());//申请时间
                    // paid_type values 1 to 4 choose the refund destination text; any other value
                    // leaves the layout's default text.
                    if (followUpBean.getPaid_type()==1){
                        follow_payway_tv.setText("退回账户: 退回支付宝");//退回账户
                    }else if (followUpBean.getPaid_type()==2){
                        follow_payway_tv.setText("退回账户: 退回微信");//退回账户
                    }else if (followUpBean.getPaid_type()==3){
                        follow_payway_tv.setText("退回账户: 退回银行卡");//退回账户
                    }else if (followUpBean.getPaid_type()==4){
                        follow_payway_tv.setText("退回账户: 退回余额");//退回账户
                    }
                    List<FollowUpBean.FollowListBean> list_refund_pics = followUpBean.getList_refund_pics();
                        //售后图片
                        Log.e("图片链接", "list_refund_pics=" + (list_refund_pics == null ? 0 : list_refund_pics.size()));
                        // A null or empty picture list hides the grid and shows the no-picture
                        // label. Otherwise each entry's pic URL is appended to list, followed by a
                        // single notify.
                        if (list_refund_pics!=null&&list_refund_pics.size()>0){
                            grid_pic.setVisibility(View.VISIBLE);
                            no_pic_tv.setVisibility(View.GONE);
                        for (int i = 0; i <list_refund_pics.size() ; i++) {
                            String pic = list_refund_pics.get(i).getPic();
                            list.add(pic);
                        }
                        Log.e("图片链接", "list=" +list.size());
                            followPicAdapter.notifyDataSetChanged();
                    }else {
                        grid_pic.setVisibility(View.GONE);
                        no_pic_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(response1.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("网络错误");
            }
        });
    }
}
