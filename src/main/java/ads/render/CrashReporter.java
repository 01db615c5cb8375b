package ads.render;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Reports the runtime's caught errors (to the log; no crash server here). */
public class CrashReporter {
    public static final List<String> reports = new ArrayList<>();

    public static CrashReporter getInstance(Context context, VersionInfo versionInfo) {
        return new CrashReporter();
    }

    /** Records the error with where it happened. */
    public void report(Throwable error, String where) {
        AdLog.error(where, error);
        reports.add(where + ": " + error);
    }
}
