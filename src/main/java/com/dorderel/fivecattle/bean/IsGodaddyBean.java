package com.dorderel.fivecattle.bean;

public class IsGodaddyBean {
    private int is_open_refund;

    public int getIs_open_refund() {
        return is_open_refund;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null too, so null also leaves the old
     * value, which is 0 if never set.
     */
    public void setIs_open_refund(String is_open_refund) {
        try {
            this.is_open_refund = Integer.parseInt(is_open_refund);
        } catch (NumberFormatException e) {
            // keep the current value when the text is not a number
        }
    }
}
