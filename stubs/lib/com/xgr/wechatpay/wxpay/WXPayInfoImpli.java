// Stand-in for EasyPay's WeChat Pay channel (com.xgr.wechatpay): the signed order data the server returned.
package com.xgr.wechatpay.wxpay;

import com.xgr.easypay.base.IPayInfo;

/**
 * Timestamp, partnerid, nonceStr and packageValue can be set but, unlike in the library, never
 * read back here.
 */
public class WXPayInfoImpli implements IPayInfo {
    private String timestamp, sign, prepayId, partnerid, appid, nonceStr, packageValue;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
