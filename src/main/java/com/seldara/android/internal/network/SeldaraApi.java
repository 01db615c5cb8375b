/*
 * Retrofit description of the service. Relative paths resolve against the baseUrl that ApiClient
 * gives Retrofit, while the @Url methods take a full URL. Calls typed Void discard the body, and
 * the ApiResponse calls are decoded through Moshi.
 */
package com.seldara.android.internal.network;

import com.seldara.android.internal.data.AdSummary;
import com.seldara.android.internal.data.Offers.OfferCompletion;
import com.seldara.android.internal.data.SessionInfo;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SeldaraApi {

  @GET("session")
  Call<ApiResponse<SessionInfo>> fetchSession();

  @GET("wallopen")
  Call<Void> sendWallOpen();

  @GET("cache")
  Call<ApiResponse<List<AdSummary>>> fetchCache(@Query("standard") boolean includeStandard,
                                               @Query("rewarded") boolean includeRewarded);

  @GET("checkforoffercompletion")
  Call<ApiResponse<OfferCompletion>> checkOfferCompletion(@Query("salt") String salt);

  @GET
  Call<ResponseBody> fetchUrl(@Url String url);

  @GET
  @Streaming
  Call<ResponseBody> fetchStreamUrl(@Url String url);

  @GET("click")
  Call<Void> sendClick(@Query("cid") long cid);

  @GET("videoplay")
  Call<Void> sendVideoPlay(@Query("cid") long cid, @Query("videoCacheID") String videoId);

  @GET("videocomplete")
  Call<Void> sendVideoComplete(@Query("cid") long cid, @Query("videoCacheID") String videoId);

  @GET("statuscheck")
  Call<ApiResponse<Boolean>> checkStatus(@Query("ids") String ids);
}
