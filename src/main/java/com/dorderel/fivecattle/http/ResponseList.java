/*
 * Holds the status, message and data of a list reply; getData turns the data element back into
 * JSON text, or null when no data was set.
 */
package com.dorderel.fivecattle.http;

import com.google.gson.JsonElement;

/**
 * 与 Response 相同的外层，data 是列表，以 JSON 文本返回给调用处按 TypeToken 解析。
 */
public class ResponseList {

    private int status;
    private String message;
    private JsonElement data;

    public boolean isStatus() {
        return status == 1;
    }

    public String getMsg() {
        return message;
    }

    public String getData() {
        return data == null ? null : data.toString();
    }
}
