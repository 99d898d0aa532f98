// Stand-in for the bank-card OCR library (cn.com.bluemoon.cardocr.lib): Base64 without line breaks.
package cn.com.bluemoon.cardocr.lib.sign;

import android.util.Base64;

public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
