package com.dorderel.fivecattle.bean;

/**
 * A whole response body read without data: status 1 is success, error_code tells the failure.
 */
public class ResultData {

    private int status;
    private int error_code;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
