/*
 * Runnable that compares an old and a new video state under the owner's lock and fires the
 * matching owner callbacks: 1 means play, 2 pause and 3 end. A move to 1 on an owner not yet
 * started also fires onVideoStart. A RemoteException from any callback is logged and does not stop
 * the later callbacks.
 */
package ads.render;

import android.os.RemoteException;

public class VideoStateNotifier implements Runnable {
   public final int newState;
   public final int oldState;
   public final VideoStateHolder owner;

   public VideoStateNotifier(VideoStateHolder owner, int oldState,int newState) {
      super();
      this.owner = owner;
      this.oldState = oldState;
      this.newState = newState;
   }
   @Override
   public void run() {
      synchronized (this.owner.lock) {
         boolean stateHasChanged = this.oldState != this.newState;
         // Start depends only on newState being 1 and the owner not having started, so it fires
         // even when oldState is also 1.
         boolean firstTimePlayingVideo = !this.owner.started && this.newState == 1;
         boolean isVideoPlaying = stateHasChanged && this.newState == 1;
         boolean isVideoPaused = stateHasChanged && this.newState == 2;
         boolean isVideoEnded = stateHasChanged && this.newState == 3;
         // started is set before the null-callbacks check, so a start that happens while no
         // callbacks are attached is marked and never reported later.
         this.owner.started = this.owner.started || firstTimePlayingVideo;
         if (this.owner.callbacks == null) {
            return;
         }

         // The order matters: for example, old 0 and new 1 on a fresh owner fires onVideoStart and
         // then onVideoPlay.
         if (firstTimePlayingVideo) {
            try {
               this.owner.callbacks.onVideoStart();
            } catch (RemoteException ex) {
               AdLog.logError("Unable to call onVideoStart()",ex);
            }
         }
         if (isVideoPlaying) {
            try {
               this.owner.callbacks.onVideoPlay();
            } catch (RemoteException ex) {
               AdLog.logError("Unable to call onVideoPlay()",ex);
            }
         }
         if (isVideoPaused) {
            try {
               this.owner.callbacks.onVideoPause();
            } catch (RemoteException ex) {
               AdLog.logError("Unable to call onVideoPause()",ex);
            }
         }
         if (isVideoEnded) {
            try {
               this.owner.callbacks.onVideoEnd();
            } catch (RemoteException ex) {
               AdLog.logError("Unable to call onVideoEnd()",ex);
            }
         }
      }
   }
}
