/*
 * Shows the installed version name and, when the version row is tapped, asks the server for the
 * latest Android release. compareVersion compares the reply's version string with the installed
 * one. If the installed one is lower, a confirm dialog offers the update and AppUpdater downloads
 * it from the returned link. Otherwise a toast says the app is current.
 */
package com.dorderel.fivecattle.UI.My;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.king.app.updater.AppUpdater;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.bean.VersionBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.APKVersionCodeUtils;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class VersionUpdateActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_version_update);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setTitle("版本更新");
        tvVersion.setText(APKVersionCodeUtils.getVerName(this));
    }

    @OnClick({R.id.ll_version})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_version:
                getVersion();
                break;
            default:
                break;
        }
    }

    private int currentVersionCode;
    private int latestVersionCode;

    private void getVersion() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries no parameters, and a false status in the reply shows no message.
        HttpUntil.HttpPost(HttpUrl.GET_VERSION_INFO_URL, map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("LIST_LIKE_URL", response);
                Gson gson = new Gson();
                Response list = gson.fromJson(response, Response.class);
                if (list.isStatus()) {
                    VersionBean bean = gson.fromJson(list.getData(), VersionBean.class);
                    String versionName = APKVersionCodeUtils.getVerName(VersionUpdateActivity.this);
                    String android_version = bean.getAndroid_version();
                    // Only the sign of compareVersion matters; a negative result means the
                    // server's version is newer.
                    if (compareVersion(versionName, android_version) < 0) {
                        ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(VersionUpdateActivity.this, "有新版本是否立即更新", 0);
                        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                dialog.dismiss();
                                // AppUpdater is given the download address from the same reply and
                                // handles the download itself.
                                new AppUpdater(VersionUpdateActivity.this, bean.getAndroid_download()).start();
                            }

                            @Override
                            public void doCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        ToastUtils.show("已是最新版本");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure shows an error prompt, and no update dialog appears.
                promptDialog.showError("网络错误");
            }
        });
    }

    /**
     * Compares dotted versions part by part. Non-digits are stripped and leading zeros dropped;
     * then the longer digit string wins, and strings of equal length compare as text, which orders
     * them numerically. For 1.10 against 1.9 the second parts are 10 and 9, with lengths 2 and 1,
     * so the result is positive. A missing part counts as empty, so 1.2 equals 1.2.0, because 0
     * also strips to empty.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
