/*
 * Holds one bank choice with its id, name and icon picture. Every field has a setter, and the
 * class is Serializable so it can go into extras.
 */
package com.dorderel.fivecattle.bean;

import java.io.Serializable;

/**
 * A bank the user can pick (mine_card/list_bank).
 */
public class BankListBean implements Serializable {

    private int bank_id;
    private String bank_name;
    private String icon_pic;

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getIcon_pic() {
        return icon_pic;
    }

    public void setIcon_pic(String icon_pic) {
        this.icon_pic = icon_pic;
    }
}
