/*
 * Shows a web page inside the app. The header title comes from the "title" extra, the back arrow
 * closes the screen, and the address in the "data" extra is loaded with JavaScript turned on.
 */
package com.example.zzproduct.ui.activity.ShopDetail;

import android.os.Bundle;
import android.widget.TextView;

import com.example.zzproduct.BaseFragmentActivity;
import com.example.zzproduct.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 3D全景：在网页里打开方案的全景地址
 */
public class ThreeDActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_d);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.wv_three_d);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of passing it to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("data"));
    }
}
