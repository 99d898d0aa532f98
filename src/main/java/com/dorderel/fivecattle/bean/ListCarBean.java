/*
 * Holds one card entry: an int id, an int bank_type, a four_number string, the bank name and a
 * bg_pic string. It has only plain getters and setters, with no checks.
 */
package com.dorderel.fivecattle.bean;

public class ListCarBean {
    private int card_id;
    private int bank_type;
    /**
     * four_number is a String, so leading zeros such as "0123" are kept, which an int would drop.
     */
    private String four_number;
    private String bank_name;
    private String bg_pic;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public int getBank_type() {
        return bank_type;
    }

    public void setBank_type(int bank_type) {
        this.bank_type = bank_type;
    }

    public String getFour_number() {
        return four_number;
    }

    public void setFour_number(String four_number) {
        this.four_number = four_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }
}
