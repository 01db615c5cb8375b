package app.veldavex.sdk.images.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;

import app.veldavex.sdk.utils.ErrorLogger;

/**
 * Loads the screenshots a user attaches to a missing-credit claim. Blocking, so it runs off the
 * main thread. http(s) URIs are fetched; content and file URIs (and plain paths) are read through
 * the context given at the SDK's start.
 */
public class ImageLoader {

    public static ImageLoader instance;

    public Context context;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null when the image can't be read.
     */
    public Bitmap load(String uri) {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri).openStream()
                : context.getContentResolver().openInputStream(scheme == null ? Uri.parse("file://" + uri) : parsed)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
