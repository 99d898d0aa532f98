/*
 * Shows a tourism web page in an AgentWeb view placed inside mLlTourism, and the title bar's left
 * button closes the screen. The page gets a JavaScript object named eluson backed by
 * AndroidTourismInterface, which is given this activity as its click listener, so calls from the
 * page reach goActivity and open the product details screen. Loading is cancelled whenever an SSL
 * error is reported.
 */
package com.dorderel.fivecattle.UI.Eluson.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.BaseActivity;
import com.dorderel.fivecattle.UI.Eluson.bean.AndroidTourismInterface;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.OnTitleBarListener;
import com.dorderel.fivecattle.UI.Eluson.view.titlebar.TitleBar;
import com.dorderel.fivecattle.UI.Store.ProductDetailsActivity;
import com.dorderel.fivecattle.tool.Log;

public class DeerTourismActivity extends BaseActivity implements AndroidTourismInterface.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_tourism)
    LinearLayout mLlTourism;

    private AgentWeb mAgentWeb;

    /**
     * Cancels the request on every SSL certificate error, so the page is never shown over a
     * failing certificate.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_deer_tourism;
    }

    @Override
    protected void initEventAndData() {
        // The web view fills mLlTourism, shows the default progress indicator, uses the
        // SSL-cancelling client, intercepts unknown URL schemes and applies strict security
        // checks, then loads the fixed page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlTourism, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setAgentWebWebSettings(getAgentWebSettings())
                .interceptUnkownUrl()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go("https://user.tourism.example/#/travel/vip");
        // The JavaScript object is registered after loading has started; page scripts reach it by
        // the name eluson.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("eluson", new AndroidTourismInterface(mAgentWeb, this, this));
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

    /**
     * 设置webView的配置
     */
    private IAgentWebSettings getAgentWebSettings() {
        // Returns the library's shared settings instance without changing it.
        return AgentWebSettingsImpl.getInstance();
    }

    /**
     * 释放所有web相关
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void goActivity(String id) {
        Log.e("DeerTourismActivity id:" + id);
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        if(!TextUtils.isEmpty(id)){
            intent.putExtra("goods_id", Integer.parseInt(id)); //商品id
        }
        startActivity(intent);
    }
}
