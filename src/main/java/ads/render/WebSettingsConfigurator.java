/*
 * Turns on database and DOM storage and zoom for an ad web view, then returns true; as a Callable
 * it can be handed to another thread or task to run.
 */
package ads.render;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/** Turns on the web view settings an ad needs. */
public class WebSettingsConfigurator implements Callable<Boolean> {
    public final Context context;
    public final WebSettings settings;

    public WebSettingsConfigurator(Context context, WebSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public Boolean call() {
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Built-in zoom with the on-screen controls hidden lets the user pinch-zoom without zoom
        // buttons showing.
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        return true;
    }
}
