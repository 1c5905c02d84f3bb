/*
 * CustomToolBar.onCreate inflates activity_web_view before the WebView is looked up, and the
 * intent's URL extra is then handed straight to that view.
 */
package com.brirovik.eslam.brirovik.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirovik.eslam.brirovik.R;

/**
 * Shows the page whose address comes under the "URL" extra, inside the app.
 */
public class WebViewActivity extends CustomToolBar {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links tapped in the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_web_view;
    }
}
