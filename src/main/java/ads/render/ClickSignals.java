package ads.render;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The signals service under the names the click tracker calls. */
public interface ClickSignals extends SignalService {
    default IObjectWrapper handleClick(IObjectWrapper uri, IObjectWrapper context) {
        return signClickUri(uri, context);
    }

    default IObjectWrapper followRedirect(IObjectWrapper uri, IObjectWrapper context) {
        return signViewUri(uri, context);
    }

    default void recordTouch(IObjectWrapper event) {
        onTouch(event);
    }
}
