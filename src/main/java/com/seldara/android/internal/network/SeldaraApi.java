package com.seldara.android.internal.network;

import com.seldara.android.internal.data.AdSummary;
import com.seldara.android.internal.data.Offers.OfferCompletion;
import com.seldara.android.internal.data.SessionInfo;

import h2.g0;

import java.util.List;

import m2.b;
import m2.l0.d;
import m2.l0.p_2;
import m2.l0.s;
import m2.l0.t;

/**
 * Paths are relative to the base URL. ApiClient adds device and app query parameters and a
 * User-Agent to every call. Calls typed Void only report the event.
 */
public interface SeldaraApi {

  @d("session")
  b<ApiResponse<SessionInfo>> fetchSession();

  @d("wallopen")
  b<Void> sendWallOpen();

  @d("cache")
  b<ApiResponse<List<AdSummary>>> fetchCache(@p_2("standard") boolean includeStandard,
                                               @p_2("rewarded") boolean includeRewarded);

  @d("checkforoffercompletion")
  b<ApiResponse<OfferCompletion>> checkOfferCompletion(@p_2("salt") String salt);

  @d
  b<g0> fetchUrl(@t String url);

  /**
   * Used by AdCache.download, which copies the body directly into a file.
   */
  @d
  @s
  b<g0> fetchStreamUrl(@t String url);

  @d("click")
  b<Void> sendClick(@p_2("cid") long cid);

  @d("videoplay")
  b<Void> sendVideoPlay(@p_2("cid") long cid, @p_2("videoCacheID") String videoId);

  @d("videocomplete")
  b<Void> sendVideoComplete(@p_2("cid") long cid, @p_2("videoCacheID") String videoId);

  @d("statuscheck")
  b<ApiResponse<Boolean>> checkStatus(@p_2("ids") String ids);
}
