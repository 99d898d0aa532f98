/*
 * Search entry screen that loads popular store names for the city passed in the intent and shows
 * them as tappable chips. Recent searches are kept as one comma-joined string in shared
 * preferences under "recent_search" and are shown as a second set of chips. The search button
 * stores the typed text through saveRecentData before opening SearchResultActivity, and onResume
 * rebuilds the recent chips from preferences each time. mList holds the popular results from
 * getData and is also what saveRecentData checks against, so a term matching a popular name is not
 * added to recent searches.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.bean.SearchBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private QMUIFloatLayout mFlPopularSearch;
    private QMUIFloatLayout mFlRecentSearch;
    private EditText mEtSearchContent;
    /**
     * Popular stores from the last successful getData; null until then.
     */
    private List<SearchBean> mList;
    private String mCity;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEventAndData() {
        MyApplication.getInstance().addStoreActivity(this);
        mCity = getIntent().getStringExtra("current_city");
        // A null or empty extra becomes "" so the city request parameter always has a string
        // value.
        if (TextUtils.isEmpty(mCity)) {
            mCity = "";
        }

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarColor(R.color.bar_transparent)
                .init();

        mEtSearchContent = findViewById(R.id.et_search_content);
        mFlPopularSearch = findViewById(R.id.fl_popular_search);
        mFlRecentSearch = findViewById(R.id.fl_recent_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);

        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_search) {
            String searchContent = mEtSearchContent.getText().toString();
            // Empty input shows a toast and neither saves nor navigates.
            if (!TextUtils.isEmpty(searchContent)) {
                // The term is saved before navigating, so it is already in preferences when
                // onResume rebuilds the recent chips on return.
                saveRecentData(searchContent, mList);
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("search_content", searchContent);
                startActivity(intent);
            } else {
                ToastUtils.show(getResources().getString(R.string.search_content_is_null));
            }
        } else if (v.getId() == R.id.iv_clear) {
            // Storing an empty string makes getRecentData add no chips. Removing the views clears
            // the screen now instead of waiting for onResume.
            SharedPreferencesUtil.setString(mContext, "recent_search", "");
            mFlRecentSearch.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so terms saved by the search button show up.
        getRecentData();
    }

    /**
     * Builds one chip with 15dp side padding, 5dp top and bottom padding, 10sp gray text, a
     * press-state background, wrap-content width and a fixed 24dp height. Tapping it opens results
     * for its title directly, without going through saveRecentData.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String title) {
        TextView textView = new TextView(mContext);
        int basePadding = QMUIDisplayHelper.dp2px(mContext, 15);
        int smallPadding = QMUIDisplayHelper.dp2px(mContext, 5);
        textView.setPadding(basePadding, smallPadding, basePadding, smallPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_gray));
        textView.setText(title);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.selector_text_press_color);
        textView.setBackground(drawable);
        textView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("search_content", title);
            startActivity(intent);
        });

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(24));
        floatLayout.addView(textView, params);
    }

    private void getRecentData() {
        // Views are removed first, so repeated calls rebuild the chips rather than append
        // duplicates.
        mFlRecentSearch.removeAllViews();
        String content = SharedPreferencesUtil.getString(mContext, "recent_search", "");
        if (!TextUtils.isEmpty(content)) {
            // Example: "tea,coffee" splits into two chips, while a single saved term with no comma
            // is added as is.
            if (content.contains(",")) {
                String[] contents = content.split(",");
                for (int i = 0; i < contents.length; i++) {
                    addItemToFloatLayout(mFlRecentSearch, contents[i]);
                }
            } else {
                addItemToFloatLayout(mFlRecentSearch, content);
            }
        }
    }

    public void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("city", mCity);
        HttpUntil.HttpPost(HttpUrl.LIST_HOT_STORE, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Gson gson = new Gson();
                ResponseList jsonData = gson.fromJson(response, ResponseList.class);
                if (jsonData.isStatus()) {
                    List<SearchBean> list = gson.fromJson(jsonData.getData(), new TypeToken<List<SearchBean>>() {
                    }.getType());
                    // Each entry's store name becomes a chip in the popular section, in response
                    // order.
                    mList = list;
                    for (int i = 0; i < mList.size(); i++) {
                        addItemToFloatLayout(mFlPopularSearch, mList.get(i).getStore_name());
                    }
                } else {
                    ToastUtils.show(jsonData.getMsg());
                }
            }
        });
    }

    /*
     * 保存数据
     * */
    public void saveRecentData(String name, List<SearchBean> list) {
        // Appends name to the comma-joined recent list unless it counts as a duplicate. The checks
        // use contains, which matches substrings: the name is skipped if any popular store name
        // contains it or any saved entry contains it. Example: with "green tea,coffee" saved,
        // saving "tea" changes nothing, while saving "juice" stores "green tea,coffee,juice".
        String content = SharedPreferencesUtil.getString(mContext, "recent_search", "");
        boolean hasSame = false; // 是否存在相同数据
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStore_name().contains(name)) {
                    hasSame = true;
                    break;
                }
            }
        }

        // The saved string is scanned only when no popular name matched and something is already
        // stored.
        if (!hasSame && !TextUtils.isEmpty(content)) {
            if (content.contains(",")) {
                String[] contents = content.split(",");
                for (int i = 0; i < contents.length; i++) {
                    if (contents[i].contains(name)) {
                        hasSame = true;
                    }
                }
            } else {
                if (content.contains(name)) {
                    hasSame = true;
                }
            }
        }

        if (!hasSame) {
            // The first term is stored without a leading comma.
            if (TextUtils.isEmpty(content)) {
                SharedPreferencesUtil.setString(mContext, "recent_search", name);
            } else {
                SharedPreferencesUtil.setString(mContext, "recent_search", content + "," + name);
            }
        }
    }
}
