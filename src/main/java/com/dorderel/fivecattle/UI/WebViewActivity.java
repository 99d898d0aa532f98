/*
 * Shows a web page in a WebView, taking its address and heading from the "url" and "title" intent
 * extras. onCreate binds the views and sets up the WebView with JavaScript and DOM storage on and
 * zoom off. It installs the inner WebChromeClient that drives the progress bar, loads the address,
 * and then sets a WebViewClient that copies the page title once content is visible. Back presses,
 * by key or through the iv_back click handler, step back through the WebView's history and close
 * the activity only when there is none.
 */
package com.dorderel.fivecattle.UI;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.base.BaseActivity;
import com.dorderel.fivecattle.tool.Log;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title)
    TextView tvTitle;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
	@BindView(R.id.line_title)
	View lineTitle;

   
    private String url;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


        url = getIntent().getStringExtra("url");

				Log.e("WebViewActivity url:",url);
				title = getIntent().getStringExtra("title");
				tvTitle.setText(title);
        
        WebSettings settings=webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);//打开js支持
			  settings.setDomStorageEnabled(true);
			  settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			  settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSavePassword(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){

          @Override
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
          	super.onPageStarted(view,url,favicon);
          }

          @Override
          public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

            /* 页面内容可见时更新标题*/
            String webTitle= view.getTitle();
            // A null title is skipped. setTitle here is the activity's own method, so tvTitle
            // keeps the text taken from the intent.
            if (null != webTitle)
              setTitle(view.getTitle());
          }

        });
    }

   
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, the key is consumed by returning true. Without history, finish is called
        // and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()){
                webView.goBack();
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }
        }
    }

    /**
     * Maps load progress onto progressBar. At 100 the bar is hidden. Any lower value shows it
     * again if it was hidden and sets its progress, so a new load after a finished one brings the
     * bar back. For example, 40 shows the bar at 40, then 100 hides it.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);//设置进度值
            }

            super.onProgressChanged(view, newProgress);
        }
    }


}
