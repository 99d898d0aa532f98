package com.dorderel.fivecattle.UI.Store.pay;

import java.io.Serializable;

/**
 * Whole body of the goods list, read for its status only.
 */
public class XggSxAddLessBean implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
