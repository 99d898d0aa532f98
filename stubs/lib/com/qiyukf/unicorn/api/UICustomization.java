// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): chat screen look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int avatarShape;
    public boolean titleCenter;
}
