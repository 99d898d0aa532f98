/*
 * Lets the user pick a city and then a district, returning both through the result intent.
 * initEventAndData takes the starting city from the intent or UserInfo, shows it through setCity
 * and loads the city list once with getCities. setCity clears the district grid and asks getAreas
 * for the new city's districts. A tap on a city row calls setCity again. A tap on a district, or
 * on the whole-city button, calls onSelected, which sets the result and finishes. mCities and
 * mHeaders are refilled together from each city-list response and read by the row click handler.
 */
package com.dorderel.fivecattle.UI.SelectCity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.GvAreaAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.AreaBean;
import com.dorderel.fivecattle.UI.Eluson.bean.CityPickerBean;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * Picks a city and, optionally, one of its districts for the old home page. Started for a result
 * with the current city in "city"; returns the city in "result" and the district in
 * "result_area" ("" for the whole city).
 */
public class SelectCityActivity extends BaseActivity implements GvAreaAdapter.OnSelectedAreaListener {
    private TextView mTvCurrentCity;
    private GvAreaAdapter mAreaAdapter;
    private ArrayAdapter<String> mCityAdapter;
    /**
     * Backing list of mCityAdapter, mixing section letters and city names in display order. The
     * adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<String> mCities = new ArrayList<>();
    /**
     * The entries of mCities that are section letters, used to ignore taps on them.
     */
    private final Set<String> mHeaders = new HashSet<>();
    /**
     * The city whose districts are shown and which onSelected returns. setCity keeps it non-null.
     */
    private String mCity;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEventAndData() {
        mCity = getIntent().getStringExtra("city");
        // An empty or missing extra falls back to the stored city, which may itself be empty.
        if (TextUtils.isEmpty(mCity)) mCity = UserInfo.getCity();
        mTvCurrentCity = findViewById(R.id.tv_current_city);
        GridView gvArea = findViewById(R.id.gv_area);
        ListView lvCity = findViewById(R.id.lv_city);

        // Starts empty; districts arrive later through getAreas.
        mAreaAdapter = new GvAreaAdapter(mContext, new ArrayList<>());
        mAreaAdapter.setOnSelectedAreaListener(this);
        gvArea.setAdapter(mAreaAdapter);
        mCityAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mCities);
        lvCity.setAdapter(mCityAdapter);
        lvCity.setOnItemClickListener((parent, view, position, id) -> {
            // The letter headers of the sections pick nothing.
            if (!mHeaders.contains(mCities.get(position))) setCity(mCities.get(position));
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_whole_city).setOnClickListener(v -> {
            // Returning the whole city needs a city; with none chosen, only a toast is shown.
            if (TextUtils.isEmpty(mCity)) {
                ToastUtils.show("请选择城市");
            } else {
                onSelected("");
            }
        });
        setCity(mCity);
        getCities();
    }

    private void setCity(String city) {
        // Null becomes "", so the label shows "未定位" and no district request is made.
        mCity = city == null ? "" : city;
        mTvCurrentCity.setText(getString(R.string.home_current_city, TextUtils.isEmpty(mCity) ? "未定位" : mCity));
        // Clears the old city's districts at once, so they do not show under the new city while
        // its request runs.
        mAreaAdapter.setData(new ArrayList<>());
        if (!TextUtils.isEmpty(mCity)) getAreas(mCity);
    }

    @Override
    public void onSelected(String area) {
        Intent intent = new Intent();
        intent.putExtra("result", mCity);
        // An empty district stands for the whole city.
        intent.putExtra("result_area", area == null ? "" : area);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getCities() {
        Map<String, String> map = new HashMap<>();
        // The list is requested with an empty search term.
        map.put("search", "");
        HttpUntil.HttpPost(HttpUrl.LIST_CITY, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                if (!res.isStatus()) {
                    ToastUtils.show(res.getMsg());
                    return;
                }
                CityPickerBean bean = gson.fromJson(res.getData(), CityPickerBean.class);
                // Both collections are rebuilt from scratch, so a repeated response does not
                // duplicate rows. For example, letter A with two cities and letter B with one give
                // rows [A, city1, city2, B, city3] and headers {A, B}. Row 0 is then ignored and
                // row 1 selects city1.
                mCities.clear();
                mHeaders.clear();
                if (bean != null && bean.getList_letter() != null) {
                    for (CityPickerBean.ListLetterBean letter : bean.getList_letter()) {
                        mCities.add(letter.getLetter());
                        mHeaders.add(letter.getLetter());
                        // A letter with no city list still gets its header row.
                        if (letter.getList_city() == null) continue;
                        for (int i = 0; i < letter.getList_city().size(); i++) {
                            mCities.add(letter.getList_city().get(i).getCity());
                        }
                    }
                }
                mCityAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getAreas(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        HttpUntil.HttpPost(HttpUrl.LIST_AREA, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ResponseList res = gson.fromJson(response, ResponseList.class);
                // The equality check drops a late response for a city the user has already left,
                // so the grid only shows districts of mCity. On a false status the grid stays
                // empty.
                if (res.isStatus() && city.equals(mCity)) {
                    List<AreaBean> list = gson.fromJson(res.getData(), new TypeToken<List<AreaBean>>() {
                    }.getType());
                    mAreaAdapter.setData(list);
                }
            }
        });
    }
}
