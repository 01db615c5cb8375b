/* Stand-in for the survey SDK's vendor model (com.adscendmedia.sdk is not served): one credited offer of a user. */
package com.adscendmedia.sdk.rest.model;

public class Transaction {
    public String transactionId;
    public int notification;
    public String offerName;
    public String currencyAdjustment;
    public String date;
    public String status;

    public String getCurrencyAdjustment() {
        return currencyAdjustment;
    }

    public String getOfferName() {
        return offerName;
    }
}
