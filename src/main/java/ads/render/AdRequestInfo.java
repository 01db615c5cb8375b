/*
 * Mutable holder, kept by @Keep, for the inputs of one ad request: the slot, extras, client and
 * app data, advertising ID, location and cookie settings.
 */
package ads.render;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public class AdRequestInfo {
   public AdRequestParcel adSlot;
   public Bundle extras;
   public AdMarkerContract.ClientInfo clientInfo;
   public String appVersion;
   public Bundle appOptions;
   public String contentUrl;
   public AdvertisingIdClient.Info advertisingInfo;
   public Location location;
   /**
    * jsonPayload and keywords start empty rather than null, so callers can add to them directly.
    */
   public JSONObject jsonPayload = new JSONObject();
   public List<String> keywords = new ArrayList<>();
   public CookieSettings cookieSettings;
}
