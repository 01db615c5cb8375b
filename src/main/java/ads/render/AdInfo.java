/*
 * Describes an ad slot's size as immutable fields that the full constructor sets once, on a
 * parcelable base class. The no-argument constructor gives a full-screen interstitial size: label
 * "interstitial_mb", every dimension zero, no alternatives and no special layout.
 */
package ads.render;

import com.google.android.gms.common.internal.safeparcel.zza;

/** The size of an ad slot (label, dp and pixel sizes, alternatives, layout kinds). */
public class AdInfo extends zza {
    public final String label;
    public final int height;
    public final int heightPixels;
    public final boolean fullScreen;
    public final int width;
    public final int widthPixels;
    /**
     * Null when there are no alternatives, which is the case for the default constructor, rather
     * than an empty array, so readers must check for null before iterating.
     */
    public final AdInfo[] alternatives;
    public final boolean nativeLayout;
    public final boolean fluidLayout;
    public final boolean customLayout;

    public AdInfo() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false);
    }

    public AdInfo(String label, int height, int heightPixels, boolean fullScreen, int width, int widthPixels, AdInfo[] alternatives, boolean nativeLayout, boolean fluidLayout, boolean customLayout) {
        this.label = label;
        this.height = height;
        this.heightPixels = heightPixels;
        this.fullScreen = fullScreen;
        this.width = width;
        this.widthPixels = widthPixels;
        this.alternatives = alternatives;
        this.nativeLayout = nativeLayout;
        this.fluidLayout = fluidLayout;
        this.customLayout = customLayout;
    }
}
