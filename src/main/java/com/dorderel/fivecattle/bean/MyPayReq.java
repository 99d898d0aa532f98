/*
 * Holds the six order fields as read-only values. The class has getters only and nothing in it
 * writes a field, so each field stays null unless code sets the field directly.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * WeChat app-pay order data returned by the server.
 */
public class MyPayReq implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
