// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): the signed-in user shown to the service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
