package app.veldavex.sdk.models;

import java.util.Date;

/**
 * One click of the user's history, as TransactionParser reads it from "response.results". The
 * click is known by its security token, which the missing-credit form carries as its click id.
 */
public class BalanceItem {

    public final String timestamp;
    public final String offerName;
    public final double payout;
    public final String status;
    public final Date date;
    public final long offerId;
    public final String clickId;
    public final double amount;

    public BalanceItem(String timestamp, String offerName, double payout, String status, Date date,
                       long offerId, String clickId, double amount) {
        this.timestamp = timestamp;
        this.offerName = offerName;
        this.payout = payout;
        this.status = status;
        this.date = date;
        this.offerId = offerId;
        this.clickId = clickId;
        this.amount = amount;
    }

    /**
     * The list filter of ClickHistoryAdapter matches a keyword against this text.
     */
    @Override
    public String toString() {
        return offerName;
    }
}
