/*
 * Stand-in for the ayeT SDK's offer-wall screen (vendor code, not served). It loads the offers of the ad slot
 * named by the "adslotName" extra through the SDK's client (offers.net.DataHelper, path Offers/offerwall) and
 * hands them to the SDK's offers.sdk.OfferwallCallback, which puts an OfferwallView into its container.
 */
package com.ayetstudios.publishersdk;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import java.net.URLEncoder;
import offers.net.DataHelper;
import offers.sdk.OfferwallCallback;
import offers.sdk.model.OfferwallContent;
import unnamed.JsonParser2;

public class OfferwallActivity extends Activity {

  /** The container the wall is shown in. */
  public ViewGroup container;
  private ProgressBar loader;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout root = new FrameLayout(this);
    container = new FrameLayout(this);
    root.addView(container);
    loader = new ProgressBar(this);
    root.addView(loader, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setContentView(root);
    new Load(new OfferwallCallback(this)).execute(getIntent().getStringExtra("adslotName"));
  }

  /** Hides the loader. */
  public void hideLoader() {
    loader.setVisibility(View.GONE);
  }

  private class Load extends AsyncTask<String, Void, OfferwallContent> {
    private final OfferwallCallback callback;

    Load(OfferwallCallback callback) {
      this.callback = callback;
    }

    @Override
    protected OfferwallContent doInBackground(String... adslot) {
      try {
        String reply = DataHelper.httpRequest(OfferwallActivity.this, "Offers/offerwall",
            DataHelper.buildParams("adslot", URLEncoder.encode(String.valueOf(adslot[0]), "UTF-8")));
        return reply == null ? null : new JsonParser2().parse(reply, OfferwallContent.class);
      } catch (Exception e) {
        return null;
      }
    }

    @Override
    protected void onPostExecute(OfferwallContent content) {
      callback.onOfferwallLoaded(content != null && content.offers != null, content);
    }
  }
}
