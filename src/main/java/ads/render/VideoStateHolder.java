package ads.render;

import android.os.RemoteException;

/** A video's state and the callbacks told of it. */
public class VideoStateHolder {
    public final Object lock = new Object();
    public boolean started;
    public Callbacks callbacks;

    public interface Callbacks {
        void onVideoStart() throws RemoteException;

        void onVideoPlay() throws RemoteException;

        void onVideoPause() throws RemoteException;

        void onVideoEnd() throws RemoteException;
    }
}
