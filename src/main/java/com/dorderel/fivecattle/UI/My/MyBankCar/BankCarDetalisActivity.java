/*
 * Shows one bank card's details and offers an unbind action. onCreate reads card_id from the
 * launching intent and posts user_id and card_id to the card-info endpoint. A successful reply is
 * parsed twice with Gson: first as the Response envelope, then its data as a BankDetalisBean,
 * which setData writes into the views. Tapping the right icon opens a bottom popup whose unbind
 * entry hands card_id to AuthenticationActivity.inputPassword, and the screen stays dimmed until
 * the popup is dismissed.
 */
package com.dorderel.fivecattle.UI.My.MyBankCar;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.BankDetalisBean;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.GlideImageLoader;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BankCarDetalisActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_banh_bg)
    ImageView ivBanhBg;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_single_limit)
    TextView tvSingleLimit;
    @BindView(R.id.tv_daily_limit)
    TextView tvDailyLimit;
    @BindView(R.id.rl_band_info)
    RelativeLayout rlBandInfo;

    /**
     * Defaults to 0 and stays 0 when the intent carries no card_id extra; that 0 is then sent to
     * the server unchanged.
     */
    private int card_id = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_car_detalis);
        // setContentView must come before the bind call, because binding searches the window's
        // decor view for the layout's views.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setTitle("银行卡详情");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_right_more);
        card_id = getIntent().getIntExtra("card_id", 0);
        getCardInfo();

    }

    @OnClick({R.id.iv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showBottomPop(ivRight);
                break;
        }
    }

    private void getCardInfo() {
        // The loading dialog is closed on a reply; on a network failure only an error is shown,
        // and rlBandInfo is never made visible.
        promptDialog.showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getUserId() + "");
        params.put("card_id", card_id + "");
        HttpUntil.HttpPost(HttpUrl.GET_CARD_INFO_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.showError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                Log.e("HOME_MAIN", response);
                Gson gson = new Gson();
                Response data = gson.fromJson(response, Response.class);
                // Only a true status reveals the info layout; otherwise the server's message is
                // toasted and the views keep their layout defaults.
                if (data.isStatus()) {
                    rlBandInfo.setVisibility(View.VISIBLE);
                    // The envelope's data is parsed a second time, this time into the card bean.
                    BankDetalisBean bankDetalisBean = gson.fromJson(data.getData(), BankDetalisBean.class);
                    setData(bankDetalisBean);

                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }

    private void setData(BankDetalisBean bankDetalisBean) {
        GlideImageLoader.displayImage(this, bankDetalisBean.getBg_pic(), ivBanhBg);
        tvBankName.setText(bankDetalisBean.getBank_name());
        // Only the last four digits are shown after three masked groups; for example, four_number
        // 1234 gives "****   ****   ****   1234".
        tvBankNumber.setText("****   ****   ****   " + bankDetalisBean.getFour_number());
        // Bank type 1 shows as a savings card (储蓄卡); any other value, including 0, shows as a
        // credit card (信用卡).
        tvBankType.setText(bankDetalisBean.getBank_type() == 1 ? "储蓄卡" : "信用卡");
        tvSingleLimit.setText("¥" + bankDetalisBean.getSingle_limit());
        tvDailyLimit.setText("￥" + bankDetalisBean.getDaily_limit());
    }

    /**
     * 显示底部弹出框
     * 值传递：底部弹出框需要一个View对象作为父view
     *
     * @param parent
     */
    private void showBottomPop(View parent) {
        // The layout is inflated without a parent, and the fade-and-slide animation is started on
        // it before the popup is shown.
        View view = View.inflate(this, R.layout.bottom_pop_unbind_bankcar, null);
        showAnimation(view);
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so only the inflated layout is visible over the dimmed
        // window.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        // update() applies the outside-touch and focus settings, which were made after
        // showAtLocation, to the popup that is already showing.
        mPopWindow.update();
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is open; the dismiss
        // listener below restores it to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        //popWindow消失监听方法
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        view.findViewById(R.id.tv_unBind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationActivity.inputPassword(BankCarDetalisActivity.this, 6, 2, card_id);
            }
        });
        view.findViewById(R.id.tv_cancele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    private void showAnimation(View view) {

        // false means each animation keeps its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        Animation mScaleAnimation = new AlphaAnimation(0, 1);
        mScaleAnimation.setDuration(300);
        // Starts one full height of the view below its resting place (Y fraction 1) and moves up
        // to it (0) while X stays put. The popup therefore slides up as it fades in over the same
        // 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        set.addAnimation(mScaleAnimation);
        set.addAnimation(animation);
        view.startAnimation(set);
    }
}
