// Stand-in for the Alipay SDK (com.alipay.sdk.app): billing is not rebuilt, so no order is ever paid; payV2
// answers resultStatus 4000 (payment failed, not paid) with a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }
}
