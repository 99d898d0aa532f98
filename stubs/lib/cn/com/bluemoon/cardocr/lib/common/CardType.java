// Stand-in for the bank-card OCR library (cn.com.bluemoon.cardocr.lib): the kind of card to scan.
package cn.com.bluemoon.cardocr.lib.common;

public enum CardType {
    TYPE_BANK
}
