// Stand-in for EasyPay's WeChat Pay channel (com.xgr.wechatpay): billing is not rebuilt, so every payment
// ends unpaid: failed(...) on the UI thread (incomplete order data, or WeChat Pay not available).
package com.xgr.wechatpay.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    public static final int WECHAT_PAY_PARAMS_ERROR = 1;
    public static final int WECHAT_NOT_AVAILABLE = 2;
    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli info, IPayCallback callback) {
        activity.runOnUiThread(() -> {
            if (callback == null) return;
            if (info == null || TextUtils.isEmpty(info.getAppid()) || TextUtils.isEmpty(info.getPrepayId())
                    || TextUtils.isEmpty(info.getSign())) {
                callback.failed(WECHAT_PAY_PARAMS_ERROR, "支付参数不完整");
            } else {
                callback.failed(WECHAT_NOT_AVAILABLE, "微信支付不可用，未支付");
            }
        });
    }
}
