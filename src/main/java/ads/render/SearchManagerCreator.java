/*
 * Loader task that produces a search ad manager for a context, ad info and query, either through a
 * remote builder or, when the response is empty, through the owning service's local client
 * builder.
 */
package ads.render;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class SearchManagerCreator extends AdLoaderService.AdLoaderTask {
    public final AdLoaderService owner;
    public final Context context;
    public final AdInfo adSize;
    public final String query;

    @Override
    public Object onEmptyResponse() throws RemoteException {
        SearchManager searchManager = this.owner.clientBuilder.buildSearchManager(this.context, this.adSize, this.query, null, 3);
        // If the local builder also returns null, the failure is reported under "search" and an
        // EmptySearchManager is returned, so this path never yields null.
        if (searchManager != null) {
            return searchManager;
        }
        AdLoaderService.reportFailure(this.owner, this.context, "search");
        return new EmptySearchManager();
    }

    public SearchManagerCreator(AdLoaderService service, Context context, AdInfo adSize, String query) {
        // The qualified super call binds this inner AdLoaderTask to the given service instance.
        service.super();
        this.owner = service;
        this.context = context;
        this.adSize = adSize;
        this.query = query;
    }

    @Override
    public Object createManager(AdLoaderBuilderProvider builder) throws RemoteException {
        return createSearchManager(builder);
    }

    public SearchManager createSearchManager(AdLoaderBuilderProvider builder) throws RemoteException {
        // The context is wrapped in an ObjectWrapper so it can be handed to the remote builder.
        return builder.createSearchAdManager(ObjectWrapper.wrap(this.context), this.adSize, this.query, 10298000);
    }
}
