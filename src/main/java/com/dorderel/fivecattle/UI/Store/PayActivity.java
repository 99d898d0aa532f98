/*
 * Shows an order's amount, shop and payment deadline, asks the server which payment methods the
 * store allows, and pays by WeChat, Alipay or account balance. onCreate reads the intent extras
 * and calls getPayWay, whose reply shows or hides the method rows and seeds pay_type. Row clicks
 * set mType, the paid_type sent to the server, together with pay_type, the server's method code.
 * The pay button opens a WeChat mini program page, asks for a password through CodeActivity, or
 * calls pay. pay hands the server reply to the Alipay or WeChat SDK, and success reaches
 * VerificationCodeActivity after a delay.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.UI.My.Setting.SettingPayPasswordActivity;
import com.dorderel.fivecattle.UI.Store.pay.PayWayBean;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyPayReq;
import com.dorderel.fivecattle.customize.UnfinishedExitDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.alipay.AliPay;
import com.dorderel.fivecattle.tool.alipay.AlipayInfoImpli;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 支付界面
 */
public class PayActivity extends AppCompatActivity implements CodeActivity.OnPsdInputListener {
    /**
     * Title bar that ImmersionBar offsets below the transparent status bar in onCreate.
     */
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.weixin_pay_relayout)
    RelativeLayout weixin_pay_relayout;
    @BindView(R.id.zhifubao_pay_relayout)
    RelativeLayout zhifubao_pay_relayout;
    @BindView(R.id.balance_pay_relayout)
    RelativeLayout balance_pay_relayout;
    @BindView(R.id.iv_wechat_check)
    ImageView mIvWechatCheck;
    @BindView(R.id.iv_alipay_check)
    ImageView mIvAlipayCheck;
    @BindView(R.id.iv_balance_check)
    ImageView mIvBalanceCheck;
    /**
     * Order being paid, from the order_id extra (0 if absent); sent with every pay request and
     * passed on to the result screen and the mini program path.
     */
    private int mOrderId;

    /**
     * paid_type code sent to the server, also used to pick the branch on its reply: 1 Alipay, 2
     * WeChat app pay, 4 balance with password. Starts at 2 so WeChat counts as chosen before any
     * click.
     */
    private int mType = 2;
    private PromptDialog mPromptDialog;
    /**
     * Created in onCreate on the main thread; only used to delay the move to the result screen
     * after an SDK payment succeeds.
     */
    private Handler mHandler;
    /**
     * Store id from the store_id extra, sent both when loading payment methods and when paying.
     */
    private int mStoreId;
    private UnfinishedExitDialog mDialog;
    private android.content.SharedPreferences.Editor edit;
    /**
     * Payment methods from the last getPayWay reply, cleared and refilled on each reply and
     * searched by getWechatPayType.
     */
    private List<PayWayBean.PayWayData> mList=new ArrayList<PayWayBean.PayWayData>(){};
    /**
     * Server method code of the current choice: 1 or 4 for WeChat, 2 Alipay, 3 balance. The value
     * 4 makes the pay button open the mini program instead of calling pay; it starts at 4 and
     * stays 4 after loading unless the first usable WeChat entry has type 1.
     */
    private int pay_type = 4;
    /**
     * Copy of the current entry's can_use while getPayWay loops; 1 means the method is offered.
     */
    private int can_use;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay);
        ButterKnife.bind(this);
        // Transparent status bar with dark icons; titleBar offsets mTitleBar so it does not slide
        // under the status bar.
        ImmersionBar.with(this).titleBar(mTitleBar, false).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();
        mPromptDialog = new PromptDialog(this);
        mHandler = new Handler();
        // Registers this activity statically so CodeActivity can deliver the entered password to
        // onComplete.
        CodeActivity.setPsdInoutListener(this);
        String actual_money = getIntent().getStringExtra("actual_money");
        String shop_name = getIntent().getStringExtra("shop_name");
        String over = getIntent().getStringExtra("OverdueTime");
        mOrderId = getIntent().getIntExtra("order_id", 0);
        mStoreId = getIntent().getIntExtra("store_id", 0);

        // A missing actual_money extra shows as "¥null", since string concatenation turns null
        // into "null".
        mTvMoney.setText("¥" + actual_money);
        mTvShopName.setText(shop_name);
        // Without a deadline extra the message falls back to a 20-minute text.
        if (TextUtils.isEmpty(over)){
            over = "0小时20分";
        }
        SpannableString builder = new SpannableString("请在" + over + "内完成支付");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#f94d1e"));
        // Colours characters 2 to 7: index 2 skips the two-character prefix and end 8 covers six
        // characters, exactly the length of the default duration text "0小时20分".
        builder.setSpan(redSpan, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTime.setText(builder);
        // Loads methods last, after the views are bound and the prompt dialog exists, since the
        // reply uses both.
        getPayWay();
    }

    /**
     * Posts user and store ids, then applies the returned method list to the three rows. A network
     * error only shows an error prompt, leaving the rows as laid out and pay_type at 4.
     */
    private void getPayWay() {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("user_id", "" + UserInfo.getUserId());
        parmas.put("store_id", "" + mStoreId);
        HttpUntil.HttpPost(HttpUrl.GET_PAY_WAY, parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                // Response carries a status flag, a message and data that is itself a JSON string,
                // so data is parsed a second time into PayWayBean.
                if (res.isStatus()) {
                    PayWayBean t = gson.fromJson(res.getData(), PayWayBean.class);

                    List<PayWayBean.PayWayData> list = t.getPay_methods();
                    // Cleared before refilling so a repeated load does not leave duplicates for
                    // getWechatPayType.
                    mList.clear();
                    for (int i=0;i<list.size();i++){
                        PayWayBean.PayWayData item=list.get(i);
                        mList.add(item);
                        pay_type=item.getPay_type();
                        can_use=item.getCan_use();
                        Log.e("支付方式时间","pay_type="+pay_type+"can_use="+can_use);
                        // Types 1 and 4 share the WeChat row, so when both are listed the later
                        // entry decides whether it shows. Example: [{type 1, can_use 1}, {type 4,
                        // can_use 0}] hides the row.
                        if (pay_type==1 || pay_type==4){

                                if (can_use==1){
                                    weixin_pay_relayout.setVisibility(View.VISIBLE);
                                }else {
                                    weixin_pay_relayout.setVisibility(View.GONE);
                                }


                        }else if (pay_type==2){

                            if (can_use==1){
                                zhifubao_pay_relayout.setVisibility(View.VISIBLE);
                            }else {
                                zhifubao_pay_relayout.setVisibility(View.GONE);
                            }

                        }else if (pay_type==3){

                            if (can_use==1){
                                balance_pay_relayout.setVisibility(View.VISIBLE);
                            }else {
                                balance_pay_relayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Overwrites the loop's last value so pay_type matches WeChat, the preselected
                    // choice. Example: usable entries {2},{1} give 1, so paying goes through
                    // pay(2); with no usable WeChat entry it is 4 and pay opens the mini program.
                    pay_type=getWechatPayType();

                } else {
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    /**
     * Handles the three method rows, back and pay; PayActivity_ViewBinding routes clicks on these
     * views here.
     */
    @OnClick({R.id.weixin_pay_relayout, R.id.iv_back, R.id.tv_pay,R.id.balance_pay_relayout,R.id.zhifubao_pay_relayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_pay_relayout:
                // Recomputed from mList so reselecting WeChat after another row restores 1 or 4
                // instead of leaving 2 or 3.
                pay_type=getWechatPayType();
                Log.e("点击","微信支付"+pay_type);
                mType = 2;
                mIvWechatCheck.setImageResource(R.mipmap.ic_pay_zf_true);
                mIvAlipayCheck.setImageResource(R.mipmap.ic_pay_zf_false);
                mIvBalanceCheck.setImageResource(R.mipmap.ic_pay_zf_false);
                break;
            case R.id.zhifubao_pay_relayout:
                mType = 1;
                // Each row sets both codes together and swaps the three check icons so exactly one
                // shows as selected.
                pay_type=2;
                mIvAlipayCheck.setImageResource(R.mipmap.ic_pay_zf_true);
                mIvWechatCheck.setImageResource(R.mipmap.ic_pay_zf_false);
                mIvBalanceCheck.setImageResource(R.mipmap.ic_pay_zf_false);
                break;

            case R.id.balance_pay_relayout:
                mType = 4;
                pay_type=3;
                mIvBalanceCheck.setImageResource(R.mipmap.ic_pay_zf_true);
                mIvWechatCheck.setImageResource(R.mipmap.ic_pay_zf_false);
                mIvAlipayCheck.setImageResource(R.mipmap.ic_pay_zf_false);

                break;
            case R.id.iv_back:

                // Asks before leaving; confirming abandons this screen for the order list,
                // cancelling stays here.
                mDialog = new UnfinishedExitDialog(this);
                mDialog.setClicklistener(new UnfinishedExitDialog.ClickListenerInterface() {

                    @Override
                    public void doConfirm() {
                        mDialog.dismiss();
                        // Stores 1 under the key "oder" in the "order" preferences; commit writes
                        // synchronously, so the value is saved before OrderActivity starts.
                        SharedPreferences sp = getSharedPreferences("order", Context.MODE_PRIVATE);
                        edit = sp.edit();
                        edit.putInt("oder", 1);
                        edit.commit();
                        // CLEAR_TOP removes activities above an existing OrderActivity in the
                        // task; the type extra is 1.
                        startActivity(new Intent(PayActivity.this, OrderActivity.class).putExtra("type", 1).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK));
                        PayActivity.this.finish();
                    }

                    @Override
                    public void doCancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
            case R.id.tv_pay:
                Log.e("是不是","确认=="+pay_type);
                // pay_type 4 skips the server call; payment is left to the WeChat mini program
                // page, which gets the order id as a query parameter. Example: order 57 opens
                // /pages/payApp/pay?order_id=57.
                if (pay_type==4) {

                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id

                    req.path = "/pages/payApp/pay"+"?order_id="+mOrderId;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

                    req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                    Log.e("小程序",req.path);
                }else {
                    // Balance payment needs a password: if one is set, CodeActivity collects six
                    // digits and onComplete calls pay(4, password); otherwise the user is sent to
                    // SettingPayPasswordActivity to set one.
                    if (mType == 4) {
                        if (UserInfo.isPayPwd()) {
                            CodeActivity.inputPassword(this, 6);
                        } else {
                            ToastUtils.show("请先设置支付密码");
                            SettingPayPasswordActivity.inputPassword(this, 6, 1);
                        }
                    } else {
                        // Alipay and WeChat app pay send an empty password, so payment_pwd is left
                        // out of the request.
                        pay(mType, "");
                    }
                }

                break;
        }
    }

    /**
     * Returns the first entry in list order that is WeChat (type 1 or 4) and usable; with an empty
     * list or no usable entry it falls back to 4, the mini program route.
     */
    private int getWechatPayType() {
        for (PayWayBean.PayWayData item : mList) {
            if ((item.getPay_type() == 1 || item.getPay_type() == 4) && item.getCan_use() == 1) {
                return item.getPay_type();
            }
        }
        return 4;
    }

    //type 支付方式
    private void pay(int type, String password) {
        // Posts the order for payment with paid_type set to type. A non-empty password is sent
        // only as its MD5.encodeMD52 hash.
        mPromptDialog.showLoading("加载中...");
        Map<String, String> parmas = new HashMap<>();
        parmas.put("user_id", "" + UserInfo.getUserId());
        parmas.put("order_id", "" + mOrderId);
        parmas.put("store_id", "" + mStoreId);
        parmas.put("paid_type", "" + type);
        if (!TextUtils.isEmpty(password)) {
            parmas.put("payment_pwd", MD5.encodeMD52(password));
        }
        HttpUntil.HttpPost(HttpUrl.ORDER_PAY_URL, parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callbacks test the field mType at reply time, not the type argument; for a
                // balance payment even a network error moves on to the result screen with the
                // order id.
                if (mType == 4) {
                    Intent certifyIntent = new Intent(PayActivity.this, VerificationCodeActivity.class);
                    certifyIntent.putExtra("order_id", mOrderId);
                    startActivity(certifyIntent);
                    finish();
                } else {
                    mPromptDialog.showError("网络错误");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("ORDER_PAY_URL", response);
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                Log.e("", "");
                if (res.isStatus()) {
                    if (mType == 1) {
                        Log.e("data is:", res.getData());
                        // All double quotes are removed from data before it is used as the Alipay
                        // order info.
                        alipay(res.getData().replaceAll("\"", ""));
                    } else if (mType == 2) {
                        //微信支付
                        MyPayReq t = gson.fromJson(res.getData(), MyPayReq.class);
                        // data holds the WeChat prepay fields, which WXPay copies into the SDK
                        // request.
                        WXPay(t);
                    } else if (mType != 3) {

                        // With mType 4 a successful reply goes straight to the result screen,
                        // since no SDK step follows a balance payment.
                        Intent certifyIntent = new Intent(PayActivity.this, VerificationCodeActivity.class);
                        certifyIntent.putExtra("order_id", mOrderId);
                        startActivity(certifyIntent);
                        finish();
                    }
                } else {

                    // The server's failure message is shown as is, and the user stays on this
                    // screen to retry.
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    /**
     * Builds the WeChat app-pay request from the server's fields; the package value is the fixed
     * "Sign=WXPay" that WeChat app payments use.
     */
    private void WXPay(MyPayReq t) {
        WXPay wxPay = WXPay.getInstance();
        final WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
        wxPayInfoImpli.setTimestamp(t.getTimestamp());
        wxPayInfoImpli.setSign(t.getSign());
        wxPayInfoImpli.setPrepayId(t.getPrepayid());
        wxPayInfoImpli.setPartnerid(t.getPartnerid());
        wxPayInfoImpli.setAppid(t.getAppid());
        wxPayInfoImpli.setNonceStr(t.getNoncestr());
        wxPayInfoImpli.setPackageValue("Sign=WXPay");

        EasyPay.pay(wxPay, this, wxPayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                mPromptDialog.showLoading("正在获取支付结果中...");
                // Waits 6000 ms under a loading prompt before opening the result screen with the
                // order id; unlike the Alipay path, it also calls MyApplication.removeActivity
                // first.
                mHandler.postDelayed(() -> {
                    mPromptDialog.dismiss();
                    Intent resultIntent = new Intent(PayActivity.this, VerificationCodeActivity.class);
                    resultIntent.putExtra("order_id", mOrderId);
                    MyApplication.getInstance().removeActivity();
                    startActivity(resultIntent);
                    PayActivity.this.finish();
                }, 6000);
            }

            @Override
            public void failed(int i, String s) {
                ToastUtils.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
    }

    /**
     * Passes the server's order string to the Alipay SDK through EasyPay; the callbacks behave
     * like WXPay's apart from removeActivity.
     */
    private void alipay(String sign) {
        AliPay aliPay = new AliPay();

        AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();

        alipayInfoImpli.setOrderInfo(sign);
        EasyPay.pay(aliPay, this, alipayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                mPromptDialog.showLoading("正在获取支付结果中...");
                mHandler.postDelayed(() -> {
                    mPromptDialog.dismiss();
                    Intent resultIntent = new Intent(PayActivity.this, VerificationCodeActivity.class);
                    resultIntent.putExtra("order_id", mOrderId);
                    startActivity(resultIntent);
                    PayActivity.this.finish();
                }, 6000);
            }

            @Override
            public void failed(int i, String s) {
                // Logs the SDK's error code and message before the toast.
                Log.e("55555:", "code :" + i + "msg:" + s);
                ToastUtils.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
    }

    @Override
    public void onComplete(String password) {
        pay(4, password);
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
    public void onValueChanged(String password) {
    }

    /**
     * Alipay counts as installed when some activity resolves the alipays scheme intent;
     * resolveActivity returns null otherwise.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return true：安装了微信客户端 false：没有安装微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        // Walks every installed package looking for the WeChat package name; a null list counts as
        // not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
