/*
 * Shows one tab of the user's orders, filtered by an order status, as a pull-to-refresh list
 * filled ten rows at a time from the order-list endpoint. Pull-to-refresh resets mPage to 1 and
 * replaces data, load-more increments mPage and appends, and a failed load steps the page back.
 * Adapter callbacks and row clicks look up data by position to open the cancel confirmation,
 * evaluation, coupon code, share or detail screens. The loading dialog held on MyOrderActivity is
 * shared for cancel progress and is dismissed on list errors. setOrderStatus has to run before the
 * first request, since every request reads order_status.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Store.VerificationCodeActivity;
import com.dorderel.fivecattle.adapter.MyOrderAdapter;
import com.dorderel.fivecattle.base.BaseFragment;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyOrderBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyOrderFragment extends BaseFragment implements MyOrderAdapter.onClickLisner, AdapterView.OnItemClickListener {
    private Unbinder unbinder;
    private View rootView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MyOrderAdapter adapter;
    /**
     * Rows in list order; adapter positions and list indexes refer into it, and a page-1 response
     * swaps in a whole new list object.
     */
    private List<MyOrderBean> data = new ArrayList<>();
    /**
     * 1-based page number sent with each request; refresh and retry set it to 1, load-more raises
     * it, and a failed load lowers it again.
     */
    private int mPage = 1;
    private ConfirmAndCancelDialog dialog;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.view_net_error)
    View viewNetError;
    /**
     * order_status is the filter sent to the server; type is the status of the tab that should
     * load as soon as its view exists. Both default to 0, so without setOrderStatus the creation
     * check passes.
     */
    private int order_status = 0;
    private int type = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is cached, so when the pager rebuilds this fragment's view the same
        // views, bindings and listeners are reused and no new load starts.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_order, null);
            unbinder = ButterKnife.bind(this, rootView);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mPage = 1;
                    getListOrder();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mPage++;
                    getListOrder();
                }
            });
            // The tab whose order_status equals type, or the one the pager already showed (its
            // hint came before this view), loads on creation. Other tabs wait until
            // setUserVisibleHint reports them visible.
            if (order_status == type || getUserVisibleHint()) {
                refreshLayout.autoRefresh();
            }
        }
        return rootView;
    }

    /**
     * Lets the host reload this tab; autoRefresh triggers the refresh listener, which resets the
     * page to 1.
     */
    public void upData() {
        refreshLayout.autoRefresh();
    }

    /**
     * tv_load reloads page 1 directly, without the refresh animation; tv_go_pay ends the host
     * activity with RESULT_OK and an empty intent.
     */
    @OnClick({R.id.tv_go_pay, R.id.tv_load})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load:
                mPage = 1;
                getListOrder();
                break;
            case R.id.tv_go_pay:
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the evaluation screen started in goEvaluationt, so a successful
        // evaluation reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView rootView is null and the creation check handles loading; afterwards
        // only an empty tab reloads, so returning to a filled tab keeps its rows and page.
        if (isVisibleToUser && null != rootView) {
            if (data.size() <= 0) {
                refreshLayout.autoRefresh();
            }
        }
    }

    public void setOrderStatus(int order_status, int type) {
        this.order_status = order_status;
        this.type = type;

    }

    private void getListOrder() {
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 10 rows.
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("page", mPage + "");
        map.put("limit", "10");
        map.put("order_status", order_status + "");
        HttpUntil.HttpPost(HttpUrl.LIST_ORDER_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyOrderActivity.promptDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again, e.g. page 3 fails, mPage goes back to 2, and the next load-more requests
                // 3; page 1 stays at 1.
                if (mPage > 1) {
                    mPage--;
                }
                viewNetError.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                Log.e("LIST_ORDER_URL", response);
                Gson gson = new Gson();
                ResponseList responseData = gson.fromJson(response, ResponseList.class);
                // On success page 1 replaces the rows and later pages append; initList then pushes
                // the current list to the adapter.
                if (responseData.isStatus()) {
                    List<MyOrderBean> entityList = gson.fromJson(responseData.getData(), new TypeToken<List<MyOrderBean>>() {
                    }.getType());
                    if (mPage == 1) {
                        data = entityList;
                    } else {
                        data.addAll(entityList);
                    }
                    initList();
                } else {
                    // A failed status on page 1 empties the list; on later pages the rows already
                    // loaded are kept.
                    if (mPage == 1) {
                        data.clear();
                        initList();
                    }

                }
                // Every response past page 1, success or not, shows the server message as a toast.
                if (mPage > 1) {
                    ToastUtils.show(responseData.getMsg());
                }
                // Chooses between the empty-state view and the list; both responses hide the
                // network-error view.
                if (data.size() <= 0) {
                    viewNetError.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    viewNetError.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void cancelOrder(int order_id) {
        // The shared dialog shows loading, a response dismisses it and a network error replaces it
        // with an error message.
        MyOrderActivity.promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("order_id", order_id + "");
        HttpUntil.HttpPost(HttpUrl.CANCEL_ORDER_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyOrderActivity.promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                MyOrderActivity.promptDialog.dismiss();
                Log.e("LIST_ORDER_URL", response);
                Gson gson = new Gson();
                Response responseData = gson.fromJson(response, Response.class);
                // Only a true status reloads the list; otherwise the dialog closes with no
                // message.
                if (responseData.isStatus()) {
                    ToastUtils.show(responseData.getMsg());
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * The first call creates the adapter and wires its callbacks and row clicks; later calls pass
     * the current list, which matters because page 1 replaces the data reference.
     */
    private void initList() {
        if (null == adapter) {
            adapter = new MyOrderAdapter(getActivity(), data);
            adapter.setClickLisner(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } else {
            adapter.setData(data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onCreateView, where the views are bound; this releases those
        // bindings.
        unbinder.unbind();
    }

    @Override
    public void onCancel(int order_id) {
        // Cancelling asks for confirmation first; only doConfirm sends the cancel request.
        dialog = new ConfirmAndCancelDialog(getActivity(), "确定取消订单？", 0);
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
        // Request code 1 links to onActivityResult, which reloads the list when the evaluation
        // returns RESULT_OK.
        startActivityForResult(new Intent(getActivity(), OrderEvaluationActivity.class).putExtra("order_id", data.get(position).getOrder_id())
                .putExtra("store_id", data.get(position).getStore_id())
                .putExtra("store_logo", data.get(position).getStore_logo())
                .putExtra("store_name", data.get(position).getStore_name()), 1);
    }

    @Override
    public void codeCoupon(int position) {
        startActivity(new Intent(getActivity(), VerificationCodeActivity.class).putExtra("order_id", data.get(position).getOrder_id()));
    }

    @Override
    public void goShare(int position) {
        startActivity(new Intent(getActivity(), OrderShareActivity.class).putExtra("order_id", data.get(position).getOrder_id()));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The list position i is used directly as the index into data.
        Log.e("onItemClick下单时间", "下单时间==" + data.get(i).getAdd_time());
        Intent intent = new Intent(getActivity(), OrderDetalisActivity.class);
        intent.putExtra("order_id", data.get(i).getOrder_id());
        startActivity(intent);


    }
}
