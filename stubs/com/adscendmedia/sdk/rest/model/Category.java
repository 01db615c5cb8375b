/* Stand-in for the survey SDK's vendor model (com.adscendmedia.sdk is not served): an offer category. */
package com.adscendmedia.sdk.rest.model;

public class Category {
    public String id;
    public String name;
}
