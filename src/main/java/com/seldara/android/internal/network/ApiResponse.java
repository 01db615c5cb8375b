package com.seldara.android.internal.network;

import q1.l.a.q;

/**
 * Envelope for JSON replies: a status string plus a typed data payload, both filled in by the JSON
 * adapter.
 */
public final class ApiResponse<T> {
  @q(name = "status")
  public final String status = null;
  @q(name = "data")
  public final T data = null;
}
