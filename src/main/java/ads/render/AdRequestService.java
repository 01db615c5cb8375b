package ads.render;

import android.os.RemoteException;

/** The service that answers ad requests. */
public interface AdRequestService {
    void getAdResponse(AdRequest request, AdResponseCallback callback) throws RemoteException;
}
