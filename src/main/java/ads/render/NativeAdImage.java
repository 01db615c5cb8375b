package ads.render;

/** A native ad's image as the public API shows it. */
public class NativeAdImage implements lib.vendor.mobile.ads.api.nativead.NativeAdImages.ImageListener {
    public final ImageHandle image;

    public NativeAdImage(ImageHandle image) {
        this.image = image;
    }
}
