/*
 * Lists the user's invoices in pages of ten below a header row, with pull-to-refresh and
 * load-more, and lets the user add, delete, set as default or open an invoice. onCreate binds the
 * views, installs the header and adapter, wires both refresh listeners and loads page 1.
 * loadListInvoice either replaces or extends data and then hands it to the adapter. Deleting,
 * setting a default, and returning from AddInvoiceActivity with RESULT_OK all reset mPage to 1 and
 * reload instead of editing the list locally. mPage and data are shared by every request path.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.InvoiceAssistantAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.InvoiceBean;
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

public class InvoiceAssistantActicity extends BaseActivity implements AdapterView.OnItemClickListener, InvoiceAssistantAdapter.onDeleteListener {
    private InvoiceAssistantAdapter adapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound first, so listView and refreshLayout are non-null by
        // the time the adapter and listeners are attached below.
        setContentView(R.layout.activity_invoice_assistant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("发票助手");
        // data is already initialized at construction, even though it is declared further down, so
        // the adapter starts with an empty list.
        adapter = new InvoiceAssistantAdapter(this, data);
        adapter.setOnDeleteListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_invoice_assistant, null);
        // The header occupies position 0 in the ListView, which onItemClick relies on to open the
        // add screen.
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                loadListInvoice();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                loadListInvoice();
            }
        });
        loadListInvoice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the add-invoice launch. A cancelled add, or any other request
        // code, leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPage = 1;
            loadListInvoice();
        }
    }

    private List<InvoiceBean> data = new ArrayList<>();
    private int mPage = 1;

    private void loadListInvoice() {
        promptDialog.showLoading("加载中...");
        Map map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("page", "" + mPage);
        map.put("limit", "10");
        HttpUntil.HttpPost(HttpUrl.LIST_INVOICE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                // Passing false reports the load or refresh to the layout as failed.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                // Steps back from a failed load-more; for example, page 3 failing returns mPage to
                // 2, so the next pull asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String body, int id) {
                Log.e("LIST_INVOICE_URL", body);
                promptDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(body, ResponseList.class);
                if (responseList.isStatus()) {
                    List<InvoiceBean> invoiceBeans = gson.fromJson(responseList.getData(), new TypeToken<List<InvoiceBean>>() {
                    }.getType());
                    // Page 1 swaps in a new list reference, so setData is needed to point the
                    // adapter at it; later pages append, each adding up to ten rows.
                    if (mPage == 1) {
                        data = invoiceBeans;
                    } else {
                        data.addAll(invoiceBeans);
                    }
                    adapter.setData(data);
                } else {
                    // A rejected first page empties the list without a message. A rejected later
                    // page shows the server message and undoes the increment, so page 2 failing
                    // leaves mPage at 1.
                    if (mPage == 1) {
                        data.clear();
                        adapter.setData(data);
                    } else {
                        ToastUtils.show(responseList.getMsg());
                        mPage--;
                    }
                }
            }
        });
    }

    private void deleteInvoice(int invoiceId) {
        promptDialog.showLoading("加载中...");
        Map map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("invoice_id", "" + invoiceId);
        HttpUntil.HttpPost(HttpUrl.DELETE_INVOICE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String body, int id) {
                Log.e("LIST_INVOICE_URL", body);
                promptDialog.dismiss();
                Response response = new Gson().fromJson(body, Response.class);
                // The server message is shown whether or not the delete succeeded.
                ToastUtils.show(response.getMsg());
                if (response.isStatus()) {
                    // On success the whole list is reloaded from page 1 instead of the row being
                    // removed locally.
                    mPage = 1;
                    loadListInvoice();
                }
            }
        });
    }

    private void setDefault(int invoiceId) {
        promptDialog.showLoading("加载中...");
        Map map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("invoice_id", "" + invoiceId);
        HttpUntil.HttpPost(HttpUrl.SET_DEFAULT_INVOICE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String body, int id) {
                Log.e("LIST_INVOICE_URL", body);
                promptDialog.dismiss();
                Response response = new Gson().fromJson(body, Response.class);
                if (response.isStatus()) {
                    mPage = 1;
                    loadListInvoice();
                } else {
                    // Unlike delete, the server message is shown only when the call fails.
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions other than 0 are ignored here; invoice rows are opened by the two-argument
        // onItemClick from the adapter's listener interface.
        if (position == 0) {
            startActivityForResult(new Intent(this, AddInvoiceActivity.class), 1);
        }
    }

    @Override
    public void onDelete(int invoice_id) {
        // Deletion waits for confirmation; cancelling only closes the dialog.
        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, "确定删除?", 0);
        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                deleteInvoice(invoice_id);
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onSetDefault(int invoiceId) {
        setDefault(invoiceId);
    }

    @Override
    public void onItemClick(int invoice_id, String head_type) {
        // head_type is forwarded unchanged along with the id to the detail screen.
        startActivity(new Intent(this, InvoiceDetalisActivity.class).putExtra("invoice_id", invoice_id).putExtra("head_type", head_type));
    }
}
