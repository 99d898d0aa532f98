/*
 * Runs the settings screen. On creation it hides the right-hand title text and the server-switch
 * row, and fills tvCacheSize with the cache size reported by DataCleanManager. onViewClick routes
 * taps: feedback, server switch and account security open their own screens. Logging out and
 * clearing the cache first ask through a ConfirmAndCancelDialog. Confirming logout calls
 * UserInfo.outLogin, deletes the JPush alias, opens LoginActivity with type 1 and closes this
 * screen. Confirming cache clearing wipes the cache and resets the shown size.
 */
package com.dorderel.fivecattle.UI.My.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.UI.My.FeedbackActivity;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.tool.DataCleanManager;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_set_url)
    LinearLayout mLlSetUrl; //切换服务器
    @BindView(R.id.tv_host)
    TextView mTvHost;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        setTitle("设置");
        ButterKnife.bind(this);
        tvRight.setVisibility(View.GONE);
        // If the size lookup throws, the stack trace is printed and the label keeps the text from
        // the layout.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A View.GONE row receives no taps, so while hidden the ll_set_url case below is not
        // reached from the screen.
        mLlSetUrl.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_Feedback, R.id.tv_out_login, R.id.ll_zhaq, R.id.tv_cache_size, R.id.ll_set_url})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_set_url:  //切换服务器
                startActivity(new Intent(this, SwitchHostActivity.class));
                break;
            case R.id.tv_out_login:
                // Declared final so the anonymous listener can dismiss it.
                final ConfirmAndCancelDialog dialog1 = new ConfirmAndCancelDialog(this, "确定要退出？", 0);
                dialog1.show();
                dialog1.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog1.dismiss();
                        // User data is cleared and the alias removed before LoginActivity starts
                        // and this screen finishes.
                        UserInfo.outLogin();
                        JPushInterface.deleteAlias(SettingActivity.this,1);
                        startActivity(new Intent(SettingActivity.this,LoginActivity.class).putExtra("type",1));
                        finish();
                    }

                    @Override
                    public void doCancel() {
                        dialog1.dismiss();
                    }

                });
                break;
            case R.id.ll_zhaq:
                startActivity(new Intent(this, AccountAndSecurityActivity.class));
                break;
            case R.id.tv_cache_size://清理缓存
                // Effectively final, so the listener below can capture it without the keyword.
                ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(SettingActivity.this, "确定清除缓存？", 0);
                dialog.show();
                dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        ToastUtils.show("清理成功！");
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        // The label is set to a fixed zero value rather than asking
                        // getTotalCacheSize again.
                        tvCacheSize.setText("0.00K");
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }

                });

                break;
        }
    }


}
