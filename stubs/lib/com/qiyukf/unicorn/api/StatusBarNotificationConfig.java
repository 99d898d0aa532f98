// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): notification settings.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
