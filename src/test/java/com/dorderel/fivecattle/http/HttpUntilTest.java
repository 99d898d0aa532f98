/*
 * Calls HttpUntil.HttpPost against the test server's login url and checks both the callback and
 * the parsed Response. The post helper records each callback's text and thread and waits until one
 * arrives. It then requires exactly one answer, delivered on the main thread, and parses it as a
 * Response; removing the answer leaves the lists empty. The two tests send a right and a wrong
 * password.
 */
package com.dorderel.fivecattle.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dorderel.fivecattle.AppTestBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HttpUntilTest extends AppTestBase {

    /**
     * Both lists are filled by the callback and read back by post; JUnit makes a new test instance
     * for each test, so they start empty each time.
     */
    private final List<String> answers = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    private Response post(String url, Map<String, String> params) {
        HttpUntil.HttpPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answers.add("error: " + e);
                threads.add(Thread.currentThread());
            }

            @Override
            public void onResponse(String response, int id) {
                answers.add(response);
                threads.add(Thread.currentThread());
            }
        });
        settleUntil(() -> !answers.isEmpty());
        assertEquals(1, answers.size());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        return new Gson().fromJson(answers.remove(0), Response.class);
    }

    /** The form POST reaches the server named by base_url; the answer comes on the main thread. */
    @Test
    public void postsToTheServerOfTheSettingAndAnswersOnTheMainThread() {
        appStarted();
        assertTrue(HttpUrl.LOGIN_URL.startsWith(server.baseUrl()));
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        // The password is sent as its MD5 from MD5.encodeMD52, and the test expects the server to
        // accept it.
        params.put("password", com.dorderel.fivecattle.tool.MD5.encodeMD52("abc12345"));
        Response ok = post(HttpUrl.LOGIN_URL, params);
        assertTrue(ok.getMsg(), ok.isStatus());
        // getData holds the user as JSON text, which is parsed again here.
        JsonObject user = new Gson().fromJson(ok.getData(), JsonObject.class);
        assertEquals(1001, user.get("user_id").getAsInt());
    }

    /** status 0 is a failure whose message the screens show; a failure has no data. */
    @Test
    public void failureCarriesTheServersMessage() {
        appStarted();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        // A plain wrong password must make the login fail.
        params.put("password", "wrong");
        Response failed = post(HttpUrl.LOGIN_URL, params);
        assertFalse(failed.isStatus());
        assertNotNull(failed.getMsg());
        assertFalse(failed.getMsg().isEmpty());
    }
}
