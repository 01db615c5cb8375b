package ads.render;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** The runtime's app context, version and user-agent request count. */
public class RuntimeState {
    public Context applicationContext;
    public VersionInfo versionInfo;
    public final AtomicInteger userAgentRequests = new AtomicInteger();
}
