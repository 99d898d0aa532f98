package com.dorderel.fivecattle.UI.Eluson.bean;

/**
 * The session handed to the H5 page through the JS bridge as {"user_id":..,"token":..}.
 */
public class TokenAndUserIdBean {
    private int user_id;
    private String token;

    public TokenAndUserIdBean(int user_id, String token) {
        this.user_id = user_id;
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
