/*
 * Binder interface of a native ad image, with a lookup that turns a binder back into its local
 * object.
 */
package ads.render;

/** A native ad image as a binder interface. */
public interface ImageHandle extends android.os.IInterface {
    final class Stub {
        public static ImageHandle asInterface(android.os.IBinder binder) {
            // Only an object in this process registered under that descriptor is returned; a null
            // binder, a remote binder or another type gives null, since no proxy is built.
            android.os.IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
            return local instanceof ImageHandle ? (ImageHandle) local : null;
        }
    }
}
