/*
 * Lets the user enter a search term, shows hot suggestions from the server and the locally stored
 * past searches as tappable tags, and opens a result screen for the chosen term. The intent extra
 * "type" picks the mode. A value of 1 opens GoodsSearchResultActivity and 2 opens
 * ArticleSearchResultActivity, and the same value picks which hot list is fetched. Past searches
 * live in one comma-joined preference string under "find_search". The editor appends to it,
 * setRecentSearchData splits it into RecentSearchesData, and the clear dialog empties it.
 */
package com.dorderel.fivecattle.UI.Find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.bean.ListHotStoreBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FindSearchActivity extends BaseActivity {

    @BindView(R.id.tf_popular_searches)
    TagFlowLayout tfPopularSearches;
    @BindView(R.id.tf_recent_search)
    TagFlowLayout tfRecentSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_hold_earch)
    LinearLayout llHoldEarch;

    /**
     * Holds the entries parsed from the "find_search" preference. setRecentSearchData appends to
     * this list, so it must be cleared before that method runs again or every entry would show
     * twice.
     */
    private List<String> RecentSearchesData = new ArrayList<>();
    /**
     * Set in onCreate from the intent, so the initial 1 is replaced there, by 0 when the extra is
     * absent.
     */
    private int type = 1;//1商品  2社区
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the layout is set, so the bound fields are usable by the
        // time the rest of onCreate reads them.
        setContentView(R.layout.activity_find_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // With no "type" extra this yields 0. That leaves the layout's default hint, loads the
        // article hot list, and makes tag taps and searches open no result screen.
        type = getIntent().getIntExtra("type",0);
        if(type==1){
            edtSearch.setHint("试试搜索附近的美食");
        }else if(type==2){
            edtSearch.setHint("搜索社区或文章");
        }

        // Handles the keyboard's search action. Returning true consumes it; any other action
        // returns false so the default handling goes on.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // An empty field only shows a toast: nothing is stored and no screen opens.
                    if (TextUtils.isEmpty(edtSearch.getText())){
                        ToastUtils.show("请输入搜索词");
                        return true;
                    }

                    // Appends the term to the stored history with a comma separator, so stored
                    // "tea,rice" plus "noodle" becomes "tea,rice,noodle", and a first term is
                    // stored with no leading comma. The recent tags on screen are not rebuilt
                    // here.
                    String search = SharedPreferencesUtil.getString(MyApplication.getContext(), "find_search", "");
                    if(!TextUtils.isEmpty(search)){
                        search+=",";
                    }
                    search+= edtSearch.getText();
                    SharedPreferencesUtil.setString(MyApplication.getContext(), "find_search", search);
                    if(type==1){
                        startActivity(new Intent().setClass(FindSearchActivity.this,GoodsSearchResultActivity.class).putExtra("search",edtSearch.getText().toString()));
                    }else if(type==2){
                        startActivity(new Intent().setClass(FindSearchActivity.this,ArticleSearchResultActivity.class).putExtra("search",edtSearch.getText().toString()));
                    }
                    return true;
                }
                return false;
            }
        });
        // Recent tags are drawn from preferences first, then load fetches the hot tags
        // asynchronously.
        setRecentSearchData();
        load();
    }

    /**
     * Cancel closes the screen. The trash icon asks for confirmation before wiping the history.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_empty})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_empty:
                final ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, "确定清除记录？", 0);
                dialog.show();
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        // Clears the stored string, then the in-memory list, then redraws. Because
                        // the list is now empty, setRecentSearchData shows no tags and hides the
                        // trash icon.
                        SharedPreferencesUtil.setString(MyApplication.getContext(),"find_search","");
                        RecentSearchesData.clear();
                        setRecentSearchData();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Posts the current city to the hot-store list when type is 1 and to the hot-article list
     * otherwise. A response with status true fills the popular tags, a false status leaves them
     * empty, and a transport error shows an error prompt.
     */
    private void load() {
        Map<String, String> datas = new HashMap<>();
        datas.put("city", MainActivity.CITY);
        HttpUntil.HttpPost(type == 1 ? HttpUrl.LIST_HOT_STORE : HttpUrl.LIST_HOT_ARTICLE, datas,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        promptDialog.showError("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("HOME_MAIN", response);
                        Gson gson = new Gson();
                        // The envelope's data part is parsed a second time into ListHotStoreBean
                        // items, in either mode.
                        ResponseList back = gson.fromJson(response, ResponseList.class);
                        if (back.isStatus()) {
                            List<ListHotStoreBean> data = gson.fromJson(back.getData(), new TypeToken<List<ListHotStoreBean>>() {
                            }.getType());
                            setPopularSearchesData(data);
                        }
                    }
                });
    }

    /**
     * Builds the popular tag adapter over data. The label is the store name in mode 1 and the hot
     * name in any other mode, and a tap copies that same label into the edit box before opening
     * the results for it.
     */
    private void setPopularSearchesData(final List<ListHotStoreBean> data){
        TagAdapter popularSearchesAdapter = new TagAdapter<ListHotStoreBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, ListHotStoreBean o) {
                TextView tv = (TextView) LayoutInflater.from(FindSearchActivity.this).inflate(R.layout.popular_searches_item_tv, tfPopularSearches, false);
                if(type==1){
                    tv.setText(o.getStore_name());
                }else{
                    tv.setText(o.getHot_name());
                }
                return tv;
            }
        };
        tfPopularSearches.setAdapter(popularSearchesAdapter);
        tfPopularSearches.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(type==1){
                    edtSearch.setText(data.get(position).getStore_name());

                }else{
                    edtSearch.setText(data.get(position).getHot_name());
                }

                if(type==1){
                    startActivity(new Intent().setClass(FindSearchActivity.this,GoodsSearchResultActivity.class).putExtra("search",edtSearch.getText().toString()));
                }else if(type==2){
                    startActivity(new Intent().setClass(FindSearchActivity.this,ArticleSearchResultActivity.class).putExtra("search",edtSearch.getText().toString()));
                }
                return false;
            }
        });
    }

    /**
     * Splits the stored history on commas into RecentSearchesData in stored order, so the oldest
     * term comes first, and a term that itself contained a comma shows as separate tags. The trash
     * icon is visible only when at least one entry exists, and the recent tag layout is rebound
     * each call.
     */
    private void setRecentSearchData() {
        String search = SharedPreferencesUtil.getString(MyApplication.getContext(), "find_search", "");
        if(!TextUtils.isEmpty(search)){
            if(search.contains(",")){
                String [] temp = search.split(",");
                for(int i=0;i<temp.length;i++){
                    RecentSearchesData.add(temp[i]);
                }
            }else {
                RecentSearchesData.add(search);
            }
        }
        if(RecentSearchesData.size()>0){
            ivEmpty.setVisibility(View.VISIBLE);
        }else{
            ivEmpty.setVisibility(View.GONE);
        }
        TagAdapter recentSearchAdapter = new TagAdapter<String>(RecentSearchesData) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(FindSearchActivity.this).inflate(R.layout.popular_searches_item_tv, tfRecentSearch, false);
                // Reads from RecentSearchesData by position rather than from the passed item; both
                // come from the same list.
                tv.setText(RecentSearchesData.get(position));
                return tv;
            }
        };
        tfRecentSearch.setAdapter(recentSearchAdapter);
        tfRecentSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Fills the box with the tapped term and opens results for it, without appending
                // it to the stored history again.
                edtSearch.setText(RecentSearchesData.get(position));
                if(type==1){
                    startActivity(new Intent().setClass(FindSearchActivity.this,GoodsSearchResultActivity.class).putExtra("search",edtSearch.getText().toString()));
                }else if(type==2){
                    startActivity(new Intent().setClass(FindSearchActivity.this,ArticleSearchResultActivity.class).putExtra("search",edtSearch.getText().toString()));
                }
                return false;
            }
        });
    }
}
