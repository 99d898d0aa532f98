/*
 * Exposed to web pages so that page script can ask the app to open an in-app page.
 * ToAndroidActivity parses a JSON string and hands its id field to the listener.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.dorderel.fivecattle.tool.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * android 前端交互
 */
public class AndroidTourismInterface {
    private Context context;
    private AgentWeb agent;
    private OnClickListener mListener;

    public AndroidTourismInterface(AgentWeb agent, Context context, OnClickListener mListener) {
        this.agent = agent;
        this.context = context;
        this.mListener = mListener;
    }

    /**
     * 景区内页跳转
     */
    @JavascriptInterface
    public void ToAndroidActivity(String json) {
        Log.e("info:" + json);
        try {
            // Malformed JSON is only logged, and the listener is not called. A missing id still
            // reaches the listener, as the empty string returned by optString.
            JSONObject object = new JSONObject(json);
            String id = object.optString("id");
            Log.e("AndroidTourismInterface id:" + id);
            mListener.goActivity(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public interface OnClickListener {
        void goActivity(String tourismId);
    }
}
