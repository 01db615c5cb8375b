/*
 * Parser hook that builds an AppInstallAd from one JSON object. It requests the images, secondary
 * image, template style and video from the AdParser. It then waits on each result, reads the four
 * required text fields from the JSON, and passes everything to the ad's constructor along with an
 * empty Bundle.
 */
package ads.render;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AppInstallAdParser implements AdParser.ParserHook {
    public final boolean wantsImages;
    public final boolean wantsSecondaryImage;

    public AppInstallAdParser(boolean wantsImages, boolean wantsSecondaryImage) {
        this.wantsImages = wantsImages;
        this.wantsSecondaryImage = wantsSecondaryImage;
    }

    @Override
    public ParsedAd.Result parse(AdParser parser, JSONObject root) throws JSONException, InterruptedException, ExecutionException {
        List<AdFuture<AdImage>> images = parser.fetchImages(root, "images", true, this.wantsImages, this.wantsSecondaryImage);
        Future secondaryImage = parser.fetchImage(root, "secondary_image", false, this.wantsImages);
        Future templateStyle = parser.fetchTemplateStyle(root);
        AdFuture<AdWebView> videoController = parser.fetchVideo(root, "video");
        List<AdImage> imageList = new ArrayList();
        // Waits on each image future in list order; a failed or interrupted fetch propagates as
        // ExecutionException or InterruptedException.
        for (AdFuture<AdImage> image : images) {
            imageList.add((AdImage) image.get());
        }
        AdWebView video = AdParser.resolveVideo(videoController);
        // getString throws JSONException when headline, body, call_to_action or advertiser is
        // missing. With no resolved video, the settings info and the view are both passed as null.
        AppInstallAd appInstallAd = new AppInstallAd(root.getString("headline"), imageList, root.getString("body"), (ImageHandle) secondaryImage.get(), root.getString("call_to_action"), root.getString("advertiser"), (NativeTemplateStyle) templateStyle.get(), new Bundle(), video != null ? video.getSettingsInfo() : null, video != null ? video.getView() : null);
        return appInstallAd;
    }
}
