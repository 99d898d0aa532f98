/*
 * Shows the current user's referrer: avatar, name, phone, and an icon marking a merchant or an
 * ordinary user. onCreate binds the views, sets up a transparent status bar with dark icons over
 * the title bar, then requests the referrer behind a loading dialog. A successful reply fills the
 * views and stores the referrer's user id, which the community button passes on to
 * PersonalCenterActivity. The other two buttons close the screen or show an explanation dialog.
 */
package com.dorderel.fivecattle.UI.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.Experience.PersonalCenterActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.MyRefereeBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.customize.ZQImageViewRoundOval;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * @Description 我的推荐人
 */
public class MyRefereeActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.iv_head_image)
    ZQImageViewRoundOval mIvHeadImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    private PromptDialog mPromptDialog;
    /**
     * Stays 0 until a successful reply, so an earlier tap on the community button passes 0 as
     * user_id.
     */
    private int mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referee);
        ButterKnife.bind(this);
        // Lays the content under a transparent status bar with dark icons; mTitleBar is the view
        // the library adjusts for it.
        ImmersionBar.with(this)
                .titleBar(mTitleBar, false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        mPromptDialog = new PromptDialog(this);
        getReferenceInfo();
    }

    @OnClick({R.id.tv_community, R.id.iv_back, R.id.iv_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_about:
                String mgs = "“我的推荐人”是您在平台注册时\n填写或默认推荐您注册的用户。";
                // Title, confirm text and hidden cancel button are set after show(); both
                // callbacks only dismiss the dialog.
                ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, mgs, 0);
                dialog.show();
                dialog.setTitle("我的推荐人说明");
                dialog.setConfirmText("知道了");
                dialog.setCancelVisibility(false);
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_community:
                // The extra is put as an int under the key "user_id".
                startActivity(new Intent(this, PersonalCenterActivity.class).putExtra("user_id",mUserId));
                break;
        }
    }

    /**
     * Sends the same request as MyFansActivity.getReferenceInfo. The loading dialog is dismissed
     * on both outcomes. Each parsed reply's message is toasted, and the views and mUserId change
     * only on a true status.
     */
    private void getReferenceInfo() {
        mPromptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.GET_REFERENCE_INFO_URL, params, new StringCallback() {
            @Override
            public void onResponse(String res, int id) {
                mPromptDialog.dismiss();
                Log.e("LIST_ARTICLE_COMMENT_URL", res);
                Gson gson = new Gson();
                Response response = gson.fromJson(res, Response.class);
                ToastUtils.show(response.getMsg());
                if (response.isStatus()) {
                    MyRefereeBean referenceInfo = gson.fromJson(response.getData(), MyRefereeBean.class);
                    GlideImageLoader.displayImage(MyRefereeActivity.this, referenceInfo.getHead_pic(), mIvHeadImage);
                    mTvName.setText(referenceInfo.getUser_name());
                    mTvPhone.setText(referenceInfo.getMobile());
                    // register_type 2 selects the merchant icon; any other value shows the user
                    // icon.
                    if (referenceInfo.getRegister_type() == 2) {
                        mIvType.setImageResource(R.mipmap.icon_merchant);
                    } else {
                        mIvType.setImageResource(R.mipmap.icon_user);
                    }
                    mUserId = referenceInfo.getUser_id();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mPromptDialog.dismiss();
            }
        });
    }

    /**
     * Both lifecycle overrides only call through to the superclass.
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
