/*
 * Fetches the invitation data once into shareBean and fills the poster's background, QR code and
 * inviter line from it. The share buttons build a OnekeyShare around the invitation link for a
 * fixed WeChat platform. Until that link has loaded, they only show a toast. Saving reuses
 * ShareActivity.saveViewToGallery on the poster container.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.ShareBean2;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Invite friends: a poster with the user's invitation QR code and mobile, shared as the invitation
 * link to WeChat friends or moments, or saved as a picture.
 */
public class ShareActivity2 extends BaseActivity {

    /**
     * Null until GET_SHARE_QRCODE succeeds; share checks it before use.
     */
    private ShareBean2 shareBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share2);
        super.onCreate(savedInstanceState);
        setTitle("邀请好友");
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_share2_wechat).setOnClickListener(v -> share(Wechat.NAME));
        // Each button fixes its own platform, so the share goes straight to WeChat friends or
        // moments.
        findViewById(R.id.tv_share2_moments).setOnClickListener(v -> share(WechatMoments.NAME));
        // Saves the poster view as currently drawn, so a save before the data loads stores the
        // layout's defaults.
        findViewById(R.id.tv_share2_save).setOnClickListener(v ->
                ShareActivity.saveViewToGallery(this, findViewById(R.id.ll_share2_poster)));
        getShareQRCode();
    }

    private void getShareQRCode() {
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        HttpUntil.HttpPost(HttpUrl.GET_SHARE_QRCODE, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_SHARE_QRCODE", response);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response res = gson.fromJson(response, Response.class);
                if (res.isStatus()) {
                    shareBean = gson.fromJson(res.getData(), ShareBean2.class);
                    // Without a bg_pic, the layout's own background is kept.
                    if (!TextUtils.isEmpty(shareBean.getBg_pic())) {
                        GlideImageLoader.displayImage(ShareActivity2.this, shareBean.getBg_pic(),
                                findViewById(R.id.iv_share2_bg));
                    }
                    GlideImageLoader.displayImage(ShareActivity2.this, shareBean.getUser_qrcode(),
                            findViewById(R.id.iv_share2_qr_code));
                    // The server's mobile is preferred. An empty one falls back to the logged-in
                    // user's phone, and a null result shows nothing after the label.
                    String mobile = TextUtils.isEmpty(shareBean.getMobile()) ? UserInfo.getPhone() : shareBean.getMobile();
                    ((TextView) findViewById(R.id.tv_share2_mobile)).setText("邀请人：" + (mobile == null ? "" : mobile));
                } else {
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    private void share(String platform) {
        // Needs both a loaded bean and a non-empty link, because the link serves as both the title
        // URL and the share URL.
        if (shareBean == null || TextUtils.isEmpty(shareBean.getShare_link())) {
            ToastUtils.show("暂无邀请链接");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl(shareBean.getShare_link());
        oks.setText("我在五牛惠生活发现了好多优惠，快来一起注册吧。");
        String qr = shareBean.getUser_qrcode();
        if (!TextUtils.isEmpty(qr)) {
            // Follows the same rule as ShareActivity: a value without "http" is a server path and
            // gets BASE_URL in front. An empty QR sets no image.
            oks.setImageUrl(qr.contains("http") ? qr : HttpUrl.BASE_URL + qr);
        }
        oks.setUrl(shareBean.getShare_link());
        oks.setPlatform(platform);
        oks.show(this);
    }
}
