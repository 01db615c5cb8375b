/*
 * Holds a purchase's raw data with its signature and an optional sequence number; -1 marks an
 * instance built without a sequence.
 */
package billing.ipc;

import ads.render.Keep;

@Keep
public final class SignedPurchase {
    public long sequence = -1L;
    public final String purchaseData;
    public final String signature;

    public SignedPurchase(String purchaseData, String signature) {
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    public SignedPurchase(long sequence, String purchaseData, String signature) {
        this.sequence = sequence;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }
}
