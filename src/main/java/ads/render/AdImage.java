package ads.render;

/** A native ad's image: its URI and scale. */
public class AdImage implements ImageHandle {
    public final android.net.Uri uri;
    public final double scale;

    public AdImage(android.net.Uri uri, double scale) {
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    public android.os.IBinder asBinder() {
        return null;
    }
}
