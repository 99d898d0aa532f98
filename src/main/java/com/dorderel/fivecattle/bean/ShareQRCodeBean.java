/*
 * Holds a share QR code with its effective date, store name and accompanying content text, all as
 * strings with plain accessors.
 */
package com.dorderel.fivecattle.bean;

public class ShareQRCodeBean {

    private String share_qrcode;
    /**
     * effective_date is stored as given. Nothing here parses it or checks it against the current
     * date, so judging expiry is left to the caller.
     */
    private String effective_date;
    private String store_name;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getShare_qrcode() {
        return share_qrcode;
    }

    public void setShare_qrcode(String share_qrcode) {
        this.share_qrcode = share_qrcode;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
