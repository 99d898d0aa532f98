package com.dorderel.fivecattle.tool.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

/**
 * Alipay payment strategy for EasyPay. The Alipay SDK is not part of this build, so no payment
 * can be made: every order is answered as unpaid (failed), on the UI thread.
 */
public class AliPay implements IPayStrategy<AlipayInfoImpli> {
    public static final int ERROR_ORDER_INFO = 1;
    public static final int ERROR_NO_SDK = 2;

    @Override
    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback payCallback) {
        activity.runOnUiThread(() -> {
            if (payCallback == null) {
                return;
            }
            if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderInfo())) {
                payCallback.failed(ERROR_ORDER_INFO, "订单信息为空");
            } else {
                payCallback.failed(ERROR_NO_SDK, "支付宝不可用，未支付");
            }
        });
    }
}
