/*
 * Shows the details of one invoice header, chosen by an invoice_id and a head_type passed in the
 * Intent, and lets the user save its QR code from a bottom popup. onCreate binds the views, adapts
 * the form to the header type and calls getInvoiceInfo. That call's callback fills the text fields
 * and stores imageURL. The right-hand icon opens the popup through onViewClick and showBottomPop.
 * The popup's save action reads imageURL, so saving only works after a successful load.
 */
package com.dorderel.fivecattle.UI.My.InvoiceAssistant;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.InvoiceInfoBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.ImageUntils;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 抬头详情
 */
public class InvoiceDetalisActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_type)
    TextView headType;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.tax_number)
    TextView taxNumber;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.unit_address)
    TextView unitAddress;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_account)
    TextView bankAccount;
    @BindView(R.id.tv_head_name_tag)
    TextView tvHeadNameTag;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;
    @BindView(R.id.ll_tax_number)
    LinearLayout llTaxNumber;
    /**
     * Sent to the server as the invoice_id parameter; it is 0 when the Intent carries no such
     * extra.
     */
    private int invoice_id;
    /**
     * head_type comes from the Intent and decides both the layout and whether the server phone is
     * shown. imageURL stays null until a successful response sets it, and the save action checks
     * it for that.
     */
    private String head_type, imageURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_detalis);
        // The layout is set and the views are bound before super.onCreate, and all view access
        // further down relies on these bindings.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setTitle("抬头详情");

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_right_more);

        invoice_id = getIntent().getIntExtra("invoice_id", 0);
        head_type = getIntent().getStringExtra("head_type");

        headType.setText(head_type);

        // For a personal header ("个人") the invoice and tax number rows are hidden and the phone
        // comes from stored user info. Any other value, including null, takes the company layout.
        if ("个人".equals(head_type)) {
            tvHeadNameTag.setText("抬头名称");
            llInvoice.setVisibility(View.GONE);
            llTaxNumber.setVisibility(View.GONE);
            phone.setText(UserInfo.getPhone());
        } else {
            tvHeadNameTag.setText("公司名称");
        }

        getInvoiceInfo();

    }

    @OnClick(R.id.iv_right)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showBottomPop(ivRight);
                break;
        }
    }

    /**
     * 显示保存视图
     */
    private void showBottomPop(View v) {
        // A new popup view and window are built on each tap, so nothing is kept between openings.
        View contentView = View.inflate(this, R.layout.bottom_pop_layout, null);

        showAnimation(contentView);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The popup is shown before focus and outside-touch are set, and the update() call
        // afterwards applies those flags to the already visible window.
        mPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true); //设置PopupWindow可获得焦点
        mPopWindow.update();
        // Dims the activity window to 70% opacity while the popup is up. The dismiss listener sets
        // it back to 1, so every way of closing the popup restores the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        contentView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // imageURL is still null if getInvoiceInfo has not succeeded, so the user gets a
                // toast instead of a save attempt.
                if (TextUtils.isEmpty(imageURL)) {
                    ToastUtils.show("获取二维码失败");
                    return;
                }
                // The save call runs on a new background thread. The popup stays open afterwards;
                // only cancel or an outside touch dismisses it.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        ImageUntils.showLoadingImage(InvoiceDetalisActivity.this, imageURL);
                    }
                }.start();

            }
        });

        contentView.findViewById(R.id.tv_cancele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

    }

    private void showAnimation(View view) {
        // With false, each child animation keeps its own interpolator; both children run for 300
        // ms together.
        AnimationSet set = new AnimationSet(false); //true 使用内部动画加载器
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);

        // Y goes from 1.0 to 0.0 of the view's own height, so the popup slides up from one full
        // height below its final place while fading in.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);

        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);

        view.startAnimation(set);
    }


    /**
     * 查看抬头详情
     */
    private void getInvoiceInfo() {
        // Posts user_id and invoice_id. The loading dialog is dismissed on a response or replaced
        // by an error message on failure.
        promptDialog.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserInfo.getUserId());
        map.put("invoice_id", "" + invoice_id);

        HttpUntil.HttpPost(HttpUrl.GET_INVOICE_INFO_URL, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String s, int i) {

                Log.e("LIST_INVOICE_URL", s);
                promptDialog.dismiss();
                Gson gson = new Gson();
                Response response = gson.fromJson(s, Response.class);
                // Only a true status is parsed further. Otherwise the server message is toasted
                // and the fields keep their layout defaults.
                if (response.isStatus()) {
                    InvoiceInfoBean bean = gson.fromJson(response.getData(), InvoiceInfoBean.class);

                    headName.setText(bean.getHead_name());
                    taxNumber.setText(bean.getTax_number());
                    // For a personal header, the phone set in onCreate from user info is kept.
                    if (!"个人".equals(head_type))
                        phone.setText(bean.getPhone());
                    unitAddress.setText(bean.getUnit_address());
                    bankName.setText(bean.getBank_name());
                    bankAccount.setText(bean.getBank_account());
                    // Saving uses BASE_URL joined with the qrcode path, while the image view is
                    // given the qrcode value exactly as returned.
                    imageURL = HttpUrl.BASE_URL + bean.getQrcode();
                    GlideImageLoader.displayImage(InvoiceDetalisActivity.this, bean.getQrcode(), ivQRCode);
                } else
                    ToastUtils.show(response.getMsg());
            }
        });
    }
}
