/*
 * Shows a launch screen that waits 500 ms and then routes by user id. A user id of 0 gets a
 * confirm dialog first, and any other id goes straight to the main screen. Both routes initialise
 * the SDK and call MyApplication's removeActivity and removeStoreActivity before starting
 * NewMainActivity and finishing. Only the direct route counts launches in shared preferences and
 * sets the showDialog flag.
 */
package com.dorderel.fivecattle.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

public class StartActivity extends Activity {
    private final String COUNT = "COUNT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created on the main thread in onCreate, so the delayed runnable runs on
        // the UI thread and can show dialogs and start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserInfo.getUserId() == 0) {
                    popLoginQy();
                } else {
                    MyApplication.getInstance().initSDK();
                    // The launch counter is read and written back one higher, so a stored 3
                    // becomes 4. The preference writes below still run after finish(), because
                    // finish only schedules the teardown.
                    int count = SharedPreferencesUtil.getInt(MyApplication.getContext(), COUNT, 0);
                    MyApplication.getInstance().removeActivity();
                    MyApplication.getInstance().removeStoreActivity();
                    startActivity(new Intent(StartActivity.this, NewMainActivity.class));
                    finish();
                    SharedPreferencesUtil.setInt(MyApplication.getContext(), COUNT, ++count);
                    SharedPreferencesUtil.setBoolean(MyApplication.getContext(), "showDialog", true);
                }
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void popLoginQy() {
        final ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(this, "", 1);
        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                MyApplication.getInstance().initSDK();
                MyApplication.getInstance().removeActivity();
                MyApplication.getInstance().removeStoreActivity();
                startActivity(new Intent(StartActivity.this, NewMainActivity.class));
                finish();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
                // Cancelling finishes without starting the main screen and skips both SDK
                // initialisation and the launch counter.
                finish();
            }

        });
        dialog.show();
    }
}
