/*
 * Hosts the bottom-tab main screen. initEventAndData builds four fragments, sets up the tab bar
 * with the first fragment shown, and starts a version check against the server. Tab clicks swap
 * fragments in a single container, except the third tab, which launches a WeChat mini program and
 * returns the highlight to the last fragment tab held in mTabSelIndex. The version check parses
 * the reply with Gson, compares the installed and online version strings with compareVersion, and
 * offers an AppUpdater download when the installed one is older. Leaving the screen with back
 * takes a second press within two seconds.
 */
package com.dorderel.fivecattle.UI;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.king.app.updater.AppUpdater;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.Eluson.fragment.FindFragment;
import com.dorderel.fivecattle.UI.Eluson.fragment.HomeFragment;
import com.dorderel.fivecattle.UI.Eluson.fragment.MyFragment;
import com.dorderel.fivecattle.UI.Eluson.fragment.ShoppingFragment;
import com.dorderel.fivecattle.base.UserInfo;
import com.dorderel.fivecattle.bean.VersionBean;
import com.dorderel.fivecattle.customize.ConfirmAndCancelDialog;
import com.dorderel.fivecattle.http.HttpUntil;
import com.dorderel.fivecattle.http.HttpUrl;
import com.dorderel.fivecattle.http.Response;
import com.dorderel.fivecattle.tool.APKVersionCodeUtils;
import com.dorderel.fivecattle.tool.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewMainActivity extends BaseActivity {
    private HomeFragment mHomeFragment;
    private FindFragment mFindFragment;
    private ShoppingFragment mShoppingFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long lastTime = 0;
    private MyFragment mMyFragment;
    @BindView(R.id.tabs)
    QMUITabSegment mTabs;
    private int mType;
    /**
     * Index of the last tab that actually showed a fragment; the third tab never updates it, so
     * the bar can be reset to it.
     */
    private int mTabSelIndex = 0;
    private View rootview;
    private PopupWindow mPopWindow;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the permission the location fails, and the home page then loads without it.
        if (requestCode == 8888) {
            if (mHomeFragment != null)
                mHomeFragment.initLocation();
        }
    }

    @Override
    protected void initEventAndData() {
        // Fragments are created once and reused, so every tab switch puts the same instance back
        // into the container rather than a new one.
        mHomeFragment = new HomeFragment();
        mFindFragment = new FindFragment();
        mShoppingFragment = new ShoppingFragment();
        mMyFragment = new MyFragment();
        initTabs();
        UserInfo.getUserId();
        getVersion();
    }

    private void initTabs() {
        mType = getIntent().getIntExtra("type", 0);
        int normalColor = ContextCompat.getColor(this, R.color.color_text_normal);
        int selectColor = ContextCompat.getColor(this, R.color.colorAccent);
        mTabs.setDefaultNormalColor(normalColor);
        mTabs.setDefaultSelectedColor(selectColor);
        QMUITabSegment.Tab home = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.mipmap.icon_tab_home_normal), ContextCompat.getDrawable(this, R.mipmap.icon_tab_home_selected), "首页", false);
        QMUITabSegment.Tab find = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.mipmap.icon_tab_find_normal), ContextCompat.getDrawable(this, R.mipmap.icon_tab_find_selected), "发现", false);
        QMUITabSegment.Tab order = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.mipmap.icon_tab_order_normal), ContextCompat.getDrawable(this, R.mipmap.icon_tab_order_selected), "商城", false);
        QMUITabSegment.Tab my = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.mipmap.icon_tab_mine_normal), ContextCompat.getDrawable(this, R.mipmap.icon_tab_mine_selected), "我的", false);
        mTabs.addTab(home).addTab(find).addTab(order).addTab(my);
        //默认显示首页
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.layout_fragment, mHomeFragment, "首页");
        mTransaction.commit();
        mTabs.selectTab(0);

        // Each click commits a new replace transaction, so the previous fragment is removed from
        // the container rather than hidden.
        mTabs.setOnTabClickListener(index -> {
            BaseFragment showFragmentreplace = null;
            switch (index) {
                case 0:
                    mTabSelIndex = index;
                    showFragmentreplace = mHomeFragment;
                    break;
                case 1:
                    mTabSelIndex = index;
                    showFragmentreplace = mFindFragment;
                    break;
                case 2: {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//this 为activity对象
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    // 小程序打开后恢复之前选中的标签
                    break;
                }
                case 3:
                    mTabSelIndex = index;
                    showFragmentreplace = mMyFragment;
                    break;
            }
            // Null here means the WeChat branch or an index outside 0 to 3; in either case no
            // fragment changes and the bar is reselected to mTabSelIndex.
            if (showFragmentreplace == null) {
                mTabs.selectTab(mTabSelIndex);
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_fragment, showFragmentreplace, "");
            transaction.commit();
        });
    }
    private void getVersion() {
        Map<String, String> params = new HashMap<>();
        HttpUntil.HttpPost(HttpUrl.GET_VERSION_INFO_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(final String result, int i) {
                Log.e("GET_VERSION_INFO_URL", result);
                Gson gson = new Gson();
                Response response = gson.fromJson(result, Response.class);
                // When status is false nothing further happens and no dialog is shown.
                if (response.isStatus()) {
                    final VersionBean bean = gson.fromJson(response.getData(), VersionBean.class);
                    String verName = APKVersionCodeUtils.getVerName(NewMainActivity.this);
                    String android_version = bean.getAndroid_version();
                    Log.e("TTTTTT", "线上版本==" + android_version + "本地版本==" + verName);
                    // Negative means the installed version is older; for installed 1.9 and online
                    // 1.10 the second parts compare as 9 against 10, so the dialog appears.
                    if (compareVersion(verName, android_version) < 0) {
                        final ConfirmAndCancelDialog dialog = new ConfirmAndCancelDialog(NewMainActivity.this, "有新版本是否立即更新", 0);
                        dialog.setClicklistener(new ConfirmAndCancelDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                dialog.dismiss();
                                // The download address comes from the same server reply, and the
                                // updater is created only after the user confirms.
                                AppUpdater appUpdater = new AppUpdater(NewMainActivity.this, bean.getAndroid_download());
                                appUpdater.start();
                            }

                            @Override
                            public void doCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }


    /**
     * Compares dot-separated versions part by part as whole numbers held in strings: a part with
     * more digits is larger, and parts of equal length are compared character by character.
     * Missing parts count as empty, so 1.0 and 1 are equal because 0 strips to an empty string.
     * Only the sign of the result matters, since compareTo can return values other than -1 and 1.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int k = 0; k < Math.max(pa.length, pb.length); k++) {
            String x = k < pa.length ? versionPart(pa[k]) : "";
            String y = k < pb.length ? versionPart(pb[k]) : "";
            // Comparing lengths first orders 10 above 9, which plain string order would not, and
            // needs no number parsing, so long digit runs cannot overflow.
            if (x.length() != y.length()) {
                return x.length() < y.length() ? -1 : 1;
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Reduces a part to its leading digit run without leading zeros: v2-beta becomes 2, 007
     * becomes 7, and a part with no digits becomes empty, which compares equal to 0.
     */
    private static String versionPart(String part) {
        return part.trim().replaceFirst("^\\D+", "").replaceFirst("\\D.*$", "").replaceFirst("^0+", "");
    }

    @Override
    public void onBackPressed() {
        // When index 2 is selected, mShoppingFragment gets the back press first, and a true return
        // consumes it.
        if (mTabs.getSelectedIndex() == 2 && null != mShoppingFragment) {
            if (mShoppingFragment.onBackPressed()) {
                return;
            }
        }
        long currentTime = System.currentTimeMillis();
        // Two presses 1.5 seconds apart finish the activity; at 2.5 seconds apart the second press
        // shows the toast again and restarts the window.
        if ((currentTime - lastTime) > 2000) {
            ToastUtils.show("请再按一次退出");
            lastTime = currentTime;
        } else {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main_new;
    }
}
