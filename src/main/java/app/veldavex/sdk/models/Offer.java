/*
 * Holds one offer as a set of public final fields, all filled by the single constructor in the
 * order they are declared. The object is only read after it is built, and toString gives back the
 * title alone.
 */
package app.veldavex.sdk.models;

import java.util.ArrayList;

/**
 * One offer of the wall, as OfferParser reads it from "response.offers".
 */
public class Offer {

    public final long id;
    public final String title;
    public final String description;
    public final String previewUrl;
    public final String offerUrl;
    public final double payout;
    public final double amount;
    public final String imageUrl;
    /**
     * The constructor stores the list the caller passes in, not a copy of it. The field is final,
     * but changes the caller makes to that list later still show up here.
     */
    public final ArrayList<String> countries;
    public final String platform;
    public final OfferCategory category;
    public final String device;
    public final String callToAction;
    public final String videoUrl;
    public final boolean cpvAutoRedirect;
    public final boolean rvAutoRedirect;
    public final String bannerUrl;
    public final boolean rvDisplayFullBanner;

    /**
     * The parameters run in the same order as the fields. Payout and amount are both doubles and
     * sit next to each other, so a call that swaps them still compiles.
     */
    public Offer(long id, String title, String description, String previewUrl, String offerUrl,
                  double payout, double amount, String imageUrl, ArrayList<String> countries,
                  String platform, OfferCategory category, String device, String callToAction,
                  String videoUrl, boolean cpvAutoRedirect, boolean rvAutoRedirect, String bannerUrl,
                  boolean rvDisplayFullBanner) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.previewUrl = previewUrl;
        this.offerUrl = offerUrl;
        this.payout = payout;
        this.amount = amount;
        this.imageUrl = imageUrl;
        this.countries = countries;
        this.platform = platform;
        this.category = category;
        this.device = device;
        this.callToAction = callToAction;
        this.videoUrl = videoUrl;
        this.cpvAutoRedirect = cpvAutoRedirect;
        this.rvAutoRedirect = rvAutoRedirect;
        this.bannerUrl = bannerUrl;
        this.rvDisplayFullBanner = rvDisplayFullBanner;
    }

    /**
     * The list filter of OfferAdapter matches a keyword against this text.
     */
    @Override
    public String toString() {
        // A null title makes this method return null.
        return title;
    }
}
