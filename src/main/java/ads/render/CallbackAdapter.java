/*
 * Binder stub that turns each onAdEvent call into onAdLoaded on the wrapped listener, with the
 * handle wrapped in a new LoadedAd.
 */
package ads.render;

import vendor.ads.sdk.client.api.formats.AdLoadedListener;

@Keep
public final class CallbackAdapter extends AdLoadedCallback.Stub
{
	public final AdLoadedListener listener;
	public CallbackAdapter(AdLoadedListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onAdEvent(AdHandle handle)
	{
		this.listener.onAdLoaded(new LoadedAd(handle));
	}
}
