/*
 * Shows the current user's orders as a paged list filtered by a five-tab segment. Each page of 20
 * comes from the order-list endpoint, and each response also rebuilds the tab labels with
 * per-status counts. Tab clicks, pull-to-refresh, load-more and onResume all set the shared mType
 * and mPage fields and then call getListOrder. Its callback either replaces mList on page 1 or
 * appends to it on later pages, and finishWithError rolls the page back after a failure. Adapter
 * buttons either open cancel or delete dialogs that post to the server, or open evaluation, coupon
 * and share screens for the row. A scan flow reads a QR URL, fetches a table number from it and,
 * once the user confirms, binds it to the order kept in orderId and storeId.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvOrderAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.OrderBean;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderDetalisActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderEvaluationActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderShareActivity;
import com.dorderel.fivecattle.UI.Store.VerificationCodeActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.MD5;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.dorderel.fivecattle.tool.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment implements RvOrderAdapter.OnBtnClickLisner {

    /**
     * One-based page index sent to the server. Load-more increments it before the request and
     * finishWithError decrements it on failure, so a failed load-more leaves it at the last page
     * shown.
     */
    private int mPage = 1;
    private RvOrderAdapter mAdapter;
    /**
     * Tab index 0 to 4, in the order the tabs are added in initTabAndPager. getListOrder
     * temporarily rewrites 4 as the server status 6 and maps it back on success.
     */
    private int mType = 0;//全部
    /**
     * Backing list for the adapter. It is null until the first page-1 response, replaced on
     * refresh and extended on load-more. The item click and button handlers index into it by
     * position.
     */
    private List<OrderBean.ListOrderBean> mList;

    private RecyclerView mRvContent;
    private TitleBar mTitleBar;
    private QMUITabSegment.Tab mTabAll; //全部
    private QMUITabSegment.Tab mPendingPayment;//待支付
    private QMUITabSegment.Tab mTabUnUsed;//待使用
    private QMUITabSegment.Tab mTabComment;//待评价
    private QMUITabSegment.Tab mTabAftermarket;//售后
    private SmartRefreshLayout mRefreshLayout;
    private QMUITabSegment mTabSegment;
    /**
     * Separates the first onResume, which triggers the refresh animation, from later resumes,
     * which reload page 1 without it.
     */
    private boolean mIsFirst = true;
    /**
     * Request code passed with the camera permission request in saoM. The request goes through the
     * activity, so the result is delivered there.
     */
    private int CAMERA_REQ_CODE = 0;//6.0以上申请的权限返回码


    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        // A logged-out user (id 0) is sent to login, but the view is still built below, so the
        // tabs and list exist when the user comes back.
        if (UserInfo.getUserId() == 0) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
        SharedPreferences sp = getActivity().getSharedPreferences("order", Context.MODE_PRIVATE);
        // Falls back to -1 when the "oder" key has never been written to the "order" preferences.
        oder = sp.getInt("oder", -1);
        mTabSegment = view.findViewById(R.id.tabSegment);
        mRvContent = view.findViewById(R.id.rv_content);
        mTitleBar = view.findViewById(R.id.title_bar);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // Runs after mRefreshLayout is assigned because the tab click listener installed here
        // calls autoRefresh on it.
        initTabAndPager();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(linearLayoutManager);
        // mList is still null here; data reaches the adapter through setNewData in getListOrder.
        // The empty view shows when there are no rows, and the footer sits below the rows.
        mAdapter = new RvOrderAdapter(R.layout.item_rv_order, mList);
        View emptyView = View.inflate(mContext, R.layout.item_no_data, null);
        View footerView = View.inflate(mContext, R.layout.item_footer, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setFooterView(footerView);
        mAdapter.setOnBtnClickLisner(this);
        mRvContent.setAdapter(mAdapter);

        // All three handlers are empty, so taps on the title bar have no effect.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1 so that the response replaces the list instead of being
            // appended.
            mPage = 1;
            getListOrder();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is bumped before the request. If page 3 fails, finishWithError returns
            // mPage to 2, so the next pull asks for page 3 again.
            mPage += 1;
            getListOrder();
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads the tapped row from mList by position and forwards four of its fields to the
            // detail screen.
            Intent intent = new Intent(mContext, OrderDetalisActivity.class);//订单详情
            intent.putExtra("order_id", mList.get(position).getOrder_id());
            intent.putExtra("store_name", mList.get(position).getStore_name());
            intent.putExtra("store_logo", mList.get(position).getStore_logo());
            intent.putExtra("appointment_time", mList.get(position).getAppointment_time());
            startActivity(intent);
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the animation and fires the refresh listener, which loads page 1.
        // Later resumes, such as returning from another screen, reload page 1 directly, but only
        // while a user is logged in.
        if (mIsFirst) {
            mIsFirst = false;
            mRefreshLayout.autoRefresh();
        } else {
            if (UserInfo.getUserId() != 0) {
                mPage = 1;
                getListOrder();
            }
        }
    }

    /**
     * 全部
     */
    public void setAll() {
        // These setters only record the tab index. Nothing is fetched and the selected tab does
        // not change until the next getListOrder response selects tab mType.
        mType = 0;
    }

    /**
     * 待支付
     */
    public void setShowUnPay() {
        mType = 1;
    }

    /**
     * 待使用
     */
    public void setShowUnUsed() {
        mType = 2;
    }

    /**
     * 待评价
     */
    public void setShowUnEvaluation() {
        mType = 3;
    }

    /**
     * 售后
     */
    public void setAftermarket() {
        mType = 4;
    }

    private void initTabAndPager() {
        // The five tabs are built in a fixed order so that a tab's index equals mType: 0 all, 1
        // pending payment, 2 unused, 3 to evaluate, 4 after-sales.
        int normalColor = ContextCompat.getColor(mContext, R.color.color_text_black);
        int selectColor = ContextCompat.getColor(mContext, R.color.colorAccent);
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        mTabAll = new QMUITabSegment.Tab(getResources().getString(R.string.all));//全部
        mPendingPayment = new QMUITabSegment.Tab(getResources().getString(R.string.pending_payment));//待付款
        mTabUnUsed = new QMUITabSegment.Tab(getResources().getString(R.string.unused));//待使用
        mTabComment = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.not_comment)));//待评价
        mTabAftermarket = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.aftermarket)));//售后
        mTabSegment.addTab(mTabAll).addTab(mPendingPayment).addTab(mTabUnUsed).addTab(mTabComment).addTab(mTabAftermarket);
        int space = QMUIDisplayHelper.dp2px(mContext, 16);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(mContext, 14));
        mTabSegment.setHasIndicator(true);
        // Starts in fixed mode; getListOrder switches to scrollable mode when the count labels can
        // grow.
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mTabSegment.setItemSpaceInScrollMode(space);
        mTabSegment.setPadding(space, 0, space, 0);
        mTabSegment.setOnTabClickListener(type -> {
            // The clicked index becomes the status filter, and autoRefresh reloads page 1 for it.
            mType = type;
            mRefreshLayout.autoRefresh();
        });
        // Selects the tab matching the current mType, which is 0 on the first build.
        mTabSegment.selectTab(mType);


    }


    /**
     * 获取订单列表
     */
    private void getListOrder() {
        // Requests one page for the current user and status. The order_status parameter is the tab
        // index, except for after-sales.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("page", "" + mPage);
        map.put("limit", "20");
        Log.e("退款","状态=="+mType);
        // 售后在接口中的状态为6
        if (mType==4){
            mType=6;
        }
        Log.e("退款","状态6=="+mType);
        map.put("order_status", "" + mType);
        HttpUntil.HttpPost(HttpUrl.LIST_ORDER_NEW, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure ends the spinner; on later pages it also rolls the page back.
                finishWithError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ORDER_URL", response);
                Gson gson = new Gson();
                // The envelope carries the status, the message and a data payload, which is parsed
                // a second time into OrderBean.
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    OrderBean orderBean = gson.fromJson(response1.getData(), new TypeToken<OrderBean>() {
                    }.getType());
                    // Clears the tabs so they can be re-added with fresh labels. The order below
                    // matches initTabAndPager, so indexes still match mType.
                    mTabSegment.reset();
                    // Fixed mode is kept only when the unpaid, unused and to-evaluate counts are
                    // each below 10 and there are no refunds. For example, 12 unpaid orders or a
                    // single refund switches to scrollable mode.
                    if (orderBean.getUnpaid_count() < 10 && orderBean.getUnused_count() < 10 && orderBean.getUnevaluate_count() < 10 && orderBean.getRefund_count() == 0) {
                        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
                    } else {
                        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
                    }
                    // A positive count uses the "_and_count" string formatted with the number and
                    // parsed as HTML; a zero count keeps the plain label. The same rule repeats
                    // for the other three tabs.
                    if (orderBean.getUnpaid_count() > 0) {
                        mPendingPayment = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.pending_payment_and_count, orderBean.getUnpaid_count())));//待付款
                    } else {
                        mPendingPayment = new QMUITabSegment.Tab(getResources().getString(R.string.pending_payment));//待付款
                    }
                    if (orderBean.getUnused_count() > 0) {
                        mTabUnUsed = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.unused_and_count, orderBean.getUnused_count())));//待使用
                    } else {
                        mTabUnUsed = new QMUITabSegment.Tab(getResources().getString(R.string.unused));//待使用
                    }
                    if (orderBean.getUnevaluate_count() > 0) {
                        mTabComment = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.not_comment_and_count, orderBean.getUnevaluate_count())));//待评价
                    } else {
                        mTabComment = new QMUITabSegment.Tab(getResources().getString(R.string.not_comment));//待评价
                    }
                    if (orderBean.getRefund_count() > 0) {
                        mTabAftermarket = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.aftermarket_and_count, orderBean.getRefund_count())));//售后
                    } else {
                        mTabAftermarket = new QMUITabSegment.Tab(getResources().getString(R.string.aftermarket));//售后
                    }
                    mTabSegment.addTab(mTabAll).addTab(mPendingPayment).addTab(mTabUnUsed).addTab(mTabComment).addTab(mTabAftermarket);

                    // Undoes the 4-to-6 rewrite made before the request, so the after-sales tab is
                    // reselected by its real index.
                    if (mType == 6) {
                        mType = 4;
                        mTabSegment.selectTab(mType);
                    } else {
                        mTabSegment.selectTab(mType);
                    }

                    // Page 1 replaces the list and re-enables load-more, which an earlier empty
                    // page may have turned off.
                    if (mPage == 1) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.setEnableAutoLoadMore(true);
                        mList = orderBean.getList_order();
                        mAdapter.setNewData(mList);
                        // Logs each order's status only; the list is not changed.
                        for (int i = 0; i < mList.size(); i++) {
                            Log.e("售后","数据=="+mList.get(i).getOrder_status());
                        }

                    } else {
                        mRefreshLayout.finishLoadMore();
                        // An empty or missing page turns off load-more until the next page-1 load.
                        // mPage stays at that empty page's number, for example 3.
                        if (orderBean.getList_order() == null || orderBean.getList_order().size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            mRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            // Appends to the same list object the adapter holds, then passes it
                            // again so the rows redraw.
                            mList.addAll(orderBean.getList_order());
                            mAdapter.setNewData(mList);
                        }
                    }
                }else {
                    // A server-side failure is handled like a network error: the spinner stops and
                    // the page is rolled back.
                    finishWithError();
                    //登录过期
                    if ("您的账号在另外一台设备登录，请及时关注账号安全！".equals(response1.getMsg())){
                        SharedPreferencesUtil.setInt(mContext,"user_id",0);
                         Intent intent=new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void finishWithError() {
        // Page 1 marks the refresh as failed. Any later page is decremented so the same page is
        // requested again on the next pull.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mPage -= 1;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar() // 透明状态栏
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * 取消订单
     *
     * @param order_id
     */
    @Override
    public void onCancel(int order_id) {
        // Only confirming calls cancelOrder; cancelling just closes the dialog.
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(mContext, "确定取消订单？", 0);
        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                cancelOrder(order_id);
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void goEvaluationt(int onClick) {
        // onClick is a position in mList. The row's order id, store id, logo and name go to the
        // evaluation screen.
        startActivity(new Intent(getActivity(), OrderEvaluationActivity.class).putExtra("order_id", mList.get(onClick).getOrder_id()).putExtra("store_id", mList.get(onClick).getStore_id())

                .putExtra("store_logo", mList.get(onClick).getStore_logo()).putExtra("store_name", mList.get(onClick).getStore_name()));
    }

    @Override
    public void codeCoupon(int onClick) {
        // Opens the coupon verification-code screen for the row's order.
        startActivity(new Intent(getActivity(), VerificationCodeActivity.class).putExtra("order_id", mList.get(onClick).getOrder_id()));
    }

    @Override
    public void goShare(int onClick) {
        // Opens the share screen for the row's order.
        startActivity(new Intent(getActivity(), OrderShareActivity.class).putExtra("order_id", mList.get(onClick).getOrder_id()));
    }

    @Override
    public void toDele(int order_id, int position) {
        // Confirming calls getPayMentInfo, which posts the request and removes the row on success.
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(mContext, "确定删除订单？", 0);
        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                getPayMentInfo(order_id, position);
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 删除订单
     *
     * @param order_id
     * @param position
     */
    private void getPayMentInfo(int order_id, int position) {
        // Shows a loading dialog that both callbacks dismiss.
        mTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + order_id);
        // Besides the ids, this request carries a timestamp, a value from MD5.getHttpMd5 computed
        // on the token, and the token itself. The list and cancel requests send only the ids.
        map.put("timestamp", TimeUtil.getTimestamp(getActivity()));
        map.put("process", MD5.getHttpMd5(UserInfo.getToken(), getActivity()));
        map.put("token", UserInfo.getToken());
        HttpUntil.HttpPost(HttpUrl.DELE_ODER_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    // Removes the row locally by the position captured when the button was tapped,
                    // instead of reloading. notifyDataSetChanged redraws the whole list.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param order_id
     */
    private void cancelOrder(int order_id) {
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + order_id);
        // Sends only the user and order ids.
        HttpUntil.HttpPost(HttpUrl.CANCEL_ORDER_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_ORDER_URL", response);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    // On success the server message is shown and autoRefresh reloads page 1 so the
                    // order appears under its new status. Failures only dismiss the dialog.
                    ToastUtils.show(response1.getMsg());
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * Hold the order and store passed to saoM so that bindNumber can use them after the scanner
     * and the table lookup return.
     */
    private int orderId;
    private int storeId;
    private int oder;
    private int yyTimeShow;


    @Override
    public void saoM(int orderid, int storeid) {

        // Stored before the permission check, so they are already set when a later scan reaches
        // bindNumber.
        orderId = orderid;
        storeId = storeid;
        // 6.0以上申请权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                ToastUtils.show("请进入设置-应用管理-打开相机权限");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
            }
        } else {
            // Started with request code 2, which onActivityResult checks.
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
			/*ZxingConfig是配置类
			 *可以设置是否显示底部布局，闪光灯，相册，
			 * 是否播放提示音  震动
			 * 设置扫描框颜色等
			 * 也可以不传这个参数
			 * */
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(true);
            config.setReactColor(R.color.theme_color);
            config.setFrameLineColor(R.color.white);
            config.setScanLineColor(R.color.theme_color);
            config.setFullScreenScan(true);//全屏扫
            // The album option is turned off, so the code can only come from the camera.
            config.setShowAlbum(false);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, 2);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理扫描结果**/
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    Log.e("是不是", content);
                    scanStoreCode(content);


                }
            }
        }
    }

    /**
     * 扫桌码
     *
     * @param content
     */
    private void scanStoreCode(String content) {
        // The fully qualified OkHttp HttpUrl avoids the app's HttpUrl import. Its parse returns
        // null for anything that is not an http or https URL, so only such text is fetched.
        if (content == null || okhttp3.HttpUrl.parse(content) == null) {
            ToastUtils.show("二维码无效");
            return;
        }
        OkHttpUtils.get()
                .url(content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("获取桌码失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject object = new JSONObject(response);
                            // Expects JSON with status 1 and data.table_number. Another status
                            // shows the server's "message", and malformed JSON or a missing key
                            // ends in the failure toast.
                            if (object.getInt("status") == 1) {
                                JSONObject object1 = object.getJSONObject("data");
                                final String table_number = object1.getString("table_number");
                                Log.e("桌码", "桌码==" + object);
                                // Shows the table number with dialog type 2; only confirming binds
                                // it to the order.
                                ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(getActivity(), "当前桌号: " + table_number, 2);
                                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                                    @Override
                                    public void doConfirm() {
                                        bindNumber(table_number);
                                        dialog.dismiss();

                                    }

                                    @Override
                                    public void doCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();

                            } else {
                                ToastUtils.show(object.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show("获取桌码失败");
                        }


                    }
                });


    }


    private void bindNumber(String tableNumber) {
        // Posts the user id, the saved orderId and storeId, and the table number. The server
        // message is always shown.
        Log.e("店铺id", "bindNumber=" + orderId);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + orderId);
        map.put("store_id", "" + storeId);
        map.put("table_number", tableNumber);

        HttpUntil.HttpPost(HttpUrl.BIND_NUMBER_ZZ, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the user sees nothing.
                Log.e("绑定失败", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("绑定", response);
                Gson gson = new Gson();
                Response response1 = gson.fromJson(response, Response.class);
                ToastUtils.show(response1.getMsg());
                if (response1.isStatus()) {
                    // Switches to tab index 2 and reruns onResume. Because mIsFirst is already
                    // false by then, this reloads page 1 for that tab.
                    mType = 2;
                    onResume();
                }
            }
        });
    }
}
