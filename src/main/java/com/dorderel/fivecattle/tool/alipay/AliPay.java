package com.dorderel.fivecattle.tool.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

import java.util.Map;

/**
 * Alipay payment strategy for EasyPay: hands the signed order string to the Alipay SDK's pay call off the
 * main thread, and its result status to the callback on the UI thread (9000 paid, 6001 cancelled, else failed).
 */
public class AliPay implements IPayStrategy<AlipayInfoImpli> {
    public static final int ERROR_ORDER_INFO = 1;
    public static final int ERROR_PAY = 2;

    @Override
    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback payCallback) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getOrderInfo())) {
            activity.runOnUiThread(() -> {
                if (payCallback != null) payCallback.failed(ERROR_ORDER_INFO, "订单信息为空");
            });
            return;
        }
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo.getOrderInfo(), true);
            String status = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if (payCallback == null) {
                    return;
                }
                if ("9000".equals(status)) {
                    payCallback.success();
                } else if ("6001".equals(status)) {
                    payCallback.cancel();
                } else {
                    payCallback.failed(ERROR_PAY, result.get("memo"));
                }
            });
        }).start();
    }
}
