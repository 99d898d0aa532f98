package com.dorderel.fivecattle.http;

import com.google.gson.JsonElement;

/**
 * 接口返回的外层：{"status":1,"message":"...","data":...}，status 为 1 表示成功。
 * data 以 JSON 文本返回，调用处再用 Gson 解析成具体的 bean。
 */
public class Response {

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
