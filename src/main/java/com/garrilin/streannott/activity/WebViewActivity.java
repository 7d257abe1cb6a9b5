/*
 * Opens the URL given to createIntent in a full-screen WebView built in code, with JavaScript on.
 * The WebView is destroyed together with the activity.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.streannott.util.views.LollipopFixedWebView;

public class WebViewActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "url";

    private LollipopFixedWebView webView;

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new LollipopFixedWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super, while the activity is still tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
