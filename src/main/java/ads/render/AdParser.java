/*
 * Turns JSON objects of a native ad into futures that are already complete. Each image object
 * becomes an AdImage built from its "url" and "scale", and the "attribution" object becomes a
 * NativeTemplateStyle holding its "text". AdFuture.of completes each future before returning it,
 * so get() on these never blocks.
 */
package ads.render;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fetches the parts of a native ad named in its JSON (images with url and scale, the attribution style). */
public class AdParser {
    /**
     * The required, wantImages and wantSecondary flags do not change the result. An element that
     * is not a JSON object makes getJSONObject throw JSONException.
     */
    public List<AdFuture<AdImage>> fetchImages(JSONObject root, String key, boolean required, boolean wantImages, boolean wantSecondary) throws JSONException {
        List<AdFuture<AdImage>> images = new ArrayList<>();
        JSONArray array = root.optJSONArray(key);
        // The null check is in the loop condition, so a missing key or a value that is not an
        // array runs zero times and gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(AdFuture.of(image(array.getJSONObject(i))));
        }
        return images;
    }

    public Future<AdImage> fetchImage(JSONObject root, String key, boolean required, boolean wantImages) throws JSONException {
        JSONObject object = root.optJSONObject(key);
        // A missing key completes the future with null instead of failing it, so callers must
        // check the value they get.
        return AdFuture.of(object == null ? null : image(object));
    }

    public Future<NativeTemplateStyle> fetchTemplateStyle(JSONObject root) {
        JSONObject object = root.optJSONObject("attribution");
        return AdFuture.of(object == null ? null : new NativeTemplateStyle(object.optString("text"), new ArrayList<>(), null, null, null, 0, 0, false));
    }

    /** No video player exists here: an ad's video is never fetched. */
    public AdFuture<AdWebView> fetchVideo(JSONObject root, String key) {
        return AdFuture.of(null);
    }

    /**
     * For a future from fetchVideo, get() returns null at once.
     */
    public static AdWebView resolveVideo(AdFuture<AdWebView> future) throws InterruptedException, ExecutionException {
        return future.get();
    }

    private static AdImage image(JSONObject object) {
        // {"url":"a.png","scale":2} gives scale 2.0, and without "scale" the scale is 1.0. A
        // missing url becomes "" through optString, so Uri.parse yields an empty URI.
        return new AdImage(Uri.parse(object.optString("url")), object.optDouble("scale", 1.0));
    }

    public interface ParserHook {
        ParsedAd.Result parse(AdParser parser, JSONObject root) throws JSONException, InterruptedException, ExecutionException;
    }
}
