/*
 * Shows the shop web page in a WebView for the logged-in user, with the user id added as a query
 * parameter. A logged-out user (id 0) instead gets a toast, an "isloin" value of 1 written to the
 * "loin" preferences and the login screen, and no WebView is set up. onBackPressed lets the caller
 * step back through the page history first.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.toast.ToastUtils;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseFragment;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.base.UserInfo;

public class ShoppingFragment extends BaseFragment {
    private WebView webView;
    private SharedPreferences.Editor edit;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initView(View view) {
        SharedPreferences loin = getActivity().getSharedPreferences("loin", Context.MODE_PRIVATE);
        // Editor for the "loin" preferences, used only in the logged-out branch.
        edit = loin.edit();
        Intent intent = new Intent(mContext, LoginActivity.class);
        if (UserInfo.getUserId() == 0) {
            ToastUtils.show("尚未登录，请登录");
            edit.putInt("isloin", 1);
            // commit writes synchronously, so the flag is stored before the login screen starts.
            edit.commit();
            startActivity(intent);
        } else {
            String url = "https://mini.shop.example/web/#/?user_id=" + UserInfo.getUserId();
            webView = view.findViewById(R.id.web_view);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            // The loaded page needs JavaScript and DOM storage turned on here.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setSavePassword(false);
            webView.loadUrl(url);
            // Setting any WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    view.getTitle();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

            });


        }
    }

    public boolean onBackPressed() {
        // Returns true when it moved back in the WebView history. It returns false when there is
        // no history, or when the WebView was never set up because the user was logged out, so the
        // caller should handle the back press itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
