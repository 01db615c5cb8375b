/*
 * Keeps a custom template ad's text and image assets by name and records the interactions the
 * public API reports. clickAsset appends clicked asset names to a list, and recordImpression bumps
 * a counter, for whoever reads them later.
 */
package ads.render;

import android.os.IInterface;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/** A custom template native ad: its text and image assets, clicks and impressions. */
public class CustomTemplateAd extends NativeCustomTemplateAd.NativeCustomTemplateAdApi {
    public final SimpleArrayMap<String, String> textAssets = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, ImageHandle> imageAssets = new SimpleArrayMap<>();
    public final String customTemplateId;
    public final List<String> clicked = new ArrayList<>();
    public int impressions;
    public IInterface boundInterface;
    public Object boundManager;
    public Object boundHost;

    public CustomTemplateAd(String customTemplateId) {
        this.customTemplateId = customTemplateId;
    }

    /**
     * Names are appended in call order and repeats are kept, so two clicks on "body" give two
     * entries.
     */
    public void clickAsset(String name) { clicked.add(name); }

    public void recordImpression() { impressions++; }

    /**
     * This class has no video controller and handles no click on a view, so these return null and
     * false.
     */
    public IInterface getVideoController() { return null; }

    public boolean performClick(IObjectWrapper view) { return false; }
}
