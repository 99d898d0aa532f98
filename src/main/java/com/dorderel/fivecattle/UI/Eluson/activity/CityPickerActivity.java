/*
 * Lets the user pick a city or a district and records the choice in shared preferences before
 * closing. On start it asks for a single location fix. The fix callback builds the recent-city row
 * from the located city plus the stored history, then getData fetches the full city list.
 * getCityData flattens that list into header and city rows for the sticky-header RecyclerView, and
 * getSideBarData turns it into matching index labels. Separately, getAreaData loads the districts
 * of the user's stored city into a grid that the switch button shows and hides, and typed search
 * text is debounced through DelayHandler and filtered against the same flattened list. Each
 * selection, close and back path writes the select_area flag before finishing.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.adapter.GvAreaAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvCityPickerAdapter;
import com.dorderel.fivecattle.UI.Eluson.adapter.RvCitySearchAdapter;
import com.dorderel.fivecattle.UI.Eluson.bean.AreaBean;
import com.dorderel.fivecattle.UI.Eluson.bean.CityPickerBean;
import com.dorderel.fivecattle.UI.Eluson.bean.CityPickerMultiItem;
import com.dorderel.fivecattle.UI.Eluson.view.SideIndexBar;
import com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration.OnStickyChangeListener;
import com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration.StickyHeadContainer;
import com.dorderel.fivecattle.UI.Eluson.view.stickyitemdecoration.StickyItemDecoration;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.http.ResponseList;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CityPickerActivity extends BaseActivity implements GvAreaAdapter.OnSelectedAreaListener,
        View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, AMapLocationListener {
    /**
     * What-code of the debounced search message; DelayHandler acts only on this value.
     */
    private static final int SEARCH_MSG = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_picker;
    }

    private LinearLayoutManager mLinearLayoutManager;
    private List<CityPickerMultiItem> mList;
    private StickyHeadContainer mShc;
    private TextView mTvHeaderText;
    private TextView mTvToast;
    private RvCityPickerAdapter mAdapter;
    private SideIndexBar mSideIndexBar;
    /**
     * Cities for the recent row. It starts as an empty mutable list and is replaced in
     * onLocationChanged; when history exists it becomes a fixed-size list from Arrays.asList, so
     * nothing may add to it afterward.
     */
    private List<String> mLocationCity = new ArrayList<>();
    private AMapLocationClient mLocationClient = null;
    private CityPickerBean mData;
    /**
     * District list from getAreaData; it stays null until that request succeeds, which the switch
     * button checks before toggling the grid.
     */
    private List<AreaBean> mAreaList;
    private GvAreaAdapter mAreaAdapter;
    private TextView mTvLocationCity;
    private GridView mGvArea;
    /**
     * Located city name with 市 removed, null until a fix succeeds; grid clicks compare the chosen
     * city against it to decide whether to skip the history update.
     */
    private String mLocationCityName;
    /**
     * Whether the district grid is currently shown; only the switch button flips it.
     */
    private boolean mIsShowArea = false;
    private RecyclerView mRvSearch;
    private EditText mEtSearchContent;
    private DelayHandler mHandler;
    /**
     * Latest search box text. DelayHandler reads it when the delayed message fires rather than
     * when it is posted, so each search uses the newest text.
     */
    private String mSearchContent;
    private RvCitySearchAdapter mRvCitySearchAdapter;
    /**
     * Current search results; the search item click indexes into it by position, so it must stay
     * in step with what the search adapter shows.
     */
    private List<String> mCitySearchList;
    private RecyclerView mRvContent;

    /**
     * Runs the city search when a delayed SEARCH_MSG arrives. It is built with no Looper argument,
     * so it runs on the looper of the thread that creates it in initEventAndData and updates views
     * there.
     */
    class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the box was cleared after the message was posted, mSearchContent is empty by now,
            // so the results list is hidden instead of searched.
            if (msg.what == SEARCH_MSG) {
                if (!TextUtils.isEmpty(mSearchContent)) {
                    mCitySearchList = getSearchList(mList, mSearchContent);
                    mRvSearch.setVisibility(View.VISIBLE);
                    mRvCitySearchAdapter.setNewData(mCitySearchList);
                } else {
                    mRvSearch.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initEventAndData() {
        // Location starts first; its callback calls getData, which writes to mAdapter and
        // mSideIndexBar, both set up further down.
        initLocation();
        mEtSearchContent = findViewById(R.id.et_search_content);
        mTvLocationCity = findViewById(R.id.tv_location_city);
        mGvArea = findViewById(R.id.gv_area);
        mRvContent = findViewById(R.id.rv_content);
        mShc = findViewById(R.id.shc);
        mTvHeaderText = mShc.findViewById(R.id.tv_title);
        mSideIndexBar = findViewById(R.id.side_bar);
        mTvToast = findViewById(R.id.tv_toast);
        mRvSearch = findViewById(R.id.rv_search);
        // The side bar shows the touched label in mTvToast and reports touches to onIndexChanged.
        mSideIndexBar.setOverlayTextView(mTvToast).setOnIndexChangedListener(this);

        View emptyView = View.inflate(mContext, R.layout.item_no_data, null);
        View searchEmptyView = View.inflate(mContext, R.layout.item_no_data, null);
        findViewById(R.id.iv_closed).setOnClickListener(this);
        findViewById(R.id.tv_switch).setOnClickListener(this);

        // mAreaList is still null here; getAreaData later passes the loaded list to the adapter
        // through setData.
        mAreaAdapter = new GvAreaAdapter(mContext, mAreaList);
        mAreaAdapter.setOnSelectedAreaListener(this);
        mGvArea.setAdapter(mAreaAdapter);


        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(mLinearLayoutManager);
        // Rows of type TYPE_HEAD pin to the top in mShc while scrolling: onScrollable shows the
        // header for the section at position, and onInVisible resets and hides it.
        StickyItemDecoration decoration = new StickyItemDecoration(mShc, CityPickerMultiItem.TYPE_HEAD);
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                mShc.scrollChild(position);
                mShc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                mShc.reset();
                mShc.setVisibility(View.INVISIBLE);
            }
        });
        mRvContent.addItemDecoration(decoration);

        // mList is null until getData succeeds, so the adapter starts with no rows and shows
        // emptyView.
        mAdapter = new RvCityPickerAdapter(mList);
        mAdapter.setEmptyView(emptyView);
        mRvContent.setAdapter(mAdapter);
        // The pinned header copies its label from the row at position in mList, the flattened list
        // built by getCityData.
        mShc.setDataCallback(position -> mTvHeaderText.setText(mList.get(position).getHeadText()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvSearch.setLayoutManager(linearLayoutManager);
        mRvCitySearchAdapter = new RvCitySearchAdapter(R.layout.item_rv_city_search, mCitySearchList);
        mRvCitySearchAdapter.setEmptyView(searchEmptyView);
        mRvSearch.setAdapter(mRvCitySearchAdapter);

        mHandler = new DelayHandler();

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchContent = s.toString();
                // Each edit cancels any pending search and posts a new one 500 ms later, so the
                // search runs only after typing pauses for half a second.
                if (mSearchContent.length() > 0) {
                    if (mHandler.hasMessages(SEARCH_MSG)) {
                        mHandler.removeMessages(SEARCH_MSG);
                    }
                    Message delayMsg = new Message();
                    delayMsg.what = SEARCH_MSG;
                    mHandler.sendMessageDelayed(delayMsg, 500);
                } else {
                    // Clearing the box hides results at once; a message still pending is handled
                    // by the empty check in DelayHandler.
                    mRvSearch.setVisibility(View.GONE);
                }
            }
        });

        // A city tapped in a grid row is saved as the chosen city. Unless it is the located city,
        // it is also moved to the front of the comma-separated history.
        mAdapter.setGridItemOnClickListener((String city) -> {
            SharedPreferencesUtil.setString(mContext, "city", city);
            // The located city already leads the recent row, so it is not written to the history.
            if (city.equals(mLocationCityName)) { //如果选择的是定位城市
                SharedPreferencesUtil.setBoolean(mContext, "select_area", false);
                finish();
                return;
            }

            String hisCity = SharedPreferencesUtil.getString(mContext, "city_history", "");
            if(TextUtils.isEmpty(hisCity)){
                SharedPreferencesUtil.setString(mContext, "city_history", city);
            }else{
                // With two or more entries, the chosen city goes first and its older copy is
                // dropped. For five or more, only the first four old entries are scanned:
                // "A,B,C,D,E" plus F gives "F,A,B,C,D", and plus B gives "B,A,C,D".
                if(hisCity.contains(",")){
                    String[] cityArr = hisCity.split(",");
                    if(cityArr.length > 4){
                        String str = city;
                        for (int i = 0; i < 4; i++) {
                            if(!cityArr[i].equals(city)){
                                str = str + "," + cityArr[i];
                            }
                        }
                        SharedPreferencesUtil.setString(mContext, "city_history", str);
                    }else{
                        String str = city;
                        for (int i = 0; i < cityArr.length; i++) {
                            if(!cityArr[i].equals(city)){
                                str = str + "," + cityArr[i];
                            }
                        }
                        SharedPreferencesUtil.setString(mContext, "city_history", str);
                    }
                }else{
                    // A single stored entry gets the chosen city prepended, unless it is the same
                    // city, in which case the history stays as it is.
                    if(!hisCity.equals(city)){
                        String str = city + "," +hisCity;
                        SharedPreferencesUtil.setString(mContext, "city_history", str);
                    }
                }
            }
            SharedPreferencesUtil.setBoolean(mContext, "select_area", false);
            finish();
        });

        // Picking a search result does not touch the history; only the city and the flag are
        // saved.
        mRvCitySearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            SharedPreferencesUtil.setString(mContext, "city", mCitySearchList.get(position));
            SharedPreferencesUtil.setBoolean(mContext, "select_area", false);
            finish();
        });

        //获取区县列表
        String city = UserInfo.getCity();
        getAreaData(city);
        mTvLocationCity.setText(city);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_closed) {
            // Closing sets select_area true only when a district is already stored, so leaving
            // without choosing keeps an earlier district choice in effect.
            if (TextUtils.isEmpty(UserInfo.getArea())) {
                SharedPreferencesUtil.setBoolean(mContext, "select_area", false);
            } else {
                SharedPreferencesUtil.setBoolean(mContext, "select_area", true);
            }
            finish();
        } else if (view.getId() == R.id.tv_switch) {
            // The toast only warns; the grid still toggles, and with no data it shows empty.
            if (mAreaList == null || mAreaList.size() == 0) {
                ToastUtils.show("未获取到区县");
            }
            if (mIsShowArea) {
                mIsShowArea = false;
                mGvArea.setVisibility(View.GONE);
            } else {
                mIsShowArea = true;
                mGvArea.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onSelected(String area) {
        SharedPreferencesUtil.setString(mContext, "area", area);
        SharedPreferencesUtil.setBoolean(mContext, "select_area", true);
        finish();
    }

    @Override
    public void onIndexChanged(String index, int position) {
        if (mList != null) {
            mLinearLayoutManager.scrollToPositionWithOffset(getSectionPosition(mList, index), 0);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 is treated as a usable fix. On failure the city list is still loaded,
        // with an empty recent row.
        if (aMapLocation.getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();//获取纬度
            double longitude = aMapLocation.getLongitude();//获取经度
            // Every 市 character is removed from the located city name, and grid clicks compare the
            // chosen city against this form.
            mLocationCityName = aMapLocation.getCity().replace("市", "");
            String cityHistory = SharedPreferencesUtil.getString(mContext, "city_history", "");
            if (TextUtils.isEmpty(cityHistory)) {
                mLocationCity.add(mLocationCityName);
            } else {
                // With history "A,B" and located city X, the recent row becomes [X, A, B].
                String[] cityArr = (mLocationCityName + "," + cityHistory).split(",");
                mLocationCity = Arrays.asList(cityArr);
            }
            getData();


            // Coordinates are saved as strings, and only after a successful fix.
            SharedPreferencesUtil.setString(mContext, "latitude", String.valueOf(latitude));
            SharedPreferencesUtil.setString(mContext, "longitude", String.valueOf(longitude));

        } else {
            ToastUtils.show("定位失败");
            getData();
        }

    }

    /**
     * Requests one high-accuracy fix with this activity as the listener. The privacy consent calls
     * run before the client is built. Any exception during setup is rethrown unchecked, which
     * aborts the activity's setup.
     */
    private void initLocation() {
        try {
            //隐私政策合规检查
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true,true);
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位一次
            locationOption.setOnceLocation(true);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(locationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Posts the city to the district endpoint. On a true status the data is parsed as a list of
     * AreaBean and given to the grid; otherwise the server message is toasted. The loading dialog
     * is dismissed on both success and error.
     */
    public void getAreaData(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        HttpUntil.HttpPost(HttpUrl.LIST_AREA, map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();
                ResponseList responseList = gson.fromJson(response, ResponseList.class);
                if (responseList.isStatus()) {
                    List<AreaBean> areaList = gson.fromJson(responseList.getData(), new TypeToken<List<AreaBean>>() {
                    }.getType());
                    mAreaList = areaList;
                    mAreaAdapter.setData(areaList);
                    // The loaded grid stays hidden until the switch button is pressed.
                    mGvArea.setVisibility(View.GONE);
                } else {
                    ToastUtils.show(responseList.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Fetches every city with an empty search term, then rebuilds mList with the recent row from
     * mLocationCity. It refreshes the list and the side index together so section headers and
     * index labels agree.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("search", "");
        HttpUntil.HttpPost(HttpUrl.LIST_CITY, map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("LIST_FIND_CATEGORY_URL", response);
                Gson gson = new Gson();

                Response responseList = gson.fromJson(response, Response.class);
                if (responseList.isStatus()) {
                    CityPickerBean bean = gson.fromJson(responseList.getData(), new TypeToken<CityPickerBean>() {
                    }.getType());
                    mData = bean;
                    mList = getCityData(mLocationCity, bean);
                    mAdapter.setNewData(mList);
                    mSideIndexBar.setIndexItems(getSideBarData(bean.getList_letter()));
                } else {
                    ToastUtils.show(responseList.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Flattens the response into rows in display order: recent header, one grid row of city, hot
     * header, one grid row of hot names, then for each letter a header followed by one row per
     * city. Letter A with two cities and B with one gives 4 + 3 + 2 = 9 rows; the boolean marks
     * the recent grid as true and the hot grid as false.
     */
    public List<CityPickerMultiItem> getCityData(List<String> city, CityPickerBean bean) {
        List<CityPickerMultiItem> list = new ArrayList<>();
        list.add(new CityPickerMultiItem("最近"));
        list.add(new CityPickerMultiItem(city, true));
        List<String> hotList = new ArrayList<>();

        list.add(new CityPickerMultiItem("热门"));
        for (int i = 0; i < bean.getList_hot().size(); i++) {
            hotList.add(bean.getList_hot().get(i).getCity());
        }
        list.add(new CityPickerMultiItem(hotList, false));
        for (int i = 0; i < bean.getList_letter().size(); i++) {
            list.add(new CityPickerMultiItem(bean.getList_letter().get(i).getLetter()));
            for (int j = 0; j < bean.getList_letter().get(i).getList_city().size(); j++) {
                list.add(new CityPickerMultiItem(bean.getList_letter().get(i).getList_city().get(j).getCity(), CityPickerMultiItem.TYPE_CITY));
            }
        }
        return list;
    }

    /**
     * Side bar labels in the same order and text as the headers from getCityData, since
     * getSectionPosition matches them by exact text.
     */
    public List<String> getSideBarData(List<CityPickerBean.ListLetterBean> letter) {
        List<String> list = new ArrayList<>();
        list.add("最近");
        list.add("热门");
        for (int i = 0; i < letter.size(); i++) {
            list.add(letter.get(i).getLetter());
        }
        return list;
    }

    /**
     * Returns the index of the first row whose header text equals index, or 0 when none does.
     */
    public int getSectionPosition(List<CityPickerMultiItem> list, String index) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getHeadText()) && list.get(i).getHeadText().equals(index)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Collects, in list order, the city names that contain search as a case-sensitive substring;
     * rows with an empty city name are skipped.
     */
    public List<String> getSearchList(List<CityPickerMultiItem> list, String search) {
        List<String> mCitySearchList = new ArrayList<>();
        // city data may not be loaded yet
        if (list == null) {
            return mCitySearchList;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getCityName()) && list.get(i).getCityName().contains(search)) {
                mCitySearchList.add(list.get(i).getCityName());
            }
        }
        return mCitySearchList;
    }

    /**
     * Stops and releases the location client before the base teardown, then drops the reference.
     */
    @Override
    protected void onDestroy() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(UserInfo.getArea())) {
            SharedPreferencesUtil.setBoolean(mContext, "select_area", false);
        } else {
            SharedPreferencesUtil.setBoolean(mContext, "select_area", true);
        }
        super.onBackPressed();
    }
}
