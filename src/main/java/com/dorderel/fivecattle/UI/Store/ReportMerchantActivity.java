/*
 * Lets the user report a store. It shows the store name and logo taken from the launching intent,
 * offers four report types, requires a text, and takes up to three images from the album or camera
 * before posting the report. On submit, the selected images are compressed one by one, and each
 * result is Base64-encoded and joined with commas into mPics. insertReport runs once the count of
 * compressed files equals the number of selected images; with no images, mPics is cleared and the
 * post goes out at once. mLstPicture is the same list the grid adapter shows, and the adapter is
 * refreshed after each add or delete.
 */
package com.dorderel.fivecattle.UI.Store;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.SelectCity.MyGridView;
import com.dorderel.fivecattle.adapter.GvSelectImageAdapter;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.CameraPictureTool;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.dorderel.fivecattle.tool.PhotoUntil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportMerchantActivity extends AppCompatActivity implements GvSelectImageAdapter.OnClickImageListener {

    @BindView(R.id.title_bar) RelativeLayout mTitleBar;
    @BindView(R.id.iv_pic) ImageView mIvPic;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_qualification) TextView mTvQualification;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_address) TextView mTvAddress;
    @BindView(R.id.tv_other) TextView mTvOther;
    @BindView(R.id.tv_add_more) TextView mTvAddMore;
    @BindView(R.id.et_content) EditText mEtContent;
    @BindView(R.id.iv_clear) ImageView mIvClear;
    @BindView(R.id.gv_pic) MyGridView mGvPic;
    ImageView mIvThreeDelete;
    private int mStoreId;//商家ID
    private String mName;
    /**
     * Logo address from the intent extra shop_logo, loaded into mIvPic once in onCreate.
     */
    private String mUrl;

    private Drawable mCheckDrawable;//选中图标
    private Drawable mUnCheckDrawable;//未中图标

    private PromptDialog mPromptDialog;
    private PromptButton mCancle;
    /**
     * Paths of the chosen images; the adapter holds this same list instance, and onActivityResult
     * keeps its size at three or fewer.
     */
    private List<String> mLstPicture = new ArrayList<>();
    private GvSelectImageAdapter mAdapter;

    private int mType = 1;//举报类型：1 资质，2 价格，3 地址 ,4 其他
    /**
     * Comma-joined Base64 strings of the compressed images; insertReport sends them as pics only
     * when non-empty.
     */
    private String mPics;
    private boolean mIsFirst = true;//是否是第一张图片
    /**
     * Count of files compressed so far in the current submit; LuBanImage resets it, and the post
     * is sent when it reaches the list size.
     */
    private int mIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_merchant);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(mTitleBar,false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mPromptDialog = new PromptDialog(this);
        mCancle = new PromptButton("取消", null);

        // Without a store_id extra this is 0, and 0 is then sent as store_id.
        mStoreId = getIntent().getIntExtra("store_id", 0);
        mName = getIntent().getStringExtra("shop_name");
        mUrl = getIntent().getStringExtra("shop_logo");
        mTvName.setText(mName);
        GlideImageLoader.displayImage(this, mUrl, mIvPic);

        mCheckDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_cb_check);
        // setCompoundDrawables draws a drawable using its own bounds, so the bounds must be set
        // here or the check icons would have zero size.
        mCheckDrawable.setBounds(0, 0, mCheckDrawable.getMinimumWidth(), mCheckDrawable.getMinimumHeight());
        mUnCheckDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_cb_uncheck);
        mUnCheckDrawable.setBounds(0, 0, mUnCheckDrawable.getMinimumWidth(), mUnCheckDrawable.getMinimumHeight());
        // The adapter gets the list itself, so later changes to mLstPicture are what setData
        // redraws.
        mAdapter = new GvSelectImageAdapter(this,mLstPicture);
        mAdapter.setOnClickAddImageListener(this);
        mGvPic.setAdapter(mAdapter);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds at least one character.
                if(s.toString().length()>0)
                    mIvClear.setVisibility(View.VISIBLE);
                else
                    mIvClear.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.tv_qualification,R.id.tv_price,R.id.tv_address,R.id.tv_other,R.id.iv_clear,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qualification://资质
                // Each type branch sets mType and gives the checked icon to exactly one of the
                // four labels, so they act as a single choice; mType starts at 1 even before any
                // tap.
                mType = 1;
                mTvQualification.setCompoundDrawables(null, null, mCheckDrawable, null);
                mTvPrice.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvAddress.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvOther.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                break;
            case R.id.tv_price://价格
                mType = 2;
                mTvQualification.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvPrice.setCompoundDrawables(null, null, mCheckDrawable, null);
                mTvAddress.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvOther.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                break;
            case R.id.tv_address://地址
                mType = 3;
                mTvQualification.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvPrice.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvAddress.setCompoundDrawables(null, null, mCheckDrawable, null);
                mTvOther.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                break;
            case R.id.tv_other://其他
                mType = 4;
                mTvQualification.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvPrice.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvAddress.setCompoundDrawables(null, null, mUnCheckDrawable, null);
                mTvOther.setCompoundDrawables(null, null, mCheckDrawable, null);
                break;
            case R.id.iv_clear://清除内容
                mEtContent.setText("");
                mIvClear.setVisibility(View.GONE);
                break;
            case R.id.tv_submit://提交
                //获取输入申请内容
                final String strReport = mEtContent.getText().toString();
                // An empty text stops here, before the loading dialog is shown.
                if (TextUtils.isEmpty(strReport)) {
                    ToastUtils.show("补充内容不能为空");
                    return;
                }
                // The loading dialog stays until the request answers or an error prompt replaces
                // it.
                mPromptDialog.showLoading("加载中...");
                if (mLstPicture != null && mLstPicture.size() > 0) {
                    // Compression works on this copy, so the size checked in onSuccess cannot
                    // change if mLstPicture is edited while files are being compressed.
                    List< String > list = new ArrayList<>();
                    for(int i = 0;i<mLstPicture.size();i++){
                        list.add(mLstPicture.get(i));
                    }
                    LuBanImage(list,strReport);
                }else{
                    //如果没有图片
                    mPics = "";
                    // mPics was cleared first so that images from an earlier submit are not sent
                    // again.
                    insertReport(strReport);
                }

                break;
        }
    }

    //添加图片
    @Override
    public void onClickAdd() {
        // The sheet is opened from the callback passed below, which is handed to PermissionTool
        // with request code 8888.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionTool.checkAndRequestMorePermissions(this, perms, 8888, () -> {
            // The sheet offers cancel, album and camera; the chosen path comes back later through
            // onActivityResult.
            mPromptDialog.showAlertSheet("", true,
                    mCancle,
                    new PromptButton("相册", button -> {
                        CameraPictureTool.getInstance().openAlbum(ReportMerchantActivity.this, true);
                    }),
                    new PromptButton("拍照", button -> {
                        CameraPictureTool.getInstance().openCamera(ReportMerchantActivity.this);
                    }));
        });
    }

    //删除图片
    @Override
    public void onClickDelete(int position) {
        // The position comes from the adapter and removes by index, not by value.
        this.mLstPicture.remove(position);
        mAdapter.setData(mLstPicture);
    }

    //选择显示图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New paths are gathered here first, so a batch that breaks the limit can be dropped as a
        // whole.
        List<String> lstPicture = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraPictureTool.REQUEST_CAMERA: //拍照
                    lstPicture.add(CameraPictureTool.getInstance().FileImagePath.getPath());
                    // Broadcasting a media scan for the new photo file makes it show up in the
                    // device gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + CameraPictureTool.getInstance().FileImagePath.getPath()));
                    sendBroadcast(intent);
                    break;
                case CameraPictureTool.REQUEST_ALBUM:  // 相册
                    // The album can return several paths at once.
                    lstPicture.addAll(CameraPictureTool.getInstance().getPathByIntent(this, data));
                    break;
                default:
                    break;
            }

            // Example: with 2 images already chosen, picking 2 more gives 4 > 3, so neither is
            // added; picking 1 gives 3 and it is added.
            if (mLstPicture.size()+lstPicture.size() > 3) {
                ToastUtils.show("照片最大不能超过3张");
                return;
            }
            mLstPicture.addAll(lstPicture);
            mAdapter.setData(mLstPicture);
        }
    }

    //提交
    private void insertReport(String strReport){
        // All values are sent as strings, so the ints are concatenated onto an empty string.
        Map<String, String> mapContent = new HashMap<>();
        mapContent.put("user_id", "" + UserInfo.getUserId());
        mapContent.put("store_id", "" + mStoreId);
        mapContent.put("type", "" + mType);
        mapContent.put("content", strReport);
        if(!TextUtils.isEmpty(mPics)){
            mapContent.put("pics", mPics);
        }

        // The POST is asynchronous, and both callbacks end the loading state.
        HttpUntil.HttpPost(HttpUrl.INSERT_REPORT, mapContent, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mPromptDialog.dismiss();
                Log.e("LIST_USER_EVALUATE_URL", response);
                Gson gson = new Gson();
                // The reply is parsed into Response, and only its status and message are read.
                Response mResponse = gson.fromJson(response, Response.class);
                if (mResponse.isStatus()) {
                    ToastUtils.show(mResponse.getMsg());
                    finish();
                } else {
                    // A failure message containing 用户id is treated as not logged in: the login
                    // screen opens and this screen stays below it.
                    if (mResponse.getMsg().contains("用户id")) {
                        ToastUtils.show("尚未登录，请登录");
                        Intent mIntent = new Intent(ReportMerchantActivity.this, LoginActivity.class);
                        startActivity(mIntent);
                    } else {
                        ToastUtils.show(mResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Compresses the given paths, then builds mPics and calls insertReport with the report text
     * once every file has been handled.
     */
    private void LuBanImage(List<String> list,String strReport) {
        //鲁班压缩，100kb以下不压缩
        mIndex = 0;
        mIsFirst =  true;
        // onSuccess runs once for each compressed file, and that is what drives mIndex.
        Luban.with(this).load(list)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        mIndex++;
                        Log.e("55555 mIndex:",""+mIndex);
                        String strFile = PhotoUntil.file2Base64(file);
                        // The first result goes in without a comma; for three files a, b, c the
                        // value becomes a,b,c.
                        if(mIsFirst){
                            mPics = strFile;
                            mIsFirst = false;
                        }else{
                            mPics +=","+strFile;
                        }
                        // With three images, the third onSuccess makes mIndex 3, equal to
                        // list.size(), and the report is posted once.
                        if(mIndex==list.size()){
                            insertReport(strReport);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replaces the loading dialog with an error prompt on a compression failure;
                        // no report request is made for this run.
                        mPromptDialog.showError("图片压缩失败");
                    }
                }).launch();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
