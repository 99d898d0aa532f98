/*
 * Logs in as the seed user and checks the id, token and payment-password flag UserInfo reports,
 * then checks that outLogin resets the id to 0, the token and phone to empty, and both password
 * flags to false.
 */
package com.dorderel.fivecattle.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorderel.fivecattle.AppTestBase;

import org.junit.Test;

public class UserInfoTest extends AppTestBase {

    /** A login leaves user_id and token; outLogin clears the session (user_id 0 means logged out). */
    @Test
    public void outLoginEndsTheSession() {
        loggedInAsSeedUser();
        assertEquals(1001, UserInfo.getUserId());
        assertEquals("seedtoken1001", UserInfo.getToken());
        assertTrue(UserInfo.isPayPwd());

        UserInfo.outLogin();
        assertEquals(0, UserInfo.getUserId());
        assertEquals("", UserInfo.getToken());
        assertEquals("", UserInfo.getPhone());
        assertTrue(!UserInfo.isPayPwd() && !UserInfo.isLoginPwd());
    }
}
