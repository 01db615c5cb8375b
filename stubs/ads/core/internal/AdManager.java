package ads.core.internal;

import java.util.ArrayList;
import java.util.List;

import ads.render.LoadedAd;
import ads.render.RenderManager;

/** Stand-in (Google Mobile Ads runtime, not served): the ad manager that receives rendered ads. */
public class AdManager implements RenderManager.Listener {
    public final List<LoadedAd> rendered = new ArrayList<>();

    public void onAdRendered(LoadedAd ad) {
        rendered.add(ad);
    }
}
