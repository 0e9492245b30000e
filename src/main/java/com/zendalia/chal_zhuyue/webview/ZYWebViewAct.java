/*
 * Loads the URL from the "webUrl" extra into a WebView with JavaScript on, keeping links inside it
 * through a plain WebViewClient; the close button finishes the screen.
 */
package com.zendalia.chal_zhuyue.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendalia.chal_zhuyue.base.ZYBaseActivity;

import peltetix.gamesdk.R;

/**
 * 内置网页: shows the page given in the "webUrl" extra.
 */
public class ZYWebViewAct extends ZYBaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_zy_web_view);
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.web_View);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // CustomerSDK is one caller that sets this extra.
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
