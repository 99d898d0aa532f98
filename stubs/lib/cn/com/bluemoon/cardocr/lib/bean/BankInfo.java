// Stand-in for the bank-card OCR library (cn.com.bluemoon.cardocr.lib): a recognised bank card.
package cn.com.bluemoon.cardocr.lib.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
