/*
 * Shows a paged list that holds either the user's saved stores (type 1) or their store-visit log
 * (any other type), chosen by the "type" intent extra. Pull-to-refresh reloads from page 1 and
 * load-more fetches the next page, both through getCollectList, which replaces or extends the
 * shared data list. Edit mode shows row checkboxes, and each tick is stored on its row through the
 * check callback. The delete button then joins the ticked ids into str_collect_id, asks for
 * confirmation and calls deleteCollect, which reloads page 1 on success. Tapping a row opens that
 * row's store.
 */
package com.dorderel.fivecattle.UI.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.NewMainActivity;
import com.dorderel.fivecattle.UI.Store.StoreActivity;
import com.dorderel.fivecattle.adapter.CollectionAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.CollectListBean;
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

/**
 * 收藏/足迹
 */
public class CollectionActivity extends BaseActivity implements CollectionAdapter.CheckBoxListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_no_data_tag)
    TextView tvNoDataTag;

    /**
     * Created once, by the first initList call; every later call only hands it the current list
     * through setData.
     */
    private CollectionAdapter adapter;
    /**
     * Rows from every page loaded so far. A page-1 response replaces the whole list, while a later
     * page is appended, so each row keeps its own check flag only until the next page-1 reload.
     */
    private List<CollectListBean> data = new ArrayList<>();
    /**
     * True while the checkboxes and delete button are hidden, which is the starting state; each
     * tap on tv_right flips it.
     */
    private boolean isEdit = true;
    /**
     * Value 1 selects the collect endpoints and collect_id, and any other value selects the
     * visit-log endpoints and visit_id, both for listing and for deleting.
     */
    private int type = 1;

    /**
     * Page number sent to the server, counted from 1. Refresh and a successful delete reset it to
     * 1, load-more raises it before the request, and a network error lowers it again.
     */
    private int mPage = 1;

    /**
     * Comma-joined ids of the ticked rows, built by the delete click and read later by
     * deleteCollect; for example, ticked ids 5 and 9 give "5,9".
     */
    private String str_collect_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Falls back to 1, the saved-store list, when the extra is absent.
        type = getIntent().getIntExtra("type", 1);

        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.theme_color));
        // Runs before any data arrives, so the adapter starts with an empty list and each response
        // only needs to call setData.
        initList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Starting again from page 1 makes the response replace the list instead of
                // appending to it.
                mPage = 1;
                getCollectList();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; onError lowers it again so a failed
                // load-more can retry the same page.
                mPage++;
                getCollectList();

            }
        });

        getCollectList();

        // Only the visit-log mode overrides the empty-state texts; type 1 keeps the texts set in
        // the layout.
        if (type == 1) {
            setTitle("收藏");
        } else {
            setTitle("足迹");
            tvNoData.setText("暂无足迹");
            tvNoDataTag.setText("去附近商家逛逛吧");
        }

    }

    @OnClick({R.id.tv_right, R.id.tv_delete, R.id.tv_go_pay})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                isEdit = !isEdit;
                if (isEdit) {
                    adapter.setCheckBoxVisible(false);
                    tvRight.setText("编辑");
                    tvDelete.setVisibility(View.GONE);
                } else {
                    adapter.setCheckBoxVisible(true);
                    tvRight.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete:
                // Cleared first so that ids from an earlier delete attempt are not sent again.
                str_collect_id = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        if (type == 1) {
                            // The first id goes in without a separator and each later one is
                            // prefixed with a comma.
                            str_collect_id += TextUtils.isEmpty(str_collect_id) ? data.get(i).getCollect_id() : "," + data.get(i).getCollect_id();
                        } else {
                            str_collect_id += TextUtils.isEmpty(str_collect_id) ? data.get(i).getVisit_id() : "," + data.get(i).getVisit_id();
                        }
                    }
                }
                // Nothing ticked means no dialog and no request.
                if (TextUtils.isEmpty(str_collect_id)) {
                    ToastUtils.show("请选择删除内容");
                    return;
                }
                final ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, "确定删除？", 0);
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        // The delete request is sent only from the confirm button; cancel just
                        // closes the dialog.
                        deleteCollect();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_go_pay:
                // Clears the activities tracked by MyApplication, opens NewMainActivity, sets
                // RESULT_OK with the same intent, then closes this screen.
                MyApplication.getInstance().removeActivity();
                MyApplication.getInstance().removeStoreActivity();
                Intent intent = new Intent(this, NewMainActivity.class);
                startActivity(intent);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Posts user_id, page and a fixed limit of 10 to the list endpoint chosen by type, then merges
     * the returned page into data and updates the list, the edit and delete buttons and the
     * empty-state panel.
     */
    private void getCollectList() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("page", mPage + "");
        params.put("limit", "10");

        HttpUntil.HttpPost(type == 1 ? HttpUrl.LIST_COLLECT_URL : HttpUrl.LIST_VISIT_LOG_URL, params, new StringCallback() {
            @Override
            public void onResponse(final String response, int id) {
                promptDialog.dismiss();
                // Both spinners are stopped because the same request serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response,
                        ResponseList.class);
                if (responseList.isStatus()) {
                    List<CollectListBean> _data = gson.fromJson(responseList.getData(), new TypeToken<List<CollectListBean>>() {
                    }.getType());
                    // A missing data field is treated as an empty page, so the size checks below
                    // cannot hit null.
                    if (_data == null) {
                        _data = new ArrayList<>();
                    }
                    // With 10 rows already loaded, a page-2 response of 10 rows leaves 20; a
                    // page-1 response of 3 rows leaves 3.
                    if (mPage == 1) {
                        data = _data;
                    } else {
                        data.addAll(_data);
                    }
                    initList();
                    // An empty page, such as one past the last, only shows the server's message.
                    if (_data.size() == 0) {
                        ToastUtils.show(responseList.getMsg());
                    }
                    // The edit and delete buttons are hidden while the list is empty and shown
                    // again once it has rows.
                    if (data.size()==0){
                        tvRight.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                    } else {
                        tvRight.setVisibility(View.VISIBLE);
                        // Keeps the delete button in step with the current edit mode once rows
                        // exist again.
                        tvDelete.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                    }
                } else {
                    // A failed status on page 1 empties the list; on a later page the rows already
                    // shown stay.
                    if (mPage == 1) {
                        data.clear();
                        initList();
                    }
                }
                // The empty-state panel is updated for both successful and failed responses.
                if (data.size() <= 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment; page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Sends str_collect_id to the delete endpoint for the current type and, on success, reloads
     * from page 1 so the deleted rows disappear and every check flag is cleared.
     */
    private void deleteCollect() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");

        String url = "";
        // The same comma-joined string is sent under a different parameter name for each mode.
        if (type == 1) {
            url = HttpUrl.DELETE_COLLECT_URL;
            params.put("str_collect_id", str_collect_id + "");
        } else {
            url = HttpUrl.DELETE_VISIT_LOG_URL;
            params.put("str_visit_id", str_collect_id + "");
        }
        HttpUntil.HttpPost(url, params, new StringCallback() {
            @Override
            public void onResponse(final String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                Response resp = gson.fromJson(response,
                        Response.class);
                // The server message is shown whether the delete succeeded or not.
                ToastUtils.show(resp.getMsg());
                if (resp.isStatus()) {
                    mPage = 1;
                    getCollectList();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Creates the adapter and its listeners on the first call only; later calls just give it the
     * current list.
     */
    private void initList() {
        if (adapter == null) {
            adapter = new CollectionAdapter(this, data);
            adapter.setCheckListener(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } else {
            adapter.setData(data);
        }
    }

    /**
     * Called by the adapter when a row's checkbox changes; the flag is stored on the row itself so
     * the delete click can read it later.
     */
    @Override
    public void check(boolean isCheck, int position) {
        data.get(position).setCheck(isCheck);
        adapter.setData(data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes data directly, and the row's store_id is passed to StoreActivity.
        startActivity(new Intent(this, StoreActivity.class).putExtra("store_id", data.get(position).getStore_id()));
    }

}
