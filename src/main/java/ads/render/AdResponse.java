/*
 * Holds the result of one ad load as mostly final fields plus mutable flags and settings that
 * callers fill in later. The constructors that take only an error code chain into the full
 * constructor with nulls, zeros and false. The bundle constructor unpacks AdResponseParams, its
 * request parcel and its ad configuration into that same full constructor. Every URL list goes
 * through unmodifiableCopy, so readers get read-only views and null lists stay null.
 */
package ads.render;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@Keep
public class AdResponse {
   public final AdLoadRequest slotInfo;
   public final List<String> clickUrls;
   public final List<String> trackingUrls;
   public final List<String> trackingClickUrls;
   public final List<String> impressionUrls;
   public final List<String> viewUrls;
   public final List<String> adUnitIds;
   public final AdWebView adHost;
   public final int refreshSeconds;
   public final int errorCode;
   public final String requestId;
   public final long timestamp;
   public final boolean isNative;
   public final MediationConfig mediation;
   public final VideoInfoParcel videoInfo;
   public final String mediationAdapter;
   public final boolean isTemplate;
   public final AdSizeInfo adSizeInfo;
   public final CueMessage cueInfo;
   public final AdInfo renderConfig;
   public final long loadedTime;
   public final long expireTime;
   public final AdEvents.Listener adListener;
   public final String dataBlob;
   public final String baseUrl;
   public final JSONObject extras;
   /**
    * These display-state flags start false and are changed by callers after construction; no
    * constructor takes them as arguments.
    */
   public boolean wasShown = false;
   public boolean wasClicked = false;
   public boolean wasLoaded = false;
   public boolean enabled;
   public final String mediaType;
   public final VideoController videoController;
   public String html;
   public long refreshIntervalMillis;
   public List<String> manualImpressionUrls;
   /**
    * Here and in interstitialTimeoutMillis, -1 means the value was never set; no constructor
    * assigns either one.
    */
   public int orientation = -1;
   public NativeAdResponse rewardItem;
   public List<String> rewardStartUrls;
   public List<String> rewardCompleteUrls;
   public MediationConfig mediationConfig;
   public String adSizeString;
   public long interstitialTimeoutMillis = -1;
   public boolean customRenderingAllowed;
   public boolean isJavascriptTag;
   public boolean fluidHeight;
   public Object safeBrowsingConfig;
   public String debugSignals;
   public boolean renderInBrowser;

   /** A response that carries only its error code (-2 is an ad to render) and refresh interval. */
   public AdResponse(int errorCode, long refreshIntervalMillis) {
      // Arguments follow the full constructor's order, so errorCode is the fourth; every list,
      // object and time is empty. refreshIntervalMillis is set afterwards because the full
      // constructor has no slot for it.
      this(null, null, null, errorCode, null, null, 0, 0L, null, false, null, null, null, null, null, 0L, null, 0L, 0L, 0L, null, null, null, null, null, null, false, null, null, null, null);
      this.refreshIntervalMillis = refreshIntervalMillis;
   }

   public AdResponse(int errorCode) {
      // A refresh interval of -1 marks it as unspecified; for example, new AdResponse(3) yields
      // errorCode 3, refreshIntervalMillis -1 and null URL lists.
      this(errorCode, -1L);
   }

   public boolean isRewardedVideo()
   {
      // Returns false whenever there is no web view or it reports no client info, so responses
      // built from an error code alone (adHost null) are never rewarded.
      if(adHost != null && adHost.getClientInfo() != null )
      {
         return adHost.getClientInfo().isRewarded();
      }
      return false;
   }

   public AdResponse(AdResponseParams AdResponseParams,AdWebView adWebView,MediationConfig mediationAdConfiguration,VideoInfoParcel videoInfoParcel,
   String mediationAdapter,CueMessage cueMessage,AdEvents.Listener listener,String mediaType)
   {
      // The bundle's retries count fills the errorCode slot and signals fills adSizeInfo.
      // startTime and endTime land in the createTime and resumeTime slots, which become loadedTime
      // and expireTime.
      this(AdResponseParams.adResponse.loadRequest,adWebView,AdResponseParams.adConfig.clickUrls,AdResponseParams.retries,AdResponseParams.adConfig.impressionUrls,AdResponseParams.adConfig.trackingUrls,AdResponseParams.adConfig.refreshSeconds,
      AdResponseParams.adConfig.timestamp,AdResponseParams.adResponse.requestId,AdResponseParams.adConfig.isNative,mediationAdConfiguration,videoInfoParcel,mediationAdapter,
      AdResponseParams.signals,cueMessage,AdResponseParams.adConfig.expireTime,AdResponseParams.renderConfig,AdResponseParams.adConfig.loadedTime,AdResponseParams.startTime,
      AdResponseParams.endTime,AdResponseParams.adConfig.baseUrl,AdResponseParams.requestExtras,listener,AdResponseParams.adConfig.videoController,
      AdResponseParams.adConfig.trackingClickUrls,AdResponseParams.adConfig.viewUrls,AdResponseParams.adConfig.isTemplate,AdResponseParams.adConfig.gmsgData,mediaType,AdResponseParams.adConfig.adUnitIds,AdResponseParams.adConfig.mediaType);
   }
   public AdResponse(AdLoadRequest AdRequestInternal, AdWebView adWebView, List<String> clickUrls, int errorCode, List<String> impressionUrls,
   List<String> trackingUrls, int refreshSeconds, long timestamp,String requestId,boolean isNative,MediationConfig mediationAdConfiguration,VideoInfoParcel videoInfoParcel,
    String mediationAdapter,AdSizeInfo adSizeInfo,CueMessage cueMessage,long expireTime,AdInfo renderConfig,long loadedTime,long createTime,long resumeTime,String baseUrl,
    JSONObject extras,AdEvents.Listener listener,VideoController videoController,List<String> trackingClickUrls,List<String> viewUrls,boolean isTemplate,GmsgData gmsgData,String dataBlob,List<String> adUnitIds,String mediaType)
   {
      this.slotInfo = AdRequestInternal;
      this.adHost = adWebView;
      this.clickUrls = unmodifiableCopy(clickUrls);
      this.refreshSeconds = refreshSeconds;
      this.impressionUrls = unmodifiableCopy(impressionUrls);
      this.trackingUrls = unmodifiableCopy(trackingUrls);
      this.errorCode = errorCode;
      this.timestamp = timestamp;
      this.requestId = requestId;
      this.isNative = isNative;
      this.mediation = mediationAdConfiguration;
      this.videoInfo = videoInfoParcel;
      this.mediationAdapter = mediationAdapter;
      this.adSizeInfo = adSizeInfo;
      this.cueInfo = cueMessage;
      this.renderConfig = renderConfig;
      // loadedTime and expireTime come from createTime and resumeTime; this constructor does not
      // store its loadedTime, expireTime and gmsgData arguments.
      this.loadedTime = createTime;
      this.expireTime = resumeTime;
      this.baseUrl = baseUrl;
      this.extras = extras;
      this.adListener = listener;
      this.videoController = videoController;
      this.trackingClickUrls = unmodifiableCopy(trackingClickUrls);
      this.viewUrls = unmodifiableCopy(viewUrls);
      this.isTemplate = isTemplate;
      this.dataBlob = dataBlob;
      this.adUnitIds = unmodifiableCopy(adUnitIds);
      this.mediaType = mediaType;
   }

   public static<T> List<T> unmodifiableCopy(List<T> list)
   {
      // Returns null for null input; otherwise it returns a read-only view over the same list, not
      // a snapshot. Later changes to the caller's list show through, and any write through the
      // view throws UnsupportedOperationException.
      if (list == null)
         return null;
      return Collections.unmodifiableList(list);
   }
   @Keep
   public static final class AdResponseParams {
      public final AdRequestParcel adResponse;
      public final AdConfiguration adConfig;
      public final AdSizeInfo signals;
      public final AdInfo renderConfig;
      public final int retries;
      public final long startTime;
      public final long endTime;
      public final JSONObject requestExtras;

      public AdResponseParams(AdRequestParcel AdRequestInternal,AdConfiguration adConfiguration,AdSizeInfo signals,AdInfo renderConfig,int retries,long startTime,long endTime,JSONObject requestExtras)
      {
        super();
        this.adResponse = AdRequestInternal;
        this.adConfig = adConfiguration;
        this.signals = signals;
        this.renderConfig = renderConfig;
        this.retries = retries;
        this.startTime = startTime;
        this.endTime = endTime;
        this.requestExtras = requestExtras;
      }
   }
}
