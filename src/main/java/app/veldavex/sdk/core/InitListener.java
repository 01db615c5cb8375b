package app.veldavex.sdk.core;

import app.offers.tasks.AppInitLoader;
import app.veldavex.sdk.models.types.OfferType;

/**
 * The callback of an app_init request: the offer type that is being started, whose result
 * AppInitLoader stores in InitManager.
 */
public class InitListener implements AppInitLoader.InitCallback {

    public final OfferType state;

    public InitListener(OfferType state) {
        this.state = state;
    }
}
