package billing.ipc;

import android.content.Intent;

public interface PurchaseCallback {
    /**
     * Called with the result of a purchase request.
     * @param sku the purchased item.
     * @param purchased whether the item is purchased.
     * @param response response code.
     * @param data Raw response.
     * @param signedPurchase the purchase data with its signature.
     */
    void onPurchaseResult(String sku, boolean purchased,
                          int response, Intent data, SignedPurchase signedPurchase);
}
