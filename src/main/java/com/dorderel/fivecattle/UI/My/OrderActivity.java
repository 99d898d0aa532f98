/*
 * Shows the signed-in user's orders in five status tabs: all, pending payment, unused, not
 * commented and after-sales. Pull-to-refresh and load-more post the selected status and page to
 * the order list endpoint. Each successful response rebuilds the tabs with badge counts and either
 * replaces or extends the list. Row buttons from the adapter open a confirmation before cancelling
 * or deleting an order, or open the evaluation, share or verification screens. The scan button
 * starts a QR scanner; the scanned URL is fetched to read a table number, which is then bound to
 * the order. The fields mType, mPage and mList are shared across these callbacks, and mType
 * temporarily holds 6 while an after-sales request is in flight.
 */
package com.dorderel.fivecattle.UI.My;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvOrderAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.OrderBean;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderDetalisActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderEvaluationActivity;
import com.dorderel.fivecattle.UI.My.Order.OrderShareActivity;
import com.dorderel.fivecattle.UI.Store.VerificationCodeActivity;
import com.dorderel.fivecattle.base.BaseActivity;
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
 * The adapter calls back into the OnBtnClickLisner methods below, passing either an order id or a
 * row position that indexes mList.
 */
public class OrderActivity extends BaseActivity implements RvOrderAdapter.OnBtnClickLisner {

    private QMUITabSegment mTabSegment;
    private RecyclerView mRvContent;
    private SmartRefreshLayout mRefreshLayout;

    private QMUITabSegment.Tab mTabAll, mPendingPayment;
    private QMUITabSegment.Tab mTabUnUsed;
    private QMUITabSegment.Tab mTabComment;
    private QMUITabSegment.Tab mTabAftermarket;

    /**
     * This is a 1-based page number. Load-more increments it before the request, and a failed
     * later page decrements it again.
     */
    private int mPage = 1;
    /**
     * Holds the selected tab index, 0 to 4, which is also sent as order_status. Tab 4 is sent as
     * 6, so the field briefly holds 6 during that request.
     */
    private int mType = 0;
    /**
     * Click handlers read rows by position from this list, so it must match what the adapter
     * shows. It stays null until the first successful page-1 response.
     */
    private List<OrderBean.ListOrderBean> mList;
    private RvOrderAdapter mAdapter;
    private boolean mIsFirst = true;
    private int yyTimeShow;
    /**
     * Loading dialog shared by the delete and cancel requests. A delete creates a new one each
     * time, while a cancel reuses whatever is already stored.
     */
    private QMUITipDialog mTipDialog;
    /**
     * The saved start tab read from the "order" preferences, or -1 when nothing was saved.
     */
    private int oder;
    /**
     * Request code passed to requestPermissions for the camera.
     */
    private int CAMERA_REQ_CODE = 0;// 声明一个请求码，用于识别权限请求的程序

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        super.onCreate(savedInstanceState);
        setTitle("订单");

        SharedPreferences shared = getSharedPreferences("order", Context.MODE_PRIVATE);
        // Stored values 0 to 3 select the same tab, and 6 or 7 select the after-sales tab 4. Any
        // other value, including the default -1, leaves mType at 0. For example, a stored 7 opens
        // on tab 4.
        oder = shared.getInt("oder", -1);

        if (oder == 0) {
            mType = 0;
        } else if (oder == 1) {
            mType = 1;
        } else if (oder == 2) {
            mType = 2;
        } else if (oder == 3) {
            mType = 3;

        } else if (oder == 6 || oder == 7) {
            mType = 4;
        }

        mTabSegment = findViewById(R.id.tabSegment);
        mRvContent = findViewById(R.id.rv_content);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        // Must run after mType is resolved, because it selects tab mType once the tabs are added.
        initTabAndPager();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvContent.setLayoutManager(manager);
        // mList is still null here, so the empty view shows until the first response arrives.
        mAdapter = new RvOrderAdapter(R.layout.item_rv_order, mList);
        View empty = View.inflate(this, R.layout.item_no_data, null);
        View footer = View.inflate(this, R.layout.item_footer, null);
        mAdapter.setEmptyView(empty);
        mAdapter.setFooterView(footer);
        mAdapter.setOnBtnClickLisner(this);
        mRvContent.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            mPage = 1;
            getListOrder();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // If this page fails, onError in getListOrder rolls the counter back.
            mPage++;
            getListOrder();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(OrderActivity.this, OrderDetalisActivity.class);
            // The position is used directly as an index into mList.
            intent.putExtra("order_id", mList.get(position).getOrder_id());
            intent.putExtra("store_name", mList.get(position).getStore_name());
            intent.putExtra("store_logo", mList.get(position).getStore_logo());
            intent.putExtra("appointment_time", mList.get(position).getAppointment_time());

            startActivity(intent);
        });

        // Triggers the refresh listener, which performs the first fetch.
        mRefreshLayout.autoRefresh();
    }


    /**
     * Tabs are added in a fixed order, so each tab's index equals the mType value it selects.
     */
    private void initTabAndPager() {
        int normalColor = ContextCompat.getColor(this, R.color.color_text_black);
        int selectColor = ContextCompat.getColor(this, R.color.colorAccent);
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        mTabAll = new QMUITabSegment.Tab(getResources().getString(R.string.all));
        mPendingPayment = new QMUITabSegment.Tab(getResources().getString(R.string.pending_payment));
        mTabUnUsed = new QMUITabSegment.Tab(getResources().getString(R.string.unused));
        // These two labels are parsed as HTML, as the count variants are after each response.
        mTabComment = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.not_comment)));
        mTabAftermarket = new QMUITabSegment.Tab(Html.fromHtml(getResources().getString(R.string.aftermarket)));
        mTabSegment.addTab(mTabAll).addTab(mPendingPayment).addTab(mTabUnUsed)
                .addTab(mTabComment).addTab(mTabAftermarket);
        int space = QMUIDisplayHelper.dp2px(this, 16);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dp2px(this, 14));
        mTabSegment.setHasIndicator(true);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mTabSegment.setItemSpaceInScrollMode(space);
        mTabSegment.setPadding(space, 0, space, 0);
        mTabSegment.setOnTabClickListener(index -> {
            // Selecting a tab stores its index, and autoRefresh then goes through the refresh
            // listener, which resets to page 1.
            mType = index;
            mRefreshLayout.autoRefresh();
        });

        mTabSegment.selectTab(mType);
    }

    /**
     * Requests one page of 20 orders for the current mType. Both callbacks run on the shared
     * fields, and the success path rebuilds the tab bar as well as the list.
     */
    private void getListOrder() {
        HashMap<String, String> param = new HashMap();
        param.put("user_id", "" + UserInfo.getUserId());
        param.put("page", "" + mPage);
        param.put("limit", "20");
        Log.e("退款", "状态==" + mType);
        // the after-sales tab is requested with status 6
        if (mType == 4) {
            mType = 6;
        }
        Log.e("退款", "状态6==" + mType);
        // For the after-sales tab, mType now holds 6 and stays 6 until a callback sets it back to
        // 4.
        param.put("order_status", "" + mType);
        HttpUntil.HttpPost(HttpUrl.LIST_ORDER_NEW, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Restores the tab index so the next request maps 4 to 6 again.
                if (mType == 6) {
                    mType = 4;
                }
                // A failed first page only ends the refresh. A failed later page also steps mPage
                // back, so page 3 failing leaves mPage at 2 and the next load-more asks for page 3
                // again.
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mPage--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_ORDER_URL", response);
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {
                    OrderBean bean = gson.fromJson(r.getData(), new TypeToken<OrderBean>() {
                    }.getType());
                    // All tabs are removed and added again so the labels can carry the latest
                    // counts.
                    mTabSegment.reset();
                    // Fixed mode is used only when the unpaid, unused and unevaluated counts are
                    // all single digits and there are no refunds. For example, an unpaid count of
                    // 12 switches the bar to scrollable.
                    if (bean.getUnpaid_count() < 10 && bean.getUnused_count() < 10
                            && bean.getUnevaluate_count() < 10 && bean.getRefund_count() == 0) {
                        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
                    } else {
                        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
                    }
                    // Each status tab gets the count-formatted HTML label when its count is above
                    // zero, and the plain label otherwise.
                    if (bean.getUnpaid_count() > 0) {
                        mPendingPayment = new QMUITabSegment.Tab(Html.fromHtml(getResources()
                                .getString(R.string.pending_payment_and_count, bean.getUnpaid_count())));
                    } else {
                        mPendingPayment = new QMUITabSegment.Tab(getResources()
                                .getString(R.string.pending_payment));
                    }
                    if (bean.getUnused_count() > 0) {
                        mTabUnUsed = new QMUITabSegment.Tab(Html.fromHtml(getResources()
                                .getString(R.string.unused_and_count, bean.getUnused_count())));
                    } else {
                        mTabUnUsed = new QMUITabSegment.Tab(getResources().getString(R.string.unused));
                    }
                    if (bean.getUnevaluate_count() > 0) {
                        mTabComment = new QMUITabSegment.Tab(Html.fromHtml(getResources()
                                .getString(R.string.not_comment_and_count, bean.getUnevaluate_count())));
                    } else {
                        mTabComment = new QMUITabSegment.Tab(getResources().getString(R.string.not_comment));
                    }
                    if (bean.getRefund_count() > 0) {
                        mTabAftermarket = new QMUITabSegment.Tab(Html.fromHtml(getResources()
                                .getString(R.string.aftermarket_and_count, bean.getRefund_count())));
                    } else {
                        mTabAftermarket = new QMUITabSegment.Tab(getResources().getString(R.string.aftermarket));
                    }
                    // Uses the same order as initTabAndPager, so tab indices keep matching mType.
                    mTabSegment.addTab(mTabAll).addTab(mPendingPayment).addTab(mTabUnUsed)
                            .addTab(mTabComment).addTab(mTabAftermarket);
                    // There is no tab at index 6, so the after-sales index must be restored before
                    // selectTab.
                    if (mType == 6) {
                        mType = 4;
                    }
                    mTabSegment.selectTab(mType);
                    // Page 1 replaces the list and re-enables load-more, which a previous empty
                    // later page may have turned off.
                    if (mPage == 1) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.setEnableAutoLoadMore(true);
                        mList = bean.getList_order();
                        mAdapter.setNewData(mList);
                        // This loop only logs each order's status.
                        for (int i = 0; i < mList.size(); i++) {

                            Log.e("售后", "数据==" + mList.get(i).getOrder_status());
                        }
                    } else {
                        mRefreshLayout.finishLoadMore();
                        // An empty or missing later page turns off load-more, and mPage stays at
                        // that page number.
                        if (bean.getList_order() == null || bean.getList_order().size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            mRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            mList.addAll(bean.getList_order());
                            mAdapter.setNewData(mList);
                        }
                    }

                } else {
                    // Both finishers are called because either a refresh or a load-more may be
                    // pending. On this path mType is not restored from 6.
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore(false);
                    // Only on this exact server message is the stored user_id set to 0 and the
                    // login screen opened; this activity stays open.
                    if ("您的账号在另外一台设备登录，请及时关注账号安全！".equals(r.getMsg())) {
                        SharedPreferencesUtil.setInt(OrderActivity.this, "user_id", 0);

                        Intent intent = new Intent(OrderActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }


            }


        });


    }

    @Override
    public void onCancel(int order_id) {
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(
                OrderActivity.this, "确定取消订单？", 0);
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
    public void goEvaluationt(int position) {
        startActivity(new Intent(this, OrderEvaluationActivity.class)
                .putExtra("order_id", mList.get(position).getOrder_id())
                .putExtra("store_id", mList.get(position).getStore_id())
                .putExtra("store_logo", mList.get(position).getStore_logo())
                .putExtra("store_name", mList.get(position).getStore_name()));

    }

    @Override
    public void codeCoupon(int position) {
        startActivity(new Intent(this, VerificationCodeActivity.class)
                .putExtra("order_id", mList.get(position).getOrder_id()));
    }

    @Override
    public void goShare(int position) {
        // Opens the share screen for the order at this position.
        startActivity(new Intent(this, OrderShareActivity.class)
                .putExtra("order_id", mList.get(position).getOrder_id()));
    }

    @Override
    public void toDele(int order_id, int position) {
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(
                OrderActivity.this, "确定删除订单？", 0);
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
     * Posts to the delete endpoint with a timestamp, a token and an MD5-based process value. On
     * success it removes the row locally at the position captured when the button was clicked,
     * without fetching the list again.
     */
    private void getPayMentInfo(int order_id, int position) {
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();
        mTipDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("order_id", "" + order_id);
        map.put("timestamp", TimeUtil.getTimestamp(this));
        map.put("process", MD5.getHttpMd5(UserInfo.getToken(), this));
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
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {
                    // Removal is by index, so the position must still refer to the same row that
                    // was confirmed.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void cancelOrder(int order_id) {
        // The dialog is created only when none exists; otherwise the one from an earlier delete or
        // cancel is shown again.
        if (mTipDialog == null) {
            mTipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("加载中...")
                    .create();
        }
        mTipDialog.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", "" + UserInfo.getUserId());
        param.put("order_id", "" + order_id);
        HttpUntil.HttpPost(HttpUrl.CANCEL_ORDER_URL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_ORDER_URL", response);
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                if (r.isStatus()) {
                    ToastUtils.show(r.getMsg());
                    // Refreshes from page 1 so the cancelled order shows its new status. A failed
                    // status shows nothing.
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * These fields hold the ids from the last saoM call. The scanner result arrives later in
     * onActivityResult, and bindNumber reads the ids from here.
     */
    private int storeId;
    private int orderId;

    @Override
    public void saoM(int order_id, int store_id) {
        // The ids are stored before the permission check, so they are set even when the scanner
        // does not open.
        orderId = order_id;
        storeId = store_id;
        // Without camera permission, both branches only request the permission and the scanner is
        // not started by this call. The rationale branch also shows a toast pointing to the
        // settings.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 权限是没有授予的
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.show("请进入设置-应用管理-打开相机权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
            }
        } else {
            //扫码页面
            Intent intent = new Intent(OrderActivity.this, CaptureActivity.class);
            // Scanner options: beep and vibrate on a hit, decode barcodes too, scan full screen
            // and hide the album button.
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(true);//是否扫描条形码
            config.setReactColor(R.color.theme_color);//设置扫描框四个角的颜色
            config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
            config.setScanLineColor(R.color.theme_color);//设置扫描线的颜色
            config.setFullScreenScan(true);//是否全屏扫描
            config.setShowAlbum(false);//是否显示相册
            intent.putExtra("zxingConfig", config);
            // Request code 2 is the value onActivityResult checks for.
            startActivityForResult(intent, 2);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2 is handled, and a missing result intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 2) {//扫码结果
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("codedContent");
            Log.e("是不是", result);
            scanStoreCode(result);
        }
    }

    private void scanStoreCode(final String result) {
        // okhttp3.HttpUrl.parse returns null for anything that is not a well-formed http or https
        // URL, so plain-text codes stop here with the invalid-code toast.
        if (result == null || okhttp3.HttpUrl.parse(result) == null) {
            ToastUtils.show("二维码无效");
            return;
        }
        // The scanned URL itself is fetched. Its JSON is expected to hold an int status,
        // data.table_number on success, and message otherwise.
        OkHttpUtils.get().url(result).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("获取桌码失败");
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    // Status 1 shows the table number for confirmation; any other status shows the
                    // server message. A malformed body shows the generic failure toast through the
                    // catch block.
                    if (status == 1) {
                        final String table_number = json.getJSONObject("data").getString("table_number");
                        Log.e("桌码", "桌码==" + json);
                        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(
                                OrderActivity.this, "当前桌号: " + table_number, 2);
                        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                // Binding uses the orderId and storeId saved in saoM, not values
                                // taken from the scanned code.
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
                        ToastUtils.show(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("获取桌码失败");
                }
            }
        });
    }

    /**
     * Posts the confirmed table number with the stored order and store ids. The server message is
     * shown whether or not it succeeds.
     */
    private void bindNumber(final String table_number) {
        Log.e("店铺id", "bindNumber=" + orderId);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("order_id", "" + orderId);
        params.put("store_id", "" + storeId);
        params.put("table_number", table_number);
        HttpUntil.HttpPost(HttpUrl.BIND_NUMBER_ZZ, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("绑定失败", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("绑定", response);
                Gson gson = new Gson();
                Response r = gson.fromJson(response, Response.class);
                ToastUtils.show(r.getMsg());
                if (r.isStatus()) {
                    // Switches to the unused tab; the refresh's success response then selects that
                    // tab and reloads from page 1.
                    mType = 2;
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }
}
