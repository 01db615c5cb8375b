/*
 * Loads one URL through a loader while keeping itself in the runtime's global entry list. The
 * constructor adds it, and loadAndRelease removes it on the UI thread after the load returns or
 * throws.
 */
package ads.render;

import ads.core.internal.AdsRuntime;

@Keep
public class PendingLoadTask extends CancellableTask {
	public final AdWebView adContainer;
	public final UrlLoader delegate;
	public final String targetUrl;
	public PendingLoadTask(AdWebView adContainer,UrlLoader loader,String url) {
		super();
		this.adContainer = adContainer;
		this.delegate = loader;
		this.targetUrl = url;
		AdsRuntime.getEntryList().entries.add(this);
	}
	@Override
	public void onStop() {((UrlLoaderImpl) delegate).stopped = true;}
	@Override
	public void loadAndRelease() {
      try {
			delegate.load(targetUrl);
		} finally {
			UiThread.handler.post(new Runnable()
			{
				@Override
				public void run() {
					// Release reference to holder
					AdEntryList entries = AdsRuntime.getEntryList();
					PendingLoadTask holder = PendingLoadTask.this;
					entries.entries.remove(holder);
				}
			});
		}
   }
}
