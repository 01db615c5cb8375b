/* Stand-in for the survey SDK's vendor model (com.adscendmedia.sdk is not served): one survey of the list. */
package com.adscendmedia.sdk.rest.model;

public class Survey {
    public String name;
    public String clickURL;
    public String payout;
    public int minutes;
}
