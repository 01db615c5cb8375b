package ads.render;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.google.android.gms.dynamic.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Wraps each Uri, Context or MotionEvent before handing it to the click delegate.
 */
@Keep
public final class ClickTracker
{
   public final ClickSignals delegate;

   public ClickTracker(String scheme, Context context, boolean queryParam) {
      this.delegate = ClickSignalsFactory.create(scheme, context, queryParam);
   }
   /**
    * A null result from the delegate becomes ClickProcessingException, so callers never receive
    * null. The result must unwrap to a Uri or the cast throws.
    */
   public Uri followRedirect(Uri engineResultUri, Context context) throws ClickProcessingException, RemoteException {
      IObjectWrapper engineUri = zzd.zzA(engineResultUri);
      IObjectWrapper newContext = zzd.zzA(context);
      IObjectWrapper resultUri = this.delegate.followRedirect(engineUri, newContext);
      if (resultUri == null) {
         throw new ClickProcessingException();
      }
      return (Uri) zzd.zzF(resultUri);
   }

   public void recordTouch(MotionEvent motionEvent) throws RemoteException {
      delegate.recordTouch(zzd.zzA(motionEvent));
   }

   /**
    * Follows the same contract as followRedirect: null becomes ClickProcessingException, and the
    * result must be a Uri.
    */
   public Uri handleClick(Uri resultUri, Context context) throws ClickProcessingException, RemoteException {
      IObjectWrapper unwrappedUri = zzd.zzA(resultUri);
      IObjectWrapper unwrappedContext = zzd.zzA(context);
      IObjectWrapper engineUri = this.delegate.handleClick(unwrappedUri, unwrappedContext);
      if (engineUri == null) {
         throw new ClickProcessingException();
      }
      return (Uri) zzd.zzF(engineUri);
   }
}
