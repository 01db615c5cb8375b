package com.seldara.android.internal;

/**
 * Supplies the id of the current app session, sent with every request to the SDK's server.
 */
public interface SessionProvider {
  String getSessionId();
}
