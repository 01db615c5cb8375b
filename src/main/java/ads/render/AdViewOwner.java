package ads.render;

import vendor.play.services.ads.api.core.AdState;

/** What owns an ad slot's state. */
public class AdViewOwner {
    public final AdState adState = new AdState();
}
