package ads.render;

/** A native ad's image: its URI and scale. A binder under the image descriptor, as the native ad's image list holds it. */
public class AdImage extends android.os.Binder implements ImageHandle {
    public final android.net.Uri uri;
    public final double scale;

    public AdImage(android.net.Uri uri, double scale) {
        this.uri = uri;
        this.scale = scale;
        attachInterface(this, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
