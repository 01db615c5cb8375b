/*
 * Decides whether a purchase result Intent is accepted. The developer payload taken from its
 * purchase data must equal the expected one. When a public key is set, the purchase data must also
 * carry a valid SHA1withRSA signature under that Base64-encoded X.509 RSA key. Missing inputs and
 * mismatches return false and log a warning or error, while a key that can't be parsed throws
 * instead.
 */
package billing.ipc;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import ads.core.internal.AdsRuntime;
import ads.render.AdLog;
import ads.render.Keep;

@Keep
public class PurchaseVerifier {
    /**
     * A null key turns off signature checking, so a matching payload alone is accepted; an empty
     * but non-null key makes verify reject every purchase.
     */
    public final String publicKey;

    public PurchaseVerifier(String publicKey) {
        this.publicKey = publicKey;
    }

    public boolean verifyPurchase(String developerPayload, Intent data) {
        if (null == developerPayload || null == data) {
            return false;
        }
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (null == purchaseData || null == dataSignature) {
            return false;
        }
        // A null payload can never equal the non-null developerPayload, so it falls through to the
        // mismatch branch.
        String payload = AdsRuntime.getPurchaseHelper().getDeveloperPayload(purchaseData);
        if (developerPayload.equals(payload)) {
            if (null == publicKey) {
                return true;
            } else if (verify(purchaseData, dataSignature)) {
                return true;
            }
            AdLog.warn("Fail to verify signature.");
            return false;
        }
        AdLog.warn("Developer payload not match.");
        return false;
    }

    private boolean verify(String purchaseData, String dataSignature) {
        String pubKey = publicKey;
        if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(pubKey)
                || TextUtils.isEmpty(dataSignature)) {
            AdLog.error("Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] decodedKey = Base64.decode(pubKey, Base64.DEFAULT);
            key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is a standard algorithm, so its absence is raised as an unchecked failure rather
            // than returned as false.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            AdLog.error("Invalid key specification.");
            // A malformed key propagates out of verifyPurchase to its caller instead of yielding
            // false.
            throw new IllegalArgumentException(e);
        }
        // This default stays for the InvalidKeyException path, which sets no message of its own.
        String msg = "Invalid key specification.";
        Signature sig;
        try {
            sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, so the signature is checked over those
            // bytes of the purchase data.
            sig.update(purchaseData.getBytes());
            // A signature that is not valid Base64 makes decode throw IllegalArgumentException,
            // which none of the catches below handle.
            if (sig.verify(Base64.decode(dataSignature, Base64.DEFAULT))) {
                return true;
            }
            msg = "Signature verification failed.";
        } catch (NoSuchAlgorithmException e) {
            msg = "NoSuchAlgorithmException.";
        } catch (InvalidKeyException e) {
            // keeps the default message
        } catch (SignatureException e) {
            msg = "Signature exception.";
        }
        AdLog.error(msg);
        return false;
    }
}
