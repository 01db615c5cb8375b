package app.veldavex.sdk.utils;

import android.util.Log;

/**
 * Logs an error the SDK passes over (an unreadable entry of an answer, say).
 */
public class ErrorLogger {

    public static void log(Exception e) {
        Log.w("VeldaVex", "skipped: " + e, e);
    }
}
