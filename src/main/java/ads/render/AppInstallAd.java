/*
 * Holds an app-install ad's parsed assets and serves them through both the remote app-install
 * interface and the native ad interface. The constructor fixes every value. Each getter returns a
 * stored field or a fixed answer for an asset this class does not carry.
 */
package ads.render;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/** An app-install ad parsed from its JSON. */
public class AppInstallAd implements ParsedAd.Result, RemoteAppInstallAd, NativeAd {
    public final String headline;
    public final List<AdImage> images;
    public final String body;
    public final ImageHandle icon;
    public final String callToAction;
    public final String advertiser;
    public final NativeTemplateStyle style;
    public final Bundle extras;
    public final ClientOptions settings;
    public final View view;

    public AppInstallAd(String headline, List<AdImage> images, String body, ImageHandle icon, String callToAction, String advertiser, NativeTemplateStyle style, Bundle extras, ClientOptions settings, View view) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.style = style;
        this.extras = extras;
        this.settings = settings;
        this.view = view;
    }

    /**
     * i, j and k return the headline, body and call to action, matching the order
     * RemoteAppInstallAd's comment lists.
     */
    @Override public String i() { return headline; }

    @Override public String j() { return body; }

    @Override public String k() { return callToAction; }

    /**
     * Store, price, video and star rating are not constructor arguments, so L, C, f and b always
     * return null.
     */
    @Override public String L() { return null; }

    @Override public String C() { return null; }

    @Override public Object f() { return null; }

    @Override public Double b() { return null; }

    @Override public String I() { return advertiser; }

    @Override public List<?> getImages() { return images; }

    @Override public ImageHandle getIcon() { return icon; }

    /**
     * Always -1.0, whatever the parsed JSON held, because no rating is stored; b() answers the
     * same question with null.
     */
    @Override public double getStarRating() { return -1.0d; }

    @Override public IObjectWrapper getAdEngine() { return null; }
}
