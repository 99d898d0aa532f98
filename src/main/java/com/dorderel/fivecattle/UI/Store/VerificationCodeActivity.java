/*
 * Shows the redemption details of one order. On creation it reads the order id from the launching
 * intent and posts it with the current user id to the order-code endpoint. On a successful reply
 * it fills in the store name, code, mobile, QR image, order number, status, time and one row per
 * goods item. A failed request replaces the content with a network-error view, whose reload button
 * sends the same request again. Going back writes a flag to preferences and reopens the order
 * list.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.OrderActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.VerificationCodeBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VerificationCodeActivity extends BaseActivity {

    private int category_id;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qrcode_pic)
    ImageView ivQrcodePic;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_net_error)
    View llNetError;
    /**
     * Read from the intent extra "order_id". It defaults to 0 when the extra is absent, and that 0
     * is still sent to the server.
     */
    private int order_id;
    /**
     * Editor for the private "order" preferences file. It is opened in onCreate and used only by
     * onBackPressed.
     */
    private SharedPreferences.Editor edit;


    /**
     * Reload button on the network-error view. Only tv_load is wired here, through the generated
     * binding's debounced listener.
     */
    @OnClick({R.id.tv_load})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load:
                load();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_verification_code);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        edit = getSharedPreferences("order", MODE_PRIVATE).edit();
        order_id = getIntent().getIntExtra("order_id", 0);
        setTitle("验证码");
        load();
        // The content starts hidden. Only a successful reply in load's callback makes it visible,
        // so a failed or rejected request never shows empty fields.
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Routes the toolbar back icon through onBackPressed, so it gets the same preference write and
     * navigation as the system back key.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    private void load() {
        // Both callbacks dismiss this loading dialog before doing anything else.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId() + "");
        map.put("order_id", order_id + "");
        HttpUntil.HttpPost(HttpUrl.GET_ORDER_CODE_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.dismiss();
                // Any transport error hides the content and shows the error view that holds the
                // reload button.
                scrollView.setVisibility(View.GONE);
                llNetError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int i) {
                promptDialog.dismiss();
                Log.e("GET_ORDER_CODE_URL", response);
                final Gson gson = new Gson();
                // The reply is parsed twice: first into the generic Response envelope, then its
                // data payload into VerificationCodeBean.
                Response response1 = gson.fromJson(response, Response.class);
                // When status is false nothing more happens: the dialog is gone, but the
                // visibility of the content and of the error view is left as it was.
                if (response1.isStatus()) {
                    VerificationCodeBean data = gson.fromJson(response1.getData(), VerificationCodeBean.class);
                    setData(data);
                    scrollView.setVisibility(View.VISIBLE);
                    llNetError.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setData(VerificationCodeBean data) {
        category_id = data.getCategory_id();
        mTvStoreName.setText(data.getStore_name());
        tvOrderCode.setText(data.getOrder_code());
        tvMobile.setText("手机号：" + data.getMobile());
        GlideImageLoader.displayImage(this, data.getQrcode_pic(), ivQrcodePic);
        tvOrderSn.setText(data.getOrder_sn());
        // Status 2 shows 未使用 (unused). Any other value, including unknown ones, shows 已使用 (used).
        tvOrderStatus.setText(data.getOrder_status() == 2 ? "未使用" : "已使用");
        tvAddTime.setText(data.getAdd_time());
        // Inflates and appends one row per goods item, showing the name with its quantity in
        // brackets. For example, name "Tea" with goods_num 2 becomes "Tea(2)".
        for (int i = 0; i < data.getList_goods().size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_orer_verifition, null);
            TextView tvGoodsName = inflate.findViewById(R.id.tv_goods_name);
            TextView tvGoods = inflate.findViewById(R.id.tv_goods);
            tvGoodsName.setText(data.getList_goods().get(i).getGoods_name() + "(" + data.getList_goods().get(i).getGoods_num() + ")");
            // Only the first row shows the tv_goods label. Later rows use INVISIBLE rather than
            // GONE, so the label still takes up its space and the names line up. With three items,
            // rows 1 and 2 have a blank gap where row 0 shows the label.
            if (i == 0) {
                tvGoods.setVisibility(View.VISIBLE);
            } else {
                tvGoods.setVisibility(View.INVISIBLE);
            }
            linear.addView(inflate);
        }
    }

    @Override
    public void onBackPressed() {
        // commit writes synchronously, so value 2 under key "oder" is stored before the next
        // screen starts.
        edit.putInt("oder", 2);
        edit.commit();
        // Opens the order list with type 2. CLEAR_TOP finishes any activities above an existing
        // OrderActivity, and super.onBackPressed then finishes this screen.
        startActivity(new Intent(this, OrderActivity.class).putExtra("type", 2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        super.onBackPressed();
    }

}
