/*
 * Holds a bound card's display data, with a setter for every field. Unlike most beans here it is
 * not Serializable, so it cannot be put into Serializable extras as it is.
 */
package com.dorderel.fivecattle.bean;

/**
 * A bound card: bank_type 1 debit, else credit; the limits are text.
 */
public class BankDetalisBean {

    private int card_id;
    private String bg_pic;
    private String bank_name;
    /**
     * Kept as text so leading zeros survive. "0123" stays "0123", where an int would turn it into
     * 123.
     */
    private String four_number;
    /**
     * Compare against 1 to tell the two card kinds apart.
     */
    private int bank_type;
    private String single_limit;
    private String daily_limit;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getFour_number() {
        return four_number;
    }

    public void setFour_number(String four_number) {
        this.four_number = four_number;
    }

    public int getBank_type() {
        return bank_type;
    }

    public void setBank_type(int bank_type) {
        this.bank_type = bank_type;
    }

    public String getSingle_limit() {
        return single_limit;
    }

    public void setSingle_limit(String single_limit) {
        this.single_limit = single_limit;
    }

    public String getDaily_limit() {
        return daily_limit;
    }

    public void setDaily_limit(String daily_limit) {
        this.daily_limit = daily_limit;
    }
}
