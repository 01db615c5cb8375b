/*
 * Opens a WebView on the address passed in the launching intent's url extra, with JavaScript and
 * automatic image loading turned on. Its UrlLoadingWebClient keeps each link the page follows
 * inside this same WebView.
 */
package com.zenvevik.victormiranda;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selralin.myrewardapp.R;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {

    public String url;
    public WebView webView;

   


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        // The address is read before the layout is set and is loaded only once the WebView is
        // configured.
        url = b.getString("url");




        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.watchvideo);


        webView.setWebViewClient(new UrlLoadingWebClient());

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(url);
    }


    public class UrlLoadingWebClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the address here and returning true marks the navigation as handled, so
            // links open in this view instead of another app.
            view.loadUrl(url);
            return true;
        }
    }

}
