package com.seldara.android.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldara.android.internal.data.WebAd;

import java.util.UUID;

import seldara.api.LayoutIds;
import seldara.api.ViewIds;

/**
 * Shows the offer wall, or with EXTRA_INTERSTITIAL the cached interstitial web ad, in a web view,
 * with a progress bar until the page has loaded and an exit button. Each opening of the wall has
 * its own salt, under which the server counts the offers completed from it.
 */
public final class WebViewAdActivity extends Activity {
  public static final String EXTRA_INTERSTITIAL = "com.seldara.android.interstitial";
  private static final String SALT = "salt";

  private final SeldaraSdk controller = SeldaraSdk.get();
  private WebAd ad;
  private String salt;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.com_seldara_activity_web_view_ad);
    WebView webView = findViewById(ViewIds.webView);
    View progress = findViewById(ViewIds.progress);
    findViewById(ViewIds.exit_button).setOnClickListener(v -> finish());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);
      }

      /**
       * A link in the interstitial counts as a click on it and opens outside the ad; the wall's
       * links stay in the wall.
       */
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (ad == null) {
          return false;
        }
        controller.adClicked(ad.request.cid);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
      }
    });
    if (getIntent().getBooleanExtra(EXTRA_INTERSTITIAL, false)) {
      ad = controller.interstitialAd;
      webView.getSettings().setAllowFileAccess(true);
      webView.loadUrl(Uri.fromFile(ad.file).toString());
    } else {
      salt = savedInstanceState == null ? UUID.randomUUID().toString() : savedInstanceState.getString(SALT);
      controller.openOfferWall(salt, webView::loadUrl);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(SALT, salt);
  }

  @Override
  protected void onDestroy() {
    if (isFinishing()) {
      if (ad != null) {
        controller.adClosed(false);
      } else {
        controller.offerWallClosed(salt);
      }
    }
    super.onDestroy();
  }
}
