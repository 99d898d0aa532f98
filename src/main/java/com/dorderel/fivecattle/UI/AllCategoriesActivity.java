/*
 * Shows a searchable list of categories fetched by POST and returns the one the user taps to the
 * calling screen. onCreate loads the list once with no search term, and the keyboard's search
 * action reloads it with the typed term. Both paths go through loadListCategory, whose callback
 * parses the JSON reply and passes the list to initListView. initListView builds the adapter on
 * the first successful load and only swaps its data on later loads. A row tap sends the category
 * id and names back with RESULT_OK and closes the screen.
 */
package com.dorderel.fivecattle.UI;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.adapter.AllCategoriesAdapter;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.bean.CategoriesBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllCategoriesActivity extends BaseActivity implements AllCategoriesAdapter.onItemClickListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    private AllCategoriesAdapter allCategoriesAdapter;
    /**
     * Last list received from the server; it is replaced only when the parsed list is non-null, so
     * a reply with no data keeps the old rows.
     */
    private List<CategoriesBean> data;
    /**
     * Null until the first search; loadListCategory sends "" for both null and empty, so the first
     * load and a cleared search ask for the same thing.
     */
    private String search;
private boolean isClick = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, so tvRight and the other bound
        // fields are ready by the time they are used below.
        setContentView(R.layout.activity_all_categories);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        tvRight.setVisibility(View.GONE);
        setTitle(" ");
        loadListCategory();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other action returns
                // false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box clears the term and shows a toast but does not reload, so the
                    // rows from the last search stay on screen.
                    if (TextUtils.isEmpty(edtSearch.getText())){
                        search = "";
                        ToastUtils.show("请输入搜索词");
                    }else {
                        search = edtSearch.getText().toString();
                        loadListCategory();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back2})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back2:
                finish();
                break;
            default:
                break;
        }

    }
    private void loadListCategory() {
        // The loading dialog is dismissed when a reply arrives; on a network error it is turned
        // into an error message instead.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<String, String>();
        // The "search" key is always sent, with "" when there is no term, e.g. null or "" both
        // post search="".
        map.put("search",TextUtils.isEmpty(search)?"":search);
        HttpUntil.HttpPost(HttpUrl.LIST_CATEGORY_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }
            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("LIST_LIKE_URL", response);
                Gson gson = new Gson();
                ResponseList list = gson.fromJson(response, ResponseList.class);
                // The reply is parsed in two steps: first the envelope with status and msg, then a
                // second fromJson turns its data field into the typed list. The server's msg is
                // shown as a toast even on success; on a false status nothing is shown and the
                // list is left as it was.
                if (list.isStatus()) {
                    ToastUtils.show(list.getMsg());
                        List<CategoriesBean>  listData = gson.fromJson(
                                list.getData(),
                                new TypeToken<List<CategoriesBean>>() {}.getType()
                        );
                        if (listData != null) {
                            data = listData;
                            initListView(data);
                    }
                }
            }
        });
    }
    private void initListView(List<CategoriesBean> data) {
            // The adapter and its click listener are attached only once; later loads call setData
            // on the same adapter, so the ListView keeps its listener across searches.
            if (allCategoriesAdapter == null) {
                allCategoriesAdapter = new AllCategoriesAdapter(AllCategoriesActivity.this, data);
                listView.setAdapter(allCategoriesAdapter);
                allCategoriesAdapter.setOnItemClickListener(this);
            } else {
                allCategoriesAdapter.setData(data);
            }

    }

    @Override
    public void onItemClick(String FirstCategory_name,int Category_id, String Category_name) {
        Intent intent = new Intent();
        intent.putExtra("Category_id", Category_id + "");
        intent.putExtra("Category_name", Category_name);
        intent.putExtra("FirstCategory_name", FirstCategory_name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
