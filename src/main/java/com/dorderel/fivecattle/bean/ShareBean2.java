/*
 * Holds share data as six strings: user and merchant QR codes, a share link, a mobile number, a
 * merchant URL and a background picture, each with a plain getter and setter.
 */
package com.dorderel.fivecattle.bean;

public class ShareBean2 {
    private String user_qrcode;

    public String getUser_qrcode() {
        return user_qrcode;
    }

    public void setUser_qrcode(String user_qrcode) {
        this.user_qrcode = user_qrcode;
    }

    public String getMerchant_qrcode() {
        return merchant_qrcode;
    }

    public void setMerchant_qrcode(String merchant_qrcode) {
        this.merchant_qrcode = merchant_qrcode;
    }

    /**
     * The fields are declared below their accessors, which has no effect on behaviour, and each
     * stays null until its setter runs. Unlike OrderDetalisBean, this class is not Serializable.
     */
    private String merchant_qrcode;

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    private String share_link;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    public String getMerchant_url() {
        return merchant_url;
    }

    public void setMerchant_url(String merchant_url) {
        this.merchant_url = merchant_url;
    }

    private String merchant_url;

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    private String bg_pic;



}
