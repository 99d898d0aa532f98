/*
 * Shows a title bar whose left button closes the screen, plus two options, tv_formal and tv_test.
 * Both options run the same onClick, which restarts the app from its launcher activity and does
 * not check which view was tapped.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;

/**
 * 切换服务器接口
 */
public class SwitchHostActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayout() {
        return R.layout.activity_switch_host;
    }

    @Override
    protected void initEventAndData() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    // Restarts the app from its launcher activity and kills the current process
    @OnClick({R.id.tv_formal, R.id.tv_test})
    public void onClick(View view) {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
        // CLEAR_TOP removes any activities above the launcher activity if it is already in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The process is killed right after the start request, so the launcher activity comes up
        // in a new process with no in-memory state carried over.
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
