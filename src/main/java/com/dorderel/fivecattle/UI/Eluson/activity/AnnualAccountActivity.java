/*
 * Shows a web page, taken from the "link_url" intent extra, in a bridge-enabled WebView and
 * answers calls from the page's scripts. Three handlers are registered before the page loads.
 * "getDataFromIOS" hides the loading prompt, sets the title bar from the page's "name" and returns
 * the user id/token JSON. "backToHomePage" closes the screen. "appShareLink" opens a share sheet
 * built from the page's JSON. The token is returned only when the page currently loaded has the
 * same host as the launch URL; otherwise the reply is an empty string.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.bean.TokenAndUserIdBean;
import com.dorderel.fivecattle.UI.Eluson.tool.MobileInfoUtils;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.base.UserInfo;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class AnnualAccountActivity extends BaseActivity {

    @BindView(R.id.web_annual)
    WVJBWebView web_annual;
    @BindView(R.id.ll_tourism)
    LinearLayout mLlTourism;
    private PromptDialog mPromptDialog;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private JSONObject jsonObject;
    private SharedPreferences sp;
    private String mTokenAndUserIdJson;

    @Override
    protected void initEventAndData() {

        // The prompt stays visible until the page calls "getDataFromIOS"; no other code here
        // dismisses it.
        mPromptDialog= new PromptDialog(this);
        mPromptDialog.showLoading("加载中.....");
        Intent intent=getIntent();
        String link_url  = intent.getStringExtra("link_url");
        // Host of the launch URL, compared later against the host of whatever page is loaded; it
        // is null when the extra is absent.
        final String trustedHost = link_url == null ? null : Uri.parse(link_url).getHost();


        TokenAndUserIdBean tokenAndUserIdBean = new TokenAndUserIdBean(UserInfo.getUserId(),UserInfo.getToken());
        Gson gson = new Gson();
        // Serialized once when the screen is set up, so later changes to UserInfo are not
        // reflected in what the page receives.
        mTokenAndUserIdJson = gson.toJson(tokenAndUserIdBean);


        WebSettings webSettings = web_annual.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置JS可以直接打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //获取IOS的数据
        web_annual.registerHandler("getDataFromIOS", new WVJBWebView.WVJBHandler() {
            // Handler-local field shadowing the activity's jsonObject; each call overwrites it.
            private JSONObject jsonObject;

            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback callback) {
                Log.e("wvjsblog", "Java Echo called with: " + o.toString());

                mPromptDialog.dismiss();
                try {
                    // If the payload is not JSON, the title stays unchanged but the callback below
                    // still replies.
                    jsonObject = new JSONObject(o.toString());

                    String name = jsonObject.optString("name");
                    // optString yields an empty string when "name" is missing, which clears the
                    // title.
                    title_bar.setTitle(name);



                } catch (JSONException e) {
                    e.printStackTrace();
                }


                //返回一些信息给JS调用
                String pageUrl = web_annual.getUrl();
                // Checks the page loaded now, which may differ from link_url after navigation. The
                // hosts are compared ignoring case, and any null host or URL leads to the empty
                // reply.
                if (trustedHost != null && pageUrl != null && trustedHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
                    callback.onResult(mTokenAndUserIdJson);
                } else {
                    callback.onResult("");
                }

            }



        });

        //返回按钮
        web_annual.registerHandler("backToHomePage", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback callback) {
                Log.e("wvjsblog", "Java Echo called with: " + o.toString());
                // finish() only schedules the close, so the reply below is still sent to the page.
                finish();

                //返回一些信息给JS调用
                callback.onResult("");

            }
        });


        //分享
        web_annual.registerHandler("appShareLink", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback callback) {
                Log.e("分享", "Java Echo called with: " + o.toString());
                // The page's whole payload is passed on as text and parsed as JSON inside
                // appShareLink.
                appShareLink(o.toString());

                //返回一些信息给JS调用
                callback.onResult("");

            }
        });

        // Loaded after all handlers are registered, so they exist when the page's scripts first
        // call them.
        web_annual.loadUrl(link_url);

        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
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

    private void appShareLink(String s) {

        Log.e("是不是",s);
        try {
            // Stores the parsed payload in the activity field; a parse failure skips the share
            // sheet entirely.
            jsonObject = new JSONObject(s.toString());

            // Missing keys yield empty strings, so the share sheet still opens with blank fields.
            String imageUrl = jsonObject.optString("imageUrl");
            String title = jsonObject.optString("title");
            String linkUrl = jsonObject.optString("linkUrl");
            String content = jsonObject.optString("content");





            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitle(title);
            oks.setTitleUrl(linkUrl);
            // text是分享文本，所有平台都需要这个字段
            oks.setText(content);
            oks.setImageUrl(imageUrl);

            oks.setUrl(linkUrl);
            // 启动分享GUI
            oks.show(this);




        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自启动
     *
     * @param string
     */
    private void jumpStartInterface(final String string) {
        // Shows a non-cancelable dialog with two buttons; the positive one hands off to
        // MobileInfoUtils.jumpStartInterface, and any exception while building or showing it is
        // ignored.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是不是");
            builder.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    MobileInfoUtils.jumpStartInterface(AnnualAccountActivity.this);
                }
            });
            builder.setNegativeButton("暂时不设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();

                }
            });
            // Back presses and outside taps do not close the dialog; only its buttons do.
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_annual_account;
    }
}
