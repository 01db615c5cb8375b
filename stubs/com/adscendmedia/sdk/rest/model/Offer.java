/* Stand-in for the survey SDK's vendor model (com.adscendmedia.sdk is not served): one offer of the offer wall. */
package com.adscendmedia.sdk.rest.model;

public class Offer {
    public String offerId;
    public String name;
    public String description;
    public String currencyCount;
    public String clickUrl;
    public String imageUrl;
    public RewardedVideo rewardedVideo;

    /** The video part of a video offer. */
    public static class RewardedVideo {
        public String app_click_url;
    }

    public boolean isVideoAssociatedOffer() {
        return rewardedVideo != null;
    }

    public RewardedVideo getRewardedVideo() {
        return rewardedVideo;
    }

    public String getOfferId() {
        return offerId;
    }
}
