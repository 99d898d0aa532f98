/*
 * Shows a share page for one order: the order id from the launching intent and the current user id
 * are posted to the server, and the returned store name, amount, saved money and share URL fill
 * two copies of the same content, the visible layout and an off-screen view. The share URL is
 * drawn as a QR code into both copies. Tapping the right title icon opens a bottom sheet that
 * either renders the off-screen view to an image and opens the share sheet for a WeChat target, or
 * saves that image to storage. Sharing relies on the server data having arrived, because until
 * then the off-screen view shows whatever its layout starts with.
 */
package com.dorderel.fivecattle.UI.My.Order;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.OrderShareBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.DensityUtil;
import com.dorderel.fivecattle.tool.ImageUntils;
import com.dorderel.fivecattle.tool.Log;
import com.dorderel.fivecattle.tool.PermissionTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderShareActivity extends BaseActivity {
    /**
     * QR image view inside shareView, filled through findViewById rather than the binder because
     * shareView is never part of the activity's content.
     */
    private ImageView ivCode;
    /**
     * Last QR bitmap drawn, set on both QR image views.
     */
    private Bitmap mBitmap;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Order to share; 0 when the intent carries no order_id extra.
     */
    private int order_id;
    private View shareView;
    private TextView tvDiscount;
    private TextView tvShareAmount;
    private TextView tvShareName;
    private String URL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_share);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        this.order_id = getIntent().getIntExtra("order_id", 0);
        setTitle("立即分享");
        this.mIvRight.setVisibility(View.VISIBLE);
        // Off-screen view that is rendered to a bitmap for sharing
        this.shareView = LayoutInflater.from(this).inflate(R.layout.layout_order_share_view, null);
        // These four views live in shareView and mirror the bound views with the same ids in the
        // screen layout; setData and createQRcodeImage write both sets.
        this.ivCode = this.shareView.findViewById(R.id.iv_qr_code);
        this.tvDiscount = this.shareView.findViewById(R.id.tv_discount);
        this.tvShareName = this.shareView.findViewById(R.id.tv_name);
        this.tvShareAmount = this.shareView.findViewById(R.id.tv_amount);
        getShareQRCode();
    }

    /**
     * Requests the share data for order_id and hands it to setData. On a response the loading
     * dialog is dismissed before parsing; on a network error the same dialog switches to an error
     * state instead.
     */
    private void getShareQRCode() {
        this.promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserInfo.getUserId());
        params.put("order_id", "" + this.order_id);
        HttpUntil.HttpPost(HttpUrl.GET_SHARE_OREDER_QRCODE, params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("GET_SHARE_OREDER_QRCODE", response);
                OrderShareActivity.this.promptDialog.dismiss();
                Gson gson = new Gson();
                // The body is parsed in two steps: first the common Response wrapper, then, only
                // when its status is true, its data field as OrderShareBean; otherwise the server
                // message is toasted and no view is filled.
                Response response1 = gson.fromJson(response, Response.class);
                if (response1.isStatus()) {
                    OrderShareActivity.this.setData(gson.fromJson(response1.getData(), OrderShareBean.class));
                } else {
                    ToastUtils.show(response1.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                OrderShareActivity.this.promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Writes each value to the visible view and to its shareView twin so the shared image matches
     * the screen. The amount goes through the share_amount format string and Html.fromHtml, so
     * markup in that resource is rendered; the saved money gets a currency suffix appended.
     */
    private void setData(OrderShareBean data) {
        String Amount = getResources().getString(R.string.share_amount, data.getAccount_money());
        this.mTvName.setText(data.getStore_name());
        this.tvShareName.setText(data.getStore_name());
        this.mTvAmount.setText(Html.fromHtml(Amount));
        this.mTvDiscount.setText(data.getSave_money() + "元");
        this.tvShareAmount.setText(Html.fromHtml(Amount));
        this.tvDiscount.setText(data.getSave_money() + "元");
        createQRcodeImage(data.getShare_url());
    }

    @OnClick({R.id.iv_right})
    public void onViewClick(View view) {
        // Only iv_right is bound to this handler; the id check returns early for any other view.
        if (view.getId() != R.id.iv_right) {
            return;
        }
        showBottomDialog();
    }

    /**
     * Storage permission is requested with code 8888 before shareView is rendered and written as
     * share.png. The share sheet opens only when the save returns true. Any exception in the block
     * is caught and shown as a failure toast, so a failed render or save ends with a message.
     */
    private void showShare(String platform) {
        PermissionTool.checkAndRequestMorePermissions(this, Permission.Group.STORAGE, 8888, () -> {
            try {
                Bitmap bitmap = ImageUntils.createBitmap3(this.shareView, this, 1);
                if (ImageUntils.saveMyBitmap(bitmap, this, "share.png")) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(platform);
                    oks.disableSSOWhenAuthorize();
                    oks.setImagePath(ImageUntils.createDir(this, "share.png"));
                    oks.show(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("分享失败");
            }
        });
    }

    /**
     * Builds a new bottom sheet of share choices on each call. The window is anchored at the
     * bottom, full width and as tall as its content; the listeners are attached after show().
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_share_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                dialog.dismiss();
            }
        });
        // Both WeChat options pass the platform name to showShare and close the sheet at once, so
        // the permission prompt and share sheet appear after the sheet is gone.
        dialog.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                OrderShareActivity.this.showShare(Wechat.NAME);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_circle_of_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                OrderShareActivity.this.showShare(WechatMoments.NAME);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_bitmap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Saving requests storage permission itself instead of going through
                // PermissionTool; a denial only shows a toast pointing to the settings screen.
                AndPermission.with(OrderShareActivity.this).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        try {
                            // A millisecond timestamp names each saved file, so repeated saves do
                            // not reuse share.png. Success is shown only when saveMyBitmap
                            // returns true.
                            if (ImageUntils.saveMyBitmap(ImageUntils.createBitmap3(OrderShareActivity.this.shareView, OrderShareActivity.this, 1), OrderShareActivity.this, System.currentTimeMillis() + ".png")) {
                                ToastUtils.show("保存成功");
                            } else {
                                ToastUtils.show("保存失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show("保存失败");
                        }
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.show("请进入设置-应用管理-打开权限");
                    }
                }).start();
                // The sheet closes right after the request starts, so the save result arrives once
                // it is already gone.
                dialog.dismiss();
            }
        });
    }

    /**
     * Draws url as a square QR code 86 dp per side and sets it on both QR views. A null or empty
     * url returns before any work, leaving the views as they were; a WriterException is printed
     * and likewise leaves them unchanged.
     */
    public void createQRcodeImage(String url) {
        int widthAndHeight = DensityUtil.dip2px(this, 86.0f);
        int widthAndHeight2 = DensityUtil.dip2px(this, 86.0f);
        if (url == null || "".equals(url) || url.length() < 1) {
            return;
        }
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // The UTF-8 character-set hint lets non-ASCII characters in the URL be encoded.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight2, hst);
            // Pixels are stored row by row at index y * width + x; for example, if dip2px gives
            // 172, the module at x = 3, y = 1 lands at 1 * 172 + 3 = 175. Set modules become
            // opaque black (-16777216 is 0xFF000000) and clear ones opaque white (-1).
            int[] pixels = new int[widthAndHeight * widthAndHeight2];
            for (int y = 0; y < widthAndHeight2; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (matrix.get(x, y)) {
                        pixels[(y * widthAndHeight) + x] = -16777216;
                    } else {
                        pixels[(y * widthAndHeight) + x] = -1;
                    }
                }
            }
            this.mBitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight2, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array has no padding between rows.
            this.mBitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight2);
            this.mIvQrCode.setImageBitmap(this.mBitmap);
            this.ivCode.setImageBitmap(this.mBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
