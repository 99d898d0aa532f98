/*
 * Collects a real name and a province, city and district choice, then posts them as a join-agent
 * request. onCreate parses the bundled city.json into a province-city-county tree. The pickers'
 * string lists are filled from that tree: provinces on first tap, cities when a province is
 * picked, and counties when a city is picked. Each pick also clears every lower level, so choices
 * must be made top-down. On commit, the name and all three choices are checked before
 * insertJoinAgent posts them. The form is swapped for a success panel only when the server reports
 * success.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JoinAgentActivity extends BaseActivity {

    @BindView(R.id.tv_select_province)
    TextView tvSelectProvince;

    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;

    @BindView(R.id.ll_submit_success)
    LinearLayout llSubmitSuccess;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.edt_true_name)
    EditText edtTrueName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Replaced by a freshly configured picker on each selectAddress call.
     */
    private SinglePicker<String> picker;
    /**
     * Names shown in the province picker; filled once from provinceData in provinceData's order.
     */
    private List<String> listProvince = new ArrayList<>();
    /**
     * Rebuilt from the chosen province's cities on each province pick; stays empty until one is
     * made, which blocks the city picker.
     */
    private List<String> listCity = new ArrayList<>();
    /**
     * Rebuilt from the chosen city's counties on each city pick, and cleared when the province
     * changes.
     */
    private List<String> listDistrict = new ArrayList<>();

    /**
     * Picked names; null until chosen, and reset to null when a higher level is re-picked.
     */
    private String province,city,district;

    private ArrayList<Province> provinceData = new ArrayList<>();

    /**
     * Index of the picked province in provinceData, needed later to find the picked city's
     * counties.
     */
    private int poisition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_agent);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setTitle("加盟代理");

        // 将省市区的数据转换为 字符串 ，并且解析数据
        try {
            // If the asset cannot be read or parsed, the exception is only printed and
            // provinceData stays empty, so the province picker has no items.
            String json = ConvertUtils.toString(getAssets().open("city.json"));
            provinceData.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_district, R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_province:
                // The list is built on the first tap and reused afterwards; with empty
                // provinceData it stays empty and the loop reruns on every tap.
                if (listProvince.size() <= 0){
                    promptDialog.showLoading("加载中...");
                    for (int i = 0; i < provinceData.size(); i++) {
                        listProvince.add(provinceData.get(i).getAreaName());
                    }
                }
                // Dismisses on every tap, including taps where no loading dialog was shown.
                promptDialog.dismiss();
                selectAddress(tvSelectProvince, listProvince);
                break;
            case R.id.tv_select_city:
                if (listCity.size() <= 0){
                    ToastUtils.show("请选择意向省份");
                    return;
                }
                selectAddress(tvSelectCity, listCity);
                break;
            case R.id.tv_select_district:
                if (listDistrict.size() <= 0){
                    ToastUtils.show("请选择意向城市");
                    return;
                }
                selectAddress(tvSelectDistrict, listDistrict);
                break;
            case R.id.tv_commit:

                String trueName = edtTrueName.getText().toString();
                if (TextUtils.isEmpty(trueName)){
                    ToastUtils.show("请输入真实姓名");
                    return;
                }

                // Because re-picking a province or city nulls the levels below it, this check also
                // rejects a changed province that has no new city and district.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)){
                    ToastUtils.show("请选择意向城市");
                    return;
                }
                insertJoinAgent(trueName);
                break;
        }
    }


    /**
     * Posts the name and the three area names with the user id. The user id is concatenated onto
     * an empty string to get a String value.
     */
    private void insertJoinAgent(String trueName) {

        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("true_name", trueName);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        HttpUntil.HttpPost(HttpUrl.INSERT_JOIN_AGENT_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the form stays visible, so the user can tap commit again.
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {
                promptDialog.dismiss();
                Log.e("LIST_LIKE_URL", s);
                Gson gson = new Gson();
                Response response = gson.fromJson(s, Response.class);
                // A true status hides the form and shows the success panel; otherwise the server's
                // message is shown and the form stays.
                if (response.isStatus()) {
                    llSubmitSuccess.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                }else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }


    /**
     * 选择地址
     */
    public void selectAddress(final TextView textView, List<String> selectData) {

        // Copies selectData, so later clears of listCity or listDistrict do not alter the list
        // handed to this picker.
        List<String> provinceList = new ArrayList<>();
        for (int i = 0; i < selectData.size(); i++) {
            provinceList.add(selectData.get(i));
        }

        picker = new SinglePicker<>(this, provinceList);
        picker.setGravity(0x17);
        picker.setWheelModeEnable(false);
        picker.setSelectedTextColor(0xFF323232);  //选中字体的颜色
        picker.setUnSelectedTextColor(0xFF939090);// 未选中的颜色
        picker.setCancelTextColor(0xFFF94D1E);//取消字体的颜色
        picker.setSubmitTextColor(0xFFF94D1E);
        picker.setTopLineVisible(false); //隐藏上划线
        picker.setTopHeight(50);        //顶部高度
        picker.setLineColor(0x00000000); // 线颜色
        picker.setTopPadding(15); //线上文字的padding
        picker.setCanLoop(true); // 允许循环滚动
        picker.setTopBackgroundColor(0xFFEEEEEE); //顶部背景颜色
        picker.setTitleText("");
        LineConfig lineConfig = new LineConfig(); //创建默认线信息 为自定义准备
        lineConfig.setColor(0xFFEEEEEE); //线颜色
        picker.setLineConfig(lineConfig);
        picker.setBackgroundColor(0xFFFFFFFF); //背景颜色
        picker.setSelectedIndex(0);  // 选中项 0代表第一个
        picker.setItemWidth(-1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The tapped TextView's id tells which level was picked.
                textView.setText(item);
                switch (textView.getId()){
                    case R.id.tv_select_province:
                        province = item;
                        // index matches provinceData, because listProvince was filled in
                        // provinceData's order; for example, picking the fourth name stores 3 and
                        // reads provinceData.get(3).
                        poisition = index;
                        // Clears the city and district lists, values and labels so that a city
                        // from the previous province cannot be submitted.
                        listCity.clear();
                        listDistrict.clear();
                        city = null;
                        district = null;
                        tvSelectCity.setText("");
                        tvSelectDistrict.setText("");
                        for (int i = 0; i < provinceData.get(index).getCities().size(); i++) {
                            listCity.add(provinceData.get(index).getCities().get(i).getAreaName());
                        }
                        break;
                    case R.id.tv_select_city:
                        city = item;
                        listDistrict.clear();
                        district = null;
                        tvSelectDistrict.setText("");
                        // index matches getCities() of the province at poisition, because listCity
                        // was built in that order.
                        for (int i = 0; i < provinceData.get(poisition).getCities().get(index).getCounties().size(); i++) {
                            listDistrict.add(provinceData.get(poisition).getCities().get(index).getCounties().get(i).getAreaName());
                        }
                        break;
                    case R.id.tv_select_district:
                        district = item;
                        break;
                }
            }
        });
        picker.show();

    }
}
