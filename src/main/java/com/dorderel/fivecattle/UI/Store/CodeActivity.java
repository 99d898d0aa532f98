/*
 * Opens a numeric entry screen for either an SMS code or a password and passes each entered value
 * to a listener held in a static field. The static launchers put the display type and the length
 * into intent extras. `onCreate` reads those extras into the `CodeView` and connects the
 * `KeyboardView` to it. `onCreate` also wires the back and forget-password buttons. It shows or
 * hides the `xn` view according to `checkDeviceHasNavigationBar`. Callers should register through
 * `setPsdInoutListener` before input begins, since the static field is read at callback time.
 */
package com.dorderel.fivecattle.UI.Store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.smartown.codeView.CodeView;
import com.smartown.codeView.KeyboardView;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.PassWord.VerificationCodeActivity;
import com.dorderel.fivecattle.tool.StatusBarUtils;

import java.lang.reflect.Method;

public class CodeActivity extends Activity {


    //回调监听
    public interface OnPsdInputListener {
        /**
         * Called from the `CodeView` listener with the current text after each change.
         */
        void onValueChanged(String value);
        /**
         * Called with the full entry once `CodeView` reports completion, right after `finish()`
         * has been requested.
         */
        void onComplete(String content);
    }

    /**
     * Static, so it is shared by every instance and outlives any single activity until replaced.
     * When it is null, both callbacks are silently dropped.
     */
    static OnPsdInputListener mOnPsdInputListener;


    /**
     * 打开短信验证码输入界面
     *
     * @param activity 宿主栈
     */
    public static void inputSmsCode(Activity activity, int length) {
        // Type 1 is also the default `onCreate` falls back to when the extra is missing.
        input(activity, 1, length);
    }

    /**
     * 打开密码输入界面
     *
     * @param activity 宿主栈
     */
    public static void inputPassword(Activity activity, int length) {
        input(activity, 2, length);
    }

    /**
     * 打开输入界面
     *
     * @param activity 宿主栈
     * @param type     弹出的密码类型
     */
    public static void input(Activity activity, int type, int length) {
        // `onCreate` reads the "showType" and "length" extras back with defaults 1 and 6. For
        // example, a start without these extras gives an SMS-style view six digits long.
        Intent intent = new Intent(activity, CodeActivity.class);
        intent.putExtra("showType", type);
        intent.putExtra("length", length);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.transparencyBar(CodeActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // Declared `final` so the click listener below can reach it to re-show the keyboard.
        final KeyboardView keyboardView = findViewById(R.id.password_input);
        CodeView codeView = findViewById(R.id.password_view);
        codeView.setShowType(getIntent().getIntExtra("showType", 1));
        codeView.setLength(getIntent().getIntExtra("length", 6));
        // Links the keyboard to the code view, so key presses change the code view's value.
        keyboardView.setCodeView(codeView);


        codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user bring the keyboard back by tapping the code view.
                keyboardView.show();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the next screen on top with extra "type" set to 3. This screen stays on
                // the back stack.
                startActivity(new Intent(CodeActivity.this, VerificationCodeActivity.class)
                        .putExtra("type", 3));
            }
        });

        codeView.setListener(new CodeView.Listener() {
            @Override
            public void onValueChanged(String value) {
                if (mOnPsdInputListener!=null)
                mOnPsdInputListener.onValueChanged(value);
            }

            @Override
            public void onComplete(String content) {
                // `finish()` only schedules teardown, so the listener call below still runs with
                // the entered content.
                finish();
                if (mOnPsdInputListener!=null)
                mOnPsdInputListener.onComplete(content);
            }
        });

        // Visibility follows the navigation-bar check: VISIBLE when it reports true, GONE
        // otherwise.
        View xn = findViewById(R.id.xn);
        if (checkDeviceHasNavigationBar(this)) {
            xn.setVisibility(View.VISIBLE);
        } else {
            xn.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener for all later screens. Passing null stops all forwarding.
     */
    public static void setPsdInoutListener(OnPsdInputListener listener) {
        mOnPsdInputListener = listener;

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * 检测是否有虚拟按键的方法
     *
     * @return true : 有
     * false：没有
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // `getIdentifier` returns 0 when the framework has no such resource, and then the result
        // stays false unless the property below overrides it.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // Reads a system property through reflection. Any failure here is swallowed, leaving
            // the resource-based answer in place.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1" forces false and "0" forces true. Any other value, including null, keeps the
            // value taken from the resource.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * 获取虚拟按键的高度
     */
    public int getVirtualBarHeigh(Context context) {
        // Stays 0 if the reflective call fails.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // Full display height minus usable height. For example, a real height of 2340 px with
            // 2210 px usable gives 130.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }


}
