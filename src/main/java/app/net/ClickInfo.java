/*
 * Gson target pairing a click URL with its postback URL.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

public class ClickInfo {

    @SerializedName("click_url")
    public String clickUrl;

    @SerializedName("postback_url")
    public String postbackUrl;
}
