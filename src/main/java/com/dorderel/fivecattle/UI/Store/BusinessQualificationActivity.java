/*
 * Shows a store's business qualification details. onCreate reads the store_id extra (0 if it is
 * absent) and posts it to the business-info endpoint while a loading dialog is shown. The response
 * callback fills six labelled text rows and up to two license images. A text row is hidden when
 * the server sends the placeholder 暂无 for it, and the whole info block is hidden when all six rows
 * are. The image URLs saved from the response are shared with onClick, which opens a full-screen
 * preview of the tapped image.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.bean.BusinessQualificationBean;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class BusinessQualificationActivity extends AppCompatActivity {

    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicense;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_legal_person)
    TextView mTvLegalPerson;
    @BindView(R.id.tv_license_no)
    TextView mTvLicenseNo;
    @BindView(R.id.tv_main_business)
    TextView mTvMainBusiness;
    @BindView(R.id.tv_validity_period)
    TextView mTvValidityPeriod;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.v_line)
    View mVLine;

    /**
     * Reused list handed to the preview screen; it is cleared before each tap so it holds exactly
     * one URL.
     */
    private List<String> mList = new ArrayList<>();
    private PromptDialog mPromptDialog;
    /**
     * Taken from the first picture in the response and read later by onClick.
     */
    private String mBusinessLicenseUrl;
    /**
     * Taken from the second picture only when that picture's URL is non-empty.
     */
    private String mLicenseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_qualification);
        ButterKnife.bind(this);
        // titleBar offsets mTitleBar so the title bar is not covered by the transparent status
        // bar.
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)//状态栏字体是深色
                .init();
        // The dialog has to exist before getData runs, because getData shows it right away.
        mPromptDialog = new PromptDialog(this);
        // A missing extra gives 0, and the request still sends it as "0".
        getData(getIntent().getIntExtra("store_id",0));
    }

    private void getData(int store_id) {
        // Dismissed in both onResponse and onError, so the dialog closes whichever way the request
        // ends.
        mPromptDialog.showLoading("数据加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(store_id));
        HttpUntil.HttpPost(HttpUrl.GET_BUSINESS_INFO, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("GET_BUSINESS_INFO:", response);
                // Gson maps the response into the bean; only status 1 changes the screen, and any
                // other status leaves the layout as it was inflated.
                BusinessQualificationBean bean = new Gson().fromJson(response, BusinessQualificationBean.class);
                if (bean.getStatus() == 1) {
                    // Turns true as soon as any of the six rows has real text; for example, if
                    // only the address is real, the flag ends true and only mTvAddress stays
                    // visible, showing its 经营地址： prefix.
                    boolean isExistInfo = false;
                    // Each check compares against the exact placeholder; any other value,
                    // including an empty string, is shown with its label.
                    if (bean.getData().getValid_period().equals("暂无")) {
                        mTvValidityPeriod.setVisibility(View.GONE);
                    } else {
                        mTvValidityPeriod.setText("有效期：" + bean.getData().getValid_period());
                        isExistInfo = true;
                    }
                    if (bean.getData().getBusiness().equals("暂无")) {
                        mTvMainBusiness.setVisibility(View.GONE);
                    } else {
                        mTvMainBusiness.setText("主体业态：" + bean.getData().getBusiness());
                        isExistInfo = true;
                    }
                    if (bean.getData().getReg_num().equals("暂无")) {
                        mTvLicenseNo.setVisibility(View.GONE);
                    } else {
                        mTvLicenseNo.setText("许可证号：" + bean.getData().getReg_num());
                        isExistInfo = true;
                    }
                    if (bean.getData().getPerson().equals("暂无")) {
                        mTvLegalPerson.setVisibility(View.GONE);
                    } else {
                        mTvLegalPerson.setText("法定代表人：" + bean.getData().getPerson());
                        isExistInfo = true;
                    }
                    if (bean.getData().getAddress().equals("暂无")) {
                        mTvAddress.setVisibility(View.GONE);
                    } else {
                        mTvAddress.setText("经营地址：" + bean.getData().getAddress());
                        isExistInfo = true;
                    }
                    if (bean.getData().getName().equals("暂无")) {
                        mTvName.setVisibility(View.GONE);
                    } else {
                        mTvName.setText("单位名称：" + bean.getData().getName());
                        isExistInfo = true;
                    }
                    // If all six fields held the placeholder, the whole info container is hidden,
                    // not just the rows.
                    if (!isExistInfo) {
                        mLlInfo.setVisibility(View.GONE);
                    }

                    // The first picture is used as the business license; unlike the second
                    // picture, its URL is not checked for emptiness.
                    if (bean.getData().getList_pic().size() > 0) {
                        mBusinessLicenseUrl = bean.getData().getList_pic().get(0).getPic();
                        GlideImageLoader.displayImage(BusinessQualificationActivity.this, mBusinessLicenseUrl, mIvBusinessLicense);
                    }

                    // The second picture goes to the license image; if it is missing or empty,
                    // both that image and the divider mVLine are hidden.
                    if (bean.getData().getList_pic().size() > 1 && !TextUtils.isEmpty(bean.getData().getList_pic().get(1).getPic())) {
                        mLicenseUrl = bean.getData().getList_pic().get(1).getPic();
                        GlideImageLoader.displayImage(BusinessQualificationActivity.this, mLicenseUrl, mIvLicense);
                    }else {
                        mIvLicense.setVisibility(View.GONE);
                        mVLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.dismiss();
            }
        });
    }

    /**
     * The intent is built up front but started only in the two image cases; back just finishes the
     * activity.
     */
    @OnClick({R.id.iv_back, R.id.iv_business_license, R.id.iv_license})
    public void onClick(View view) {
        Intent intentImage = new Intent(this, ImagePreviewActivity.class);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_business_license:
                // Cleared so the preview gets only the tapped image and not one from an earlier
                // tap.
                mList.clear();
                mList.add(mBusinessLicenseUrl);
                // The cast works because mList is created as an ArrayList.
                intentImage.putStringArrayListExtra("imageList", (ArrayList<String>) mList);
                startActivity(intentImage);
                break;
            case R.id.iv_license:
                mList.clear();
                mList.add(mLicenseUrl);
                intentImage.putStringArrayListExtra("imageList", (ArrayList<String>) mList);
                startActivity(intentImage);
                break;
        }
    }


    /**
     * onResume and onPause only call the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
