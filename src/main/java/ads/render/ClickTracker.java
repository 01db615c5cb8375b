/*
 * Handles clicks through a ClickSignals delegate built from a scheme, a context and a flag. Each
 * call wraps its Android objects as object wrappers, passes them to the delegate and unwraps the
 * URI it returns.
 */
package ads.render;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

@Keep
public final class ClickTracker
{
   public final ClickSignals delegate;

   public ClickTracker(String scheme, Context context, boolean queryParam) {
      this.delegate = ClickSignalsFactory.create(scheme, context, queryParam);
   }
   public Uri followRedirect(Uri engineResultUri, Context context) throws ClickProcessingException, RemoteException {
      IObjectWrapper engineUri = ObjectWrapper.wrap(engineResultUri);
      IObjectWrapper newContext = ObjectWrapper.wrap(context);
      IObjectWrapper resultUri = this.delegate.followRedirect(engineUri, newContext);
      // A null result from the delegate becomes a ClickProcessingException, so callers never
      // receive a null URI; handleClick applies the same rule.
      if (resultUri == null) {
         throw new ClickProcessingException();
      }
      return ObjectWrapper.unwrap(resultUri);
   }

   public void recordTouch(MotionEvent motionEvent) throws RemoteException {
      // Touch events only feed the delegate; nothing is returned or checked.
      delegate.recordTouch(ObjectWrapper.wrap(motionEvent));
   }

   public Uri handleClick(Uri resultUri, Context context) throws ClickProcessingException, RemoteException {
      IObjectWrapper unwrappedUri = ObjectWrapper.wrap(resultUri);
      IObjectWrapper unwrappedContext = ObjectWrapper.wrap(context);
      IObjectWrapper engineUri = this.delegate.handleClick(unwrappedUri, unwrappedContext);
      if (engineUri == null) {
         throw new ClickProcessingException();
      }
      return ObjectWrapper.unwrap(engineUri);
   }
}
