package com.dorderel.fivecattle.tool.alipay;

import com.xgr.easypay.base.IPayInfo;

/**
 * The signed Alipay order string the server returned.
 */
public class AlipayInfoImpli implements IPayInfo {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
