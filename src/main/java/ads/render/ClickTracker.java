/*
 * Wraps a ClickSignals delegate built from a scheme, a context and a flag. It passes Uri, Context
 * and MotionEvent values to the delegate wrapped with zzd.zzA and unwraps returned values with
 * zzd.zzF. Both URL methods throw ClickProcessingException when the delegate returns null.
 */
package ads.render;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.google.android.gms.dynamic.zzd;

import vendor.ads.sdk.client.dynamic.AdEngine;

@Keep
public final class ClickTracker
{
   public final ClickSignals delegate;

   public ClickTracker(String scheme, Context context, boolean queryParam) {
      this.delegate = ClickSignalsFactory.create(scheme, context, queryParam);
   }
   public Uri followRedirect(Uri engineResultUri, Context context) throws ClickProcessingException, RemoteException {
      AdEngine engineUri = zzd.zzA(engineResultUri);
      AdEngine newContext = zzd.zzA(context);
      AdEngine resultUri = this.delegate.followRedirect(engineUri, newContext);
      if (resultUri == null) {
         throw new ClickProcessingException();
      }
      // The unwrapped result is cast to Uri, so the delegate must hand back a wrapped Uri or this
      // throws ClassCastException.
      return (Uri) zzd.zzF(resultUri);
   }

   /**
    * Touches are forwarded with no result, and a RemoteException from the delegate passes up to
    * the caller.
    */
   public void recordTouch(MotionEvent motionEvent) throws RemoteException {
      delegate.recordTouch(zzd.zzA(motionEvent));
   }

   public Uri handleClick(Uri resultUri, Context context) throws ClickProcessingException, RemoteException {
      AdEngine unwrappedUri = zzd.zzA(resultUri);
      AdEngine unwrappedContext = zzd.zzA(context);
      AdEngine engineUri = this.delegate.handleClick(unwrappedUri, unwrappedContext);
      if (engineUri == null) {
         throw new ClickProcessingException();
      }
      return (Uri) zzd.zzF(engineUri);
   }
}
