/*
 * Holds one NativeAdResponse in a final field set at construction.
 */
package ads.render;

@Keep
public class AdResponseHolder {

    public final NativeAdResponse response;

    public AdResponseHolder(NativeAdResponse response) {
        this.response = response;
    }
}
