/*
 * Shows the page named by the launching intent's "url" extra inside an in-app WebView with
 * JavaScript enabled. MyBrowser keeps link navigation in the same WebView instead of handing it to
 * an external browser.
 */
package com.selralin.myrewardapp;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
    private WebView wv1;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, because getExtras returns null when there are
        // none.
        Bundle bundle  = getIntent().getExtras();
        url = bundle.getString("url");
        setContentView(R.layout.activity_web);
        wv1 = findViewById(R.id.webView);
        wv1.setWebViewClient(new MyBrowser());
        wv1.getSettings().setLoadsImagesAutomatically(true);
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv1.loadUrl(url);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app has handled this navigation itself.
            view.loadUrl(url);
            return true;
        }
    }
}
