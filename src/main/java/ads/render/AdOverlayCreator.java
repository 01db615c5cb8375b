/*
 * Gets an ad overlay for one activity in two ways: locally from the parent service's overlay
 * factory, or remotely by passing the activity, wrapped as an object wrapper, to a builder
 * provider.
 */
package ads.render;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class AdOverlayCreator extends AdLoaderService.AdLoaderTask {
	public AdOverlay createAdOverlay(AdLoaderBuilderProvider provider)throws RemoteException {
		return provider.createAdOverlay(ObjectWrapper.wrap(activity));
	}
	public final AdLoaderService parent;
    public final Activity activity;
    public AdOverlayCreator(AdLoaderService parent,Activity activity) {parent.super();this.parent=parent;this.activity=activity;}
    @Override
    public Object getOverlay()throws RemoteException {
		AdOverlay overlay = parent.overlayFactory.create(activity);
		// A null from the factory is reported to the parent under the "ad_overlay" key and
		// returned as null, not thrown.
		if (overlay == null) {
			AdLoaderService.reportFallback(this.parent, this.activity, "ad_overlay");
			return null;
		}
		return overlay;
	}
	
    @Override
    public Object getOverlay(AdLoaderBuilderProvider provider)throws RemoteException {
		return createAdOverlay(provider);
	}
    
}
